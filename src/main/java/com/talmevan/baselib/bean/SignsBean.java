package com.talmevan.baselib.bean;

/**
 * Answer of a sign-in.
 */
public class SignsBean {

    /**
     * Points earned by this sign-in.
     */
    private int scoreValue;
    /**
     * The points balance after it.
     */
    private int myScore;

    /**
     * Both ints read zero when missing from the answer.
     */
    public int getScoreValue() {
        return scoreValue;
    }

    public int getMyScore() {
        return myScore;
    }
}
