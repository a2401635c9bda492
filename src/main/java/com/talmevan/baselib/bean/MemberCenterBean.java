package com.talmevan.baselib.bean;

/**
 * Member center: the two plan prices and the rules text.
 */
public class MemberCenterBean {

    /**
     * Price of the yearly plan, shown as sent.
     */
    private String yearPrice;
    /**
     * Price of the monthly plan, shown as sent.
     */
    private String monthPrice;
    private String memberRule;

    public String getYearPrice() {
        return yearPrice;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getMemberRule() {
        return memberRule;
    }
}
