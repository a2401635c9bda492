/*
 * Stores the video-detail view for callbacks but makes no requests, and onDestroy does nothing.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.sharedecorations.contract.IVideoDetailView;

public class VideoDetailPresenter extends BasePresenter<IVideoDetailView> {

    IVideoDetailView videoDetailView;

    public VideoDetailPresenter(IVideoDetailView iView, Context activity) {
        super(iView, activity);
        this.videoDetailView = iView;
    }


    @Override
    public void onDestroy() {
    }
}
