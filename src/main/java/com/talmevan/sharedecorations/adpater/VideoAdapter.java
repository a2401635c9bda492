/*
 * Binds video entries into item_video_yl rows with view count, uploader name, a circular avatar
 * and a cover image. Every image path is prefixed with FILE_HOST.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.VideoListData, BaseViewHolder> {


    public VideoAdapter(List<VideoBean.VideoListData> data) {
        super(R.layout.item_video_yl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.VideoListData item) {
        helper.setText(R.id.m_browse_tv, item.getViews());
        // The avatar view gets a minimum height of 350 pixels after its Glide request on each
        // bind. The cover is loaded into iv_head, not into the avatar view.
        helper.setText(R.id.m_name_tv, item.getUser_name());
        //头像
        GlideUtils.setCirclePicture(mContext,(ImageView)helper.getView(R.id.m_head_iv), AppSettings.FILE_HOST+item.getHead_image());
        ((ImageView)helper.getView(R.id.m_head_iv)).setMinimumHeight(350);
        //封面
        GlideUtils.loadImg(mContext,(ImageView)helper.getView(R.id.iv_head),10,AppSettings.FILE_HOST+item.getCover());


    }
}
