/*
 * Holds three strings and one list of strings. All four are set together through the constructor
 * and read or replaced one at a time through plain getters and setters. Nothing is validated or
 * defaulted, so any field may be null.
 */
package com.talmevan.sharedecorations.bean;

import java.util.List;

public class SendStyleBean {
    private String alName;
    private String alfmImg;
    private List<String> alzsImgList;
    private String alsmContent;

    public SendStyleBean(String alName, String alfmImg, List<String> alzsImgList, String alsmContent) {
        this.alName = alName;
        this.alfmImg = alfmImg;
        // The list reference is stored as given, not copied, so later changes made by the caller
        // or through getAlzsImgList show up in this bean.
        this.alzsImgList = alzsImgList;
        this.alsmContent = alsmContent;
    }

    public String getAlName() {
        return alName;
    }

    public void setAlName(String alName) {
        this.alName = alName;
    }

    public String getAlfmImg() {
        return alfmImg;
    }

    public void setAlfmImg(String alfmImg) {
        this.alfmImg = alfmImg;
    }

    public List<String> getAlzsImgList() {
        return alzsImgList;
    }

    public void setAlzsImgList(List<String> alzsImgList) {
        this.alzsImgList = alzsImgList;
    }

    public String getAlsmContent() {
        return alsmContent;
    }

    public void setAlsmContent(String alsmContent) {
        this.alsmContent = alsmContent;
    }
}
