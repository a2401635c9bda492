/*
 * Holds a list of exchange records, each with an int value used and a time kept as an unparsed
 * String.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * 积分兑换列表
 */
public class ScoreExchangBean {

    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    private List<ExchangListBean> exchangList;

    public List<ExchangListBean> getExchangList() {
        return exchangList;
    }

    public void setExchangList(List<ExchangListBean> exchangList) {
        this.exchangList = exchangList;
    }

    public static class ExchangListBean {
        /**
         * Reads 0 when never set.
         */
        private int useValue;
        private String exchangeTime;

        public int getUseValue() {
            return useValue;
        }

        public void setUseValue(int useValue) {
            this.useValue = useValue;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }
    }
}
