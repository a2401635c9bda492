package com.talmevan.sharedecorations.bean;

import com.talmevan.baselib.bean.HomeBean;

/**
 * One section of the home list: a title, the kind of rows under it and the home data they come
 * from.
 */
public class HomeTitleBean {

    private String title;
    /**
     * 0 designers, 1 materials, 2 decorators.
     */
    private int type;
    private HomeBean homeBean;

    /**
     * homeBean is not set here and stays null until setHomeBean, so readers must allow for null.
     */
    public HomeTitleBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }
}
