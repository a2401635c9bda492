/*
 * Wraps a single nested ToppingBean holding a required score and a remark; topping is null until
 * set.
 */
package com.talmevan.baselib.bean;

/**
 * 兑换单个
 */
public class IntegralExchangeBean {

    private ToppingBean topping;

    public ToppingBean getTopping() {
        return topping;
    }

    public void setTopping(ToppingBean topping) {
        this.topping = topping;
    }

    public static class ToppingBean {

        /**
         * Primitive int, so it reads 0 when never set, not null.
         */
        private int needScore;
        private String remark;

        public int getNeedScore() {
            return needScore;
        }

        public void setNeedScore(int needScore) {
            this.needScore = needScore;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
