/*
 * Binds message rows to item_msg_list. convert sets the name, content and time to empty text and
 * loads the avatar from AppSettings.FILE_HOST alone. No field of the MsgListBean is read, so every
 * row looks the same.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MsgListBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {
    public MsgListAdapter( @Nullable List<MsgListBean> data) {
        super(R.layout.item_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean item) {

        helper.setText(R.id.tv_msg_name,"")
                .setText(R.id.tv_msg_content,"")
                .setText(R.id.tv_time,"");
        GlideUtils.loadImg(mContext,(ImageView) helper.getView(R.id.msg_head),10, AppSettings.FILE_HOST);

    }
}
