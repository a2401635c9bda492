/*
 * Pairs a dataType string with a list of designer entries, each a nested static class of fields
 * with getters and setters and no logic. Nothing ties dataType to the list; both are set
 * separately and returned as stored.
 */
package com.talmevan.baselib.bean;

import java.util.List;

public class SearchDesignerBean {

    /**
     * Kept as a String; nothing here limits it to a set of values.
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
         * Primitive int, so an entry built without an id reads 0.
         */
        private int id;
        private String designerName;
        private String designerHeader;
        private String designStyle;
        /**
         * location and caseList are typed Object, so they hold whatever is set and a reader must
         * check the type before casting.
         */
        private Object location;
        private String auditStatus;
        /**
         * applyTime stays a raw String; no date format is parsed or enforced.
         */
        private String applyTime;
        /**
         * A String here, while the matching field in MyDesignerBean is an Object, so code moving
         * values from that class must cast or convert.
         */
        private String failReason;
        private Object caseList;
        /**
         * city has no link to location; the two are set independently.
         */
        private String city;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDesignerHeader() {
            return designerHeader;
        }

        public void setDesignerHeader(String designerHeader) {
            this.designerHeader = designerHeader;
        }

        public String getDesignStyle() {
            return designStyle;
        }

        public void setDesignStyle(String designStyle) {
            this.designStyle = designStyle;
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
