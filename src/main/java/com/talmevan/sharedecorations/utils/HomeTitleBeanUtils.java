package com.talmevan.sharedecorations.utils;

import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.HomeContentBean;
import com.talmevan.sharedecorations.bean.HomeTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed sections and grid entries of the two home screens. Their order is what the screens
 * route by position, so keep it: sections designers (type 0), materials (1), decorators (2);
 * grid designers, materials, decorators, demands.
 */
public class HomeTitleBeanUtils {

    private HomeTitleBeanUtils() {
    }

    /**
     * Person home sections; "more" opens StyleListActivity, BookOfficeListActivity,
     * UpfitterActivity.
     */
    public static List<HomeTitleBean> getHomeTitleBeanList() {
        List<HomeTitleBean> list = new ArrayList<>();
        // The second argument is the section type and equals the position; the list screens switch
        // on it.
        list.add(new HomeTitleBean("设计师", 0));
        list.add(new HomeTitleBean("装修材料", 1));
        list.add(new HomeTitleBean("装修工人", 2));
        return list;
    }

    /**
     * Person home grid; the entries open StyleListActivity, BookOfficeListActivity,
     * UpfitterActivity and SendNeedListActivity.
     */
    public static List<HomeContentBean> getHomeContentBeanList() {
        List<HomeContentBean> list = new ArrayList<>();
        // Routing goes by index, not label. Renaming an entry keeps its target; moving an entry
        // changes it.
        list.add(new HomeContentBean("设计师", R.drawable.bg_tag1));
        list.add(new HomeContentBean("装修材料", R.drawable.bg_tag2));
        list.add(new HomeContentBean("装修工人", R.drawable.bg_tag3));
        // Demands are at index 3 in both grids, and both grids use the same drawable at each
        // position.
        list.add(new HomeContentBean("用户需求", R.drawable.bg_tag4));
        return list;
    }

    /**
     * Merchant home sections: the merchant's own published designers, materials and decorators.
     */
    public static List<HomeTitleBean> getShopsHomeTitleBeanList() {
        List<HomeTitleBean> list = new ArrayList<>();
        // Types 0 to 2 match the person sections, so one set of type values serves both home
        // screens.
        list.add(new HomeTitleBean("已发布设计师", 0));
        list.add(new HomeTitleBean("已发布装修建材", 1));
        list.add(new HomeTitleBean("已发布装修工人", 2));
        return list;
    }

    /**
     * Merchant home grid: publish a designer (SendStyleActivity), publish a material
     * (SendMaterialActivity), publish a decorator (SendFitmentActivity), users' demands
     * (ShopsSendNeedActivity).
     */
    public static List<HomeContentBean> getShopsHomeContentBeanList() {
        List<HomeContentBean> list = new ArrayList<>();
        list.add(new HomeContentBean("发布设计师", R.drawable.bg_tag1));
        list.add(new HomeContentBean("发布装修材料", R.drawable.bg_tag2));
        list.add(new HomeContentBean("发布装修工", R.drawable.bg_tag3));
        list.add(new HomeContentBean("用户需求", R.drawable.bg_tag4));
        return list;
    }
}
