package com.talmevan.sharedecorations.bean;

/**
 * One entry of the home grid: its label and its background drawable.
 */
public class HomeContentBean {

    private String text;
    /**
     * Drawable resource id.
     */
    private int img;

    /**
     * Both values are fixed once built, because the class has no setters.
     */
    public HomeContentBean(String text, int img) {
        this.text = text;
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public int getImg() {
        return img;
    }
}
