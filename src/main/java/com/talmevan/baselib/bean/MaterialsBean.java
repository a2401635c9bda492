package com.talmevan.baselib.bean;

/**
 * One material in the home, material list and search lists.
 */
public class MaterialsBean {

    private int id;
    private String materialName;
    /**
     * Price as sent by the server, shown after the currency sign.
     */
    private String materialPrice;
    /**
     * Path on the file host, relative.
     */
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Text, not a number, so a missing price is null, not 0.
     */
    public String getMaterialPrice() {
        return materialPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
