/*
 * Plain data holder for a list of designer entries, each a nested static class with getters and
 * setters only. Getters return the stored references, so the outer list and each label list are
 * shared, not copied.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * 我的设计师
 */
public class MyDesignerBean {

    /**
     * Null until set, like every reference field in this file.
     */
    private List<DesignerListBean> designerList;

    public List<DesignerListBean> getDesignerList() {
        return designerList;
    }

    public void setDesignerList(List<DesignerListBean> designerList) {
        this.designerList = designerList;
    }

    public static class DesignerListBean {
        /**
         * Primitive int, so an entry never given an id reads 0.
         */
        private int id;
        private String designerName;
        private String designerHeader;
        private String designStyle;
        private String auditStatus;
        private String applyTime;
        /**
         * Typed Object, unlike the String failReason in the other entry classes, so a caller
         * reading it must check or cast the type.
         */
        private Object failReason;
        /**
         * A String, not a number, so any arithmetic needs parsing first; an unset price is null.
         */
        private String price;
        /**
         * The setter stores the given list as is, accepting null or an empty list.
         */
        private List<String> designerLableList;

        public List<String> getDesignerLableList() {
            return designerLableList;
        }

        public void setDesignerLableList(List<String> designerLableList) {
            this.designerLableList = designerLableList;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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

        public Object getFailReason() {
            return failReason;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }
    }
}
