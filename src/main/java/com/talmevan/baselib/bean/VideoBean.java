package com.talmevan.baselib.bean;

import java.util.List;

/**
 * A page of videos. The JSON uses snake_case names.
 */
public class VideoBean {

    private List<VideoListData> video;

    public List<VideoListData> getVideo() {
        return video;
    }

    public static class VideoListData {

        /**
         * Numeric text.
         */
        private String id;
        /**
         * Field names match the JSON's snake_case keys. Gson maps by name, so renaming one breaks
         * parsing.
         */
        private String user_name;
        /**
         * Poster's head image, relative path.
         */
        private String head_image;
        /**
         * Cover picture, relative path.
         */
        private String cover;
        private String video_url;
        /**
         * View count as text.
         */
        private String views;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getViews() {
            return views;
        }
    }
}
