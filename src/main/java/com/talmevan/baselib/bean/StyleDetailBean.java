package com.talmevan.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Designer detail: the designer with the cases, and the owning user to chat with.
 */
public class StyleDetailBean {

    /**
     * The owner the chat screen talks to. Null when the answer lacks it.
     */
    private UserBean user;
    private DesignerBean designer;

    public UserBean getUser() {
        return user;
    }

    public DesignerBean getDesigner() {
        return designer;
    }

    public static class DesignerBean {

        private String designerName;
        private String designStyle;
        private String designerHeader;
        /**
         * Stays null when the designer has no cases in the answer.
         */
        private List<CaseListBean> caseList;

        public String getDesignerName() {
            return designerName;
        }

        public String getDesignStyle() {
            return designStyle;
        }

        public String getDesignerHeader() {
            return designerHeader;
        }

        public List<CaseListBean> getCaseList() {
            return caseList;
        }

        /**
         * One case; handed to the case picture screen as a Serializable extra.
         */
        public static class CaseListBean implements Serializable {

            /**
             * Every field must stay Serializable for the extra. Gson fills displayImage with an
             * ArrayList, which is Serializable.
             */
            private String caseName;
            private String caseIntro;
            /**
             * Path on the file host, relative.
             */
            private String caseCover;
            /**
             * Paths of the case pictures.
             */
            private List<String> displayImage;

            public String getCaseName() {
                return caseName;
            }

            public String getCaseIntro() {
                return caseIntro;
            }

            public String getCaseCover() {
                return caseCover;
            }

            public List<String> getDisplayImage() {
                return displayImage;
            }
        }
    }
}
