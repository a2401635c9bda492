/*
 * Binds each HomeContentBean to an item_even_type row, showing its text in tv_even_type and using
 * its image as the background of item_img.
 */
package com.talmevan.sharedecorations.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.HomeContentBean;

import java.util.List;

/**
 * 首页内容列表
 */
public class HomeContentAdapter extends BaseQuickAdapter<HomeContentBean, BaseViewHolder> {

    public HomeContentAdapter(List<HomeContentBean> data) {
        super(R.layout.item_even_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContentBean item) {
        helper.setText(R.id.tv_even_type, item.getText());
        // setBackgroundRes takes a resource id, so getImg must return a drawable resource id, not
        // a URL or a file path.
        helper.setBackgroundRes(R.id.item_img, item.getImg());
    }
}
