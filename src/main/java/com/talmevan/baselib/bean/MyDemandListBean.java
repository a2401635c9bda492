/*
 * Holds one answer listing demands as a list of DemandListBean entries. Nothing in the class
 * assigns a field, so each value is whatever deserialisation put there. A key missing from the
 * JSON leaves null, or 0 for id.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Demands near the user, newest first.
 */
public class MyDemandListBean {

    /**
     * Null when the answer has no demandList key; ListUtil.isListEmpty treats null and an empty
     * list alike.
     */
    private List<DemandListBean> demandList;

    public List<DemandListBean> getDemandList() {
        return demandList;
    }

    public static class DemandListBean {

        private long id;
        private String title;
        private String content;
        private String address;
        /**
         * First picture of the demand, relative path.
         */
        private String logo;
        private String releaseTime;
        /**
         * Distance in metres as numeric text; empty when unknown.
         */
        private String distance;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getDistance() {
            return distance;
        }
    }
}
