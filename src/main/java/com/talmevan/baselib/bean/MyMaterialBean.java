/*
 * Carries the merchant's material list, each entry a MaterialListBean read straight from the JSON.
 * Price, dates and audit state are all kept as text, so nothing is parsed or rounded here. Callers
 * compare auditStatus with strings such as "1", and failReason is only worth showing for that
 * value.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Materials the merchant posted, with their audit state.
 */
public class MyMaterialBean {

    private List<MaterialListBean> materialList;

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public static class MaterialListBean {

        private int id;
        private String materialName;
        private String materialPrice;
        private String thumbnail;
        private String applyTime;
        /**
         * "0" under review, "1" rejected, "2" approved.
         */
        private String auditStatus;
        /**
         * Filled only when the audit was rejected.
         */
        private String failReason;

        public int getId() {
            return id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialPrice() {
            return materialPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getApplyTime() {
            return applyTime;
        }

        /**
         * Null when the key was absent, so compare as "2".equals(getAuditStatus()) rather than
         * calling equals on the result.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
