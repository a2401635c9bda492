/*
 * Shows the user's videos as a cover image plus the view count. Taps on the cover or the delete
 * icon are reported through the adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class MyVideoAdapter extends BaseQuickAdapter<VideoBean.VideoListData, BaseViewHolder> {


    public MyVideoAdapter(@Nullable List<VideoBean.VideoListData> data) {
        super(R.layout.item_my_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.VideoListData item) {

        helper.setText(R.id.m_browse_tv, item.getViews());

        // The cover path is relative and is prefixed with FILE_HOST before loading.
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), AppSettings.FILE_HOST + item.getCover());

        helper.addOnClickListener(R.id.iv_head);

        helper.addOnClickListener(R.id.m_delete_iv);

    }
}
