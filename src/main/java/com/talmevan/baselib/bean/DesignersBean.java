package com.talmevan.baselib.bean;

import java.util.List;

/**
 * One designer in the home, designer list and search lists.
 */
public class DesignersBean {

    private int id;
    private String designerName;
    private String designStyle;
    /**
     * Path on the file host, relative.
     */
    private String designerHeader;
    /**
     * Tags shown under the designer (the JSON name is spelled this way).
     */
    private List<String> designerLableList;
    /**
     * Distance in metres as numeric text; empty when no location is known.
     */
    private String distance;
    /**
     * "0" man, "1" woman.
     */
    private String gender;
    /**
     * Design price per square metre, shown as sent.
     */
    private String price;

    public int getId() {
        return id;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public String getDesignerHeader() {
        return designerHeader;
    }

    /**
     * Null when the answer leaves it out. The getter keeps the JSON spelling.
     */
    public List<String> getDesignerLableList() {
        return designerLableList;
    }

    /**
     * Check for null and empty before parsing. For example, "850" is 850 m.
     */
    public String getDistance() {
        return distance;
    }

    /**
     * Text, not a number, so compare with "0" or "1" by equals. A missing value is null and
     * matches neither.
     */
    public String getGender() {
        return gender;
    }

    /**
     * Text as sent, and null when missing.
     */
    public String getPrice() {
        return price;
    }
}
