package com.talmevan.sharedecorations.bean;

/**
 * EventBus message from the case picture grids: which case row asked to pick pictures.
 */
public class EventSelectBean {

    private String tag;
    /**
     * The case row index.
     */
    private int success;

    /**
     * success carries the case row index, not a result flag.
     */
    public EventSelectBean(String tag, int success) {
        this.tag = tag;
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }
}
