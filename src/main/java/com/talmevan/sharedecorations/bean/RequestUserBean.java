package com.talmevan.sharedecorations.bean;

/**
 * JSON body that names one record by id: {"id": n}.
 */
public class RequestUserBean {

    /**
     * The id is a primitive long, so an unset id is still sent, as 0.
     */
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
