package com.talmevan.sharedecorations.bean;

/**
 * JSON body of a video release.
 */
public class SendPushVideoBean {

    /**
     * Keys here are snake_case, unlike the camelCase keys of the other release bodies.
     */
    private String user_id;
    /**
     * Path on the file host, after upload.
     */
    private String video_url;
    /**
     * Path on the file host, after upload.
     */
    private String cover;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
