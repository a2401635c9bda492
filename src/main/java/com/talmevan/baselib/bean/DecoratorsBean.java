package com.talmevan.baselib.bean;

/**
 * One decorator (worker) in the home, worker list and search lists.
 */
public class DecoratorsBean {

    private int id;
    private String decoratorName;
    private String decoratorInfo;
    /**
     * Path on the file host, relative.
     */
    private String decoratorHeader;
    /**
     * Price per day.
     */
    private double constructPrice;
    /**
     * Distance in metres as numeric text; empty when no location is known.
     */
    private String distance;

    public int getId() {
        return id;
    }

    public String getDecoratorName() {
        return decoratorName;
    }

    public String getDecoratorInfo() {
        return decoratorInfo;
    }

    public String getDecoratorHeader() {
        return decoratorHeader;
    }

    /**
     * A double, so a price missing from the answer reads as 0.0, never null.
     */
    public double getConstructPrice() {
        return constructPrice;
    }

    /**
     * Check for null and empty before parsing. For example, "1530" is 1530 m, or 1.53 km.
     */
    public String getDistance() {
        return distance;
    }
}
