package com.talmevan.baselib.bean;

/**
 * The owner of a designer, decorator or material entry: the chat partner handed to the chat
 * screen as JSON.
 */
public class UserBean {

    /**
     * Chat account name the chat screen addresses. It travels inside the JSON copy, so keep the
     * field name.
     */
    private String hxName;
    private String nickname;
    private String headImage;

    public String getHxName() {
        return hxName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }
}
