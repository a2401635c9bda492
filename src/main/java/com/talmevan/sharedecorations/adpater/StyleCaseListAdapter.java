/*
 * Binds each case entry of a style's designer into an item_style_case row. Each row shows the case
 * name and a cover image loaded from FILE_HOST joined to the case's cover path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.StyleDetailBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class StyleCaseListAdapter extends BaseQuickAdapter<StyleDetailBean.DesignerBean.CaseListBean, BaseViewHolder> {
    public StyleCaseListAdapter(List<StyleDetailBean.DesignerBean.CaseListBean> data) {
        super(R.layout.item_style_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleDetailBean.DesignerBean.CaseListBean item) {
        // Concatenating with an empty string turns a null case name into the text "null" instead
        // of handing null to setText.
        helper.setText(R.id.tv_desc, "" + item.getCaseName());
        GlideUtils.loadConerImg(mContext, (ImageView) helper.getView(R.id.iv_head), AppSettings.FILE_HOST + item.getCaseCover(),10);
    }
}
