package com.talmevan.baselib.bean;

import java.util.List;

/**
 * A page of moments (friend circle posts). The JSON uses snake_case names except createDt and
 * commentsList.
 */
public class FriendCircleBean {

    /**
     * Null when the answer leaves it out.
     */
    private List<FriendCircleListData> data;

    public List<FriendCircleListData> getData() {
        return data;
    }

    /**
     * One post.
     */
    public static class FriendCircleListData {

        /**
         * Keep post ids as long when passing them on, since an int would wrap above 2147483647.
         */
        private long id;
        /**
         * These snake_case field names must stay as they are. Gson maps by field name, and no
         * renaming annotation is used.
         */
        private String user_name;
        /**
         * Author's head image, relative path.
         */
        private String head_image;
        private String createDt;
        private String village_name;
        private String content;
        /**
         * Picture paths, comma-separated.
         */
        private String images;
        /**
         * Number of likes.
         */
        private int fabulous_count;
        private List<CommentsListData> commentsList;

        public long getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getCreateDt() {
            return createDt;
        }

        public String getVillage_name() {
            return village_name;
        }

        public String getContent() {
            return content;
        }

        /**
         * Split on commas to get the picture paths. May be null or empty.
         */
        public String getImages() {
            return images;
        }

        /**
         * An int, so a missing count reads as 0.
         */
        public int getFabulous_count() {
            return fabulous_count;
        }

        public List<CommentsListData> getCommentsList() {
            return commentsList;
        }
    }

    /**
     * One comment on a post.
     */
    public static class CommentsListData {

        private long id;
        /**
         * Author's user id, compared with the logged-in user's.
         */
        private long user_id;
        private String user_name;
        private String content;

        public long getId() {
            return id;
        }

        /**
         * A long. The logged-in id is an int, which widens to long without loss when compared.
         */
        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getContent() {
            return content;
        }
    }
}
