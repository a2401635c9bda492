/*
 * Extends BaseView with a two-level type callback, selectPos taking an int, and argument-free
 * sendSuccess and sendError.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.sharedecorations.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public interface ISendMaterialView extends BaseView {

    /**
     * The first list is flat, while the second is nested as an ArrayList of ArrayLists of
     * TypeBean.
     */
    void success(List<TypeBean> firstLevelList, ArrayList<ArrayList<TypeBean>> secondLevelList);

    void selectPos(int pos);

    void sendSuccess();

    void sendError();
}
