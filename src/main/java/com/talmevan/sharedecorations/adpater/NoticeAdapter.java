/*
 * Lists notices in item_notice_list rows, each showing the notice content as its title together
 * with its time. No click handling is registered here.
 */
package com.talmevan.sharedecorations.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.NoticeListDataBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListDataBean.NoticeListData, BaseViewHolder> {


    public NoticeAdapter(@Nullable List<NoticeListDataBean.NoticeListData> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListDataBean.NoticeListData item) {

        helper.setText(R.id.m_title_tv, item.getContent());
        helper.setText(R.id.m_time_tv, item.getTime());

    }

}
