/*
 * Write-only holder for a demand release, filled through setters and carried only by its fields,
 * since it has no getters.
 */
package com.talmevan.sharedecorations.bean;

import java.util.List;

/**
 * JSON body of a demand release.
 */
public class SendDemandBean {

    private String userId;
    private String city;
    private String industry;
    private String title;
    private String address;
    private String content;
    /**
     * Picture paths on the file host, after upload.
     */
    private List<String> demandImage;
    /**
     * Coordinates are Strings, so whatever text the caller sets is sent without parsing or range
     * checks.
     */
    private String longitude;
    private String latitude;
    /**
     * "0" when posted: under review.
     */
    private String audit_status;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list change the body too.
     */
    public void setDemandImage(List<String> demandImage) {
        this.demandImage = demandImage;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Any string is accepted here; nothing in this class enforces the "0" value.
     */
    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }
}
