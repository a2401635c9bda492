/*
 * Write-only holder for a material release: callers fill it through the setters, and with no
 * getters its values leave only through serializing the fields.
 */
package com.talmevan.sharedecorations.bean;

import java.util.List;

/**
 * JSON body of the material release.
 */
public class ReqSendMaterialBean {

    private String userId;
    private String city;
    private String classifyId;
    private String materialName;
    /**
     * The price is kept as a String, so nothing here parses or checks it.
     */
    private String materialPrice;
    /**
     * Path on the file host, after upload.
     */
    private String thumbnail;
    /**
     * Detail picture paths, comma-separated.
     */
    private String diagram;
    /**
     * Banner picture paths.
     */
    private List<String> displayImage;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDiagram(String diagram) {
        this.diagram = diagram;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list still reach the
     * body.
     */
    public void setDisplayImage(List<String> displayImage) {
        this.displayImage = displayImage;
    }
}
