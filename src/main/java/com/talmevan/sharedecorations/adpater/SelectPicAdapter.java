/*
 * Holds a list of strings for a BaseQuickAdapter built without a layout id, and its convert step
 * sets nothing on the row.
 */
package com.talmevan.sharedecorations.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPicAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
