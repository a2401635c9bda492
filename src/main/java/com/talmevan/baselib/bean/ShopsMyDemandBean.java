package com.talmevan.baselib.bean;

import java.util.List;

/**
 * User demands as a merchant sees them, each with its poster.
 */
public class ShopsMyDemandBean {

    /**
     * Stays null when the answer has no demandList field.
     */
    private List<DemandListBean> demandList;

    public List<DemandListBean> getDemandList() {
        return demandList;
    }

    /**
     * One demand; also handed whole as JSON to the demand detail and chat screens.
     */
    public static class DemandListBean {

        /**
         * Field names are the JSON keys both for the server answer and for the copy passed to the
         * detail and chat screens, so renaming one breaks both.
         */
        private String title;
        private String content;
        private String address;
        private String releaseTime;
        /**
         * Picture paths of the demand.
         */
        private List<String> demandImage;
        /**
         * The user who posted the demand.
         */
        private UserVOBean userVO;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public List<String> getDemandImage() {
            return demandImage;
        }

        /**
         * Null when the answer lacks it. The chat screen needs its hxName, so check it first.
         */
        public UserVOBean getUserVO() {
            return userVO;
        }

        public static class UserVOBean {

            /**
             * Chat account name.
             */
            private String hxName;
            private String userName;

            public String getHxName() {
                return hxName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
