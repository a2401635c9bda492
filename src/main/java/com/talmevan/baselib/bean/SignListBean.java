package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Sign-in data of the current month.
 */
public class SignListBean {

    /**
     * The days already signed, as dates (yyyy-MM-dd).
     */
    private List<String> list;
    /**
     * The user's points balance.
     */
    private int myScore;
    /**
     * The sign-in rules, as the server words them.
     */
    private String signRule;

    public List<String> getList() {
        return list;
    }

    public int getMyScore() {
        return myScore;
    }

    public String getSignRule() {
        return signRule;
    }
}
