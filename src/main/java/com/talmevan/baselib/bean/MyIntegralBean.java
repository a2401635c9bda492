package com.talmevan.baselib.bean;

/**
 * The user's points balance.
 */
public class MyIntegralBean {

    /**
     * Reads zero when the answer lacks the field, as Gson leaves an unset int at its default.
     */
    private int myScore;

    public int getMyScore() {
        return myScore;
    }
}
