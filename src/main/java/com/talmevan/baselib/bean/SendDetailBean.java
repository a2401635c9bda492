/*
 * Describes one demand the user posted as one flat object: text fields, a list of picture paths
 * and the audit state as text. Unlike SendDetailsBean, it carries no poster.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * One of the user's own demands, with its audit state.
 */
public class SendDetailBean {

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
     * "0" under review, "1" rejected, "2" approved.
     */
    private String audit_status;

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

    public List<String> getDemandImage() {
        return demandImage;
    }

    /**
     * With Gson's default naming the field name is the JSON key, so renaming audit_status would
     * stop it being filled.
     */
    public String getAudit_status() {
        return audit_status;
    }
}
