package com.talmevan.sharedecorations.bean;

import java.util.List;

/**
 * JSON body of the designer release, and of the list requests that send only a user id or a
 * city and page. Every field is an object, so the ones left unset stay null and Gson leaves
 * them out.
 */
public class ReqSendStyleBean {

    /**
     * Tags, comma-separated.
     */
    private String designer_lable;
    private String relevance_id;
    private String price;
    private String designerName;
    private String designStyle;
    /**
     * userId (a string) and user_id (a number) are two different JSON keys. Set only the one the
     * request in use expects.
     */
    private String userId;
    private String city;
    /**
     * Path on the file host, after upload.
     */
    private String designerHeader;
    private List<CaseListBean> caseList;
    /**
     * user_id and pageNum are boxed so they can stay null and be left out. A primitive int would
     * always be sent, as 0 when unset.
     */
    private Integer user_id;
    private Integer pageNum;

    /**
     * Setter names keep the underscores of the field names, which are the JSON keys.
     */
    public void setDesigner_lable(String designer_lable) {
        this.designer_lable = designer_lable;
    }

    public void setRelevance_id(String relevance_id) {
        this.relevance_id = relevance_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDesignerHeader(String designerHeader) {
        this.designerHeader = designerHeader;
    }

    public void setCaseList(List<CaseListBean> caseList) {
        this.caseList = caseList;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * One case of the entry.
     */
    public static class CaseListBean {

        /**
         * This has the same shape as ReqSendFitmentBean.CaseListBean but is a separate class, so
         * each body changes on its own.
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
