/*
 * Binds PushedMaterialBean items to item_pushed_material rows. convert writes nothing, so each row
 * keeps the layout exactly as inflated, with no per-item data.
 */
package com.talmevan.sharedecorations.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.PushedMaterialBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<PushedMaterialBean, BaseViewHolder> {
    public MaterialAdapter(@Nullable List<PushedMaterialBean> data) {
        super(R.layout.item_pushed_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushedMaterialBean item) {

    }
}
