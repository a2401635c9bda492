/*
 * Plain data holder for a list of decorator entries, each a nested static class of fields with
 * getters and setters and no logic. The outer getter returns the stored list itself, so changes
 * made through it show in the bean.
 */
package com.talmevan.baselib.bean;

import java.util.List;

public class MyDecoratorBean {

    /**
     * Null until setDecoratorList is called, not an empty list.
     */
    private List<DecoratorListBean> decoratorList;

    public List<DecoratorListBean> getDecoratorList() {
        return decoratorList;
    }

    public void setDecoratorList(List<DecoratorListBean> decoratorList) {
        this.decoratorList = decoratorList;
    }

    public static class DecoratorListBean {
        /**
         * id is an int and constructPrice a double, so both read 0 when unset, which looks the
         * same as a real zero.
         */
        private int id;
        private String decoratorName;
        private String decoratorHeader;
        private String decoratorInfo;
        private double constructPrice;
        /**
         * auditStatus, applyTime and failReason are kept as raw Strings; nothing here parses a
         * time or checks a status value.
         */
        private String auditStatus;
        private String applyTime;
        private String failReason;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDecoratorName() {
            return decoratorName;
        }

        public void setDecoratorName(String decoratorName) {
            this.decoratorName = decoratorName;
        }

        public String getDecoratorHeader() {
            return decoratorHeader;
        }

        public void setDecoratorHeader(String decoratorHeader) {
            this.decoratorHeader = decoratorHeader;
        }

        public String getDecoratorInfo() {
            return decoratorInfo;
        }

        public void setDecoratorInfo(String decoratorInfo) {
            this.decoratorInfo = decoratorInfo;
        }

        public double getConstructPrice() {
            return constructPrice;
        }

        public void setConstructPrice(double constructPrice) {
            this.constructPrice = constructPrice;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }
    }
}
