package com.talmevan.baselib.bean;

import java.util.List;

/**
 * 积分明细: points earned by signing in.
 */
public class ScoreDetailBean {

    /**
     * Stays null when the answer has no scoreList field.
     */
    private List<ScoreListBean> scoreList;

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public static class ScoreListBean {

        private String signTime;
        /**
         * Points earned by this sign-in.
         */
        private int scoreValue;

        public String getSignTime() {
            return signTime;
        }

        /**
         * Zero when the field is missing from the answer.
         */
        public int getScoreValue() {
            return scoreValue;
        }
    }
}
