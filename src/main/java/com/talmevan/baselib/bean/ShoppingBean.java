/*
 * Holds a count and an info text; topNum is an int reading 0 when unset, topInfo is null until
 * set.
 */
package com.talmevan.baselib.bean;

public class ShoppingBean {

    private int topNum;
    private String topInfo;

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public String getTopInfo() {
        return topInfo;
    }

    public void setTopInfo(String topInfo) {
        this.topInfo = topInfo;
    }
}
