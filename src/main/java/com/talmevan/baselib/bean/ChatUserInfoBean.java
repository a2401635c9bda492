package com.talmevan.baselib.bean;

/**
 * Answer of the user lookup for a chat partner: the profile sits one level deeper, under data.
 */
public class ChatUserInfoBean {

    /**
     * Null when the answer has no data, so check it before reading the head image.
     */
    private ChatUserInfoData data;

    public ChatUserInfoData getData() {
        return data;
    }

    /**
     * The partner's profile; only the head image is shown.
     */
    public static class ChatUserInfoData {

        /**
         * Path on the file host, relative.
         */
        private String headImage;

        public String getHeadImage() {
            return headImage;
        }
    }
}
