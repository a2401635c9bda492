/*
 * Binds a designer search result to item_search_designer: the name and design style go into two
 * text views, and the head image is loaded from the header path appended to AppSettings.FILE_HOST.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.SearchDesignerBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class SearchDesignerAdapter  extends BaseQuickAdapter<SearchDesignerBean.DataListBean,BaseViewHolder> {
    public SearchDesignerAdapter(List< SearchDesignerBean.DataListBean> data) {
        super(R.layout.item_search_designer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  SearchDesignerBean.DataListBean item) {

        ImageView ivHead=helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name,item.getDesignerName());
        helper.setText(R.id.tv_content,item.getDesignStyle());

        // The header value is joined to FILE_HOST as it is, with no separator added here, so the
        // stored path must fit directly after that prefix.
        GlideUtils.loadImg(mContext,ivHead,10,AppSettings.FILE_HOST+item.getDesignerHeader());

    }
}
