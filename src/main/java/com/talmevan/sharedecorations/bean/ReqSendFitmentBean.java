package com.talmevan.sharedecorations.bean;

import java.util.List;

/**
 * JSON body of the decorator (worker) release.
 */
public class ReqSendFitmentBean {

    /**
     * Gson writes each field under its own name, so renaming a field changes the key the server
     * receives.
     */
    private String decoratorName;
    private String decoratorInfo;
    /**
     * Prices and ids are strings, so they go out as JSON strings, not numbers.
     */
    private String constructPrice;
    private String userId;
    private String city;
    /**
     * The trade the decorator lists under (水电工, 木工 …).
     */
    private String workType;
    /**
     * Path on the file host, after upload.
     */
    private String decoratorHeader;
    /**
     * Fields left unset stay null, and Gson omits null fields by default.
     */
    private List<CaseListBean> caseList;

    public void setDecoratorName(String decoratorName) {
        this.decoratorName = decoratorName;
    }

    public void setDecoratorInfo(String decoratorInfo) {
        this.decoratorInfo = decoratorInfo;
    }

    public void setConstructPrice(String constructPrice) {
        this.constructPrice = constructPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setDecoratorHeader(String decoratorHeader) {
        this.decoratorHeader = decoratorHeader;
    }

    public void setCaseList(List<CaseListBean> caseList) {
        this.caseList = caseList;
    }

    /**
     * One case of the entry.
     */
    public static class CaseListBean {

        /**
         * This has the same shape as ReqSendStyleBean.CaseListBean but is a separate class, so
         * changing one leaves the other as it was.
         */
        private String caseName;
        private String caseIntro;
        /**
         * Path on the file host, after upload.
         */
        private String caseCover;
        /**
         * Paths on the file host, after upload.
         */
        private List<String> displayImage;

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public void setCaseIntro(String caseIntro) {
            this.caseIntro = caseIntro;
        }

        public void setCaseCover(String caseCover) {
            this.caseCover = caseCover;
        }

        public void setDisplayImage(List<String> displayImage) {
            this.displayImage = displayImage;
        }
    }
}
