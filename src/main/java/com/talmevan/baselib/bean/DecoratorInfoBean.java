package com.talmevan.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decorator (worker) detail: the worker with the cases, and the owning user to chat with.
 */
public class DecoratorInfoBean {

    /**
     * Both fields are null when the answer leaves them out, since Gson leaves absent fields unset.
     */
    private UserBean user;
    private DecoratorBean decorator;

    public UserBean getUser() {
        return user;
    }

    public DecoratorBean getDecorator() {
        return decorator;
    }

    public static class DecoratorBean {

        private String decoratorName;
        private String decoratorInfo;
        private String decoratorHeader;
        /**
         * Null when the answer has no cases. Check it before binding the list.
         */
        private List<CaseListBean> caseList;

        public String getDecoratorName() {
            return decoratorName;
        }

        public String getDecoratorInfo() {
            return decoratorInfo;
        }

        public String getDecoratorHeader() {
            return decoratorHeader;
        }

        public List<CaseListBean> getCaseList() {
            return caseList;
        }

        /**
         * One case; handed to the case picture screen as a Serializable extra.
         */
        public static class CaseListBean implements Serializable {

            /**
             * Every field must stay Serializable for the extra to work. displayImage holds the
             * ArrayList that Gson builds, which is Serializable.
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

            /**
             * Relative paths, like caseCover. Null when the answer leaves the list out.
             */
            public List<String> getDisplayImage() {
                return displayImage;
            }
        }
    }
}
