package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Home page data, also the answer of the designer, worker, material and merchant lists: each
 * list may be null when the answer leaves it out.
 */
public class HomeBean {

    /**
     * Banner image paths.
     */
    private List<String> banners;
    /**
     * Uses the top-level row types, which carry distance, and for designers also tags, gender and
     * price, unlike Home1Bean's nested types.
     */
    private List<DesignersBean> designers;
    private List<DecoratorsBean> decorators;
    private List<MaterialsBean> materials;

    public List<String> getBanners() {
        return banners;
    }

    public List<DesignersBean> getDesigners() {
        return designers;
    }

    public List<DecoratorsBean> getDecorators() {
        return decorators;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }
}
