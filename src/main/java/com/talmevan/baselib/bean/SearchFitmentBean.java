/*
 * Pairs a dataType string with a list of decorator entries; each entry is a nested static class of
 * fields with getters and setters and no logic. It has the same outer shape as SearchDesignerBean,
 * but its entries add decoratorInfo, constructPrice and workType. All values are returned as
 * stored.
 */
package com.talmevan.baselib.bean;

import java.util.List;

public class SearchFitmentBean {

    /**
     * Kept as a String and never checked against the entries in dataList.
     */
    private String dataType;
    private List<DataListBean> dataList;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * Primitive int, so an unset id reads 0.
         */
        private int id;
        private String decoratorName;
        private String decoratorHeader;
        private String decoratorInfo;
        /**
         * A double, so an unset price reads 0.0, the same as a real zero price; as binary floating
         * point, values such as 0.1 are not held exactly.
         */
        private double constructPrice;
        /**
         * location and caseList are typed Object, so a reader must check their type before
         * casting.
         */
        private Object location;
        private String auditStatus;
        private String applyTime;
        /**
         * failReason and applyTime are raw Strings; nothing parses or validates them.
         */
        private String failReason;
        private Object caseList;
        private String city;
        /**
         * A plain String; nothing here restricts its values, and it is null until set.
         */
        private String workType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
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

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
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

        public Object getCaseList() {
            return caseList;
        }

        public void setCaseList(Object caseList) {
            this.caseList = caseList;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
