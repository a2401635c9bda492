/*
 * Holds three permission flags as plain Strings with getters and setters; nothing parses or checks
 * them, so each is null until set and callers must read the text themselves.
 */
package com.talmevan.baselib.bean;

/**
 * 是否有权限
 */
public class HavePermissionBean {

    private String haveDesigner;
    private String haveMaterial;
    private String haveDecorator;

    public String getHaveDesigner() {
        return haveDesigner;
    }

    public void setHaveDesigner(String haveDesigner) {
        this.haveDesigner = haveDesigner;
    }

    public String getHaveMaterial() {
        return haveMaterial;
    }

    public void setHaveMaterial(String haveMaterial) {
        this.haveMaterial = haveMaterial;
    }

    public String getHaveDecorator() {
        return haveDecorator;
    }

    public void setHaveDecorator(String haveDecorator) {
        this.haveDecorator = haveDecorator;
    }
}
