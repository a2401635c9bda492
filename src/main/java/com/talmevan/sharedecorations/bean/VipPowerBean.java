package com.talmevan.sharedecorations.bean;

/**
 * One member benefit in the member center list.
 */
public class VipPowerBean {

    /**
     * The benefit's text.
     */
    private String context;
    /**
     * Icon path on the file host, relative.
     */
    private String icon;

    /**
     * icon is a relative path, so prefix the file host before loading it.
     */
    public VipPowerBean(String context, String icon) {
        this.context = context;
        this.icon = icon;
    }

    public String getContext() {
        return context;
    }

    public String getIcon() {
        return icon;
    }
}
