/*
 * Binds a decorator's case entries into the same item_style_case layout used for designer cases.
 * Each row shows the case name and a cover loaded from FILE_HOST joined to its cover path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorInfoBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class UpfitterCaseListAdapter extends BaseQuickAdapter<DecoratorInfoBean.DecoratorBean.CaseListBean, BaseViewHolder> {
    public UpfitterCaseListAdapter(List<DecoratorInfoBean.DecoratorBean.CaseListBean> data) {
        super(R.layout.item_style_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecoratorInfoBean.DecoratorBean.CaseListBean item) {
        helper.setText(R.id.tv_desc, "" + item.getCaseName());
        // The 10 is passed through to GlideUtils.loadConerImg, the same as in the designer case
        // list, so both case grids render alike.
        GlideUtils.loadConerImg(mContext, (ImageView) helper.getView(R.id.iv_head), AppSettings.FILE_HOST + item.getCaseCover(), 10);

    }
}
