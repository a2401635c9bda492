package com.talmevan.sharedecorations.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * EventBus message between screens: the tag says what happened, the other fields carry its
 * values (a result code, an id, picked pictures).
 */
public class EventSuccessBean {

    private String tag;
    /**
     * 1 closes the main screen, 101 starts the SMS countdown, 102 follows a points exchange.
     */
    private int success;
    private int requestCode;
    private String id;
    private List<LocalMedia> stringList;

    /**
     * With this form success stays 0, which none of the documented codes use. Fill the rest
     * through the setters.
     */
    public EventSuccessBean() {
    }

    /**
     * This form leaves requestCode at 0 and id and stringList null. Set them afterwards when the
     * tag needs them.
     */
    public EventSuccessBean(String tag, int success) {
        this.tag = tag;
        this.success = success;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Holds LocalMedia entries from the picture picker. It is null unless set.
     */
    public List<LocalMedia> getStringList() {
        return stringList;
    }

    public void setStringList(List<LocalMedia> stringList) {
        this.stringList = stringList;
    }
}
