/*
 * Describes one public demand together with the user who posted it; that UserBean supplies the
 * chat partner. It has the same text fields and picture list as SendDetailBean, but no audit
 * state.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * One public demand with the user who posted it.
 */
public class SendDetailsBean {

    private long id;
    private String title;
    private String content;
    private String address;
    private String industry;
    private String city;
    private String releaseTime;
    /**
     * Picture paths of the demand.
     */
    private List<String> demandImage;
    /**
     * The poster, to chat with.
     */
    private UserBean user;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCity() {
        return city;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    /**
     * Null when the answer has no picture key; ListUtil.isListEmpty counts null and an empty list
     * alike.
     */
    public List<String> getDemandImage() {
        return demandImage;
    }

    public UserBean getUser() {
        return user;
    }
}
