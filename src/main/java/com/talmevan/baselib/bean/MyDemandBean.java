/*
 * Wraps the list of demands one user posted; each entry keeps the server's texts as strings,
 * including its review state.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Demands the user posted, with their audit state.
 */
public class MyDemandBean {

    private List<DemandsBean> demands;

    public List<DemandsBean> getDemands() {
        return demands;
    }

    public static class DemandsBean {

        /**
         * A long, so ids beyond the int range are kept.
         */
        private long id;
        private String title;
        private String content;
        private String address;
        /**
         * First picture of the demand, relative path.
         */
        private String logo;
        /**
         * Release time as text from the server; no date parsing happens here.
         */
        private String releaseTime;
        /**
         * "0" under review, "1" rejected, "2" approved.
         */
        private String audit_status;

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

        /**
         * Returns the code as text, for example "2" for approved, so compare it with equals on
         * strings, not as a number.
         */
        public String getAudit_status() {
            return audit_status;
        }
    }
}
