package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MaterialsBean;

import java.util.List;

public interface IFinishMateriaView extends BaseView {
    /**
     * Delivers one page of materials; hasMore says another page follows.
     */
    void materialList(List<MaterialsBean> materialsBeanList, boolean hasMore);

    void error(String error);
}
