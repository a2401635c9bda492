/*
 * Plays one video in a JzvdStd player, shown with the uploader's name and view count, all passed
 * as intent extras by the video list fragments. initData reads the extras and points the player at
 * FILE_HOST plus the URL. It then fetches a poster frame on a background thread and starts
 * playback, and onDestroy releases the players.
 */
package com.talmevan.sharedecorations.activity.video;

import com.talmevan.baselib.network.AppSettings;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IVideoDetailView;
import com.talmevan.sharedecorations.presenter.VideoDetailPresenter;
import com.talmevan.sharedecorations.utils.Util;

/**
 * @Description: 视频
 */
public class VideoDetailActivity extends BaseMvpActivity<VideoDetailPresenter> implements IVideoDetailView {
    private static final String TAG = "VideoDetailActivity";
    private String videoUrl;
    /**
     * Looked up with findViewById in initData rather than bound by ButterKnife.
     */
    private JzvdStd jzvdStd;
    @BindView(R.id.m_video_vv)
    VideoView mVideoVv;
    @BindView(R.id.m_video_start_iv)
    ImageView mVideoStartIv;
    @BindView(R.id.m_head_iv)
    ImageView mheadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_look_tv)
    TextView mLookTv;
    private String views;
    private String userName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this, this);
    }

    @Override
    public void success(VideoBean bean) {


    }

    @Override
    public void initData() {
        super.initData();
        hideTitle();
        // The keys match the extras put by MyVideoFragment and VideoFragment.
        videoUrl = getIntentExtra("videoUrl");
        views = getIntentExtra("views");
        userName = getIntentExtra("userName");
        mNameTv.setText(userName);
        mLookTv.setText(views);
        Log.d(TAG, "initData  videoUrl --> : " + videoUrl);
        jzvdStd = findViewById(R.id.jz_video);
        // The extra is appended to FILE_HOST to form the full address, and the title is left
        // empty.
        jzvdStd.setUp(AppSettings.FILE_HOST + videoUrl, "", 0);
        //获取视频第一帧
        // The frame is fetched over the network off the main thread, and shown unless the screen
        // has closed meanwhile.
        new Thread(() -> {
            Bitmap bitmap = Util.getNetVideoBitmap(AppSettings.FILE_HOST + videoUrl);
            runOnUiThread(() -> {
                if (isDestroyed()) {
                    return;
                }
                Glide.with(this)
                        .load(bitmap)
                        .into(jzvdStd.posterImageView);
            });
        }).start();
        // Playback starts at once, without waiting for the poster frame from the thread above.
        jzvdStd.startVideo();
    }

    @OnClick({R.id.m_video_start_iv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        // Only the back icon acts; a tap on the start icon reaches here but matches no case.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;

        }
    }

    @Override
    public void error(String message) {
        ToastUtils.SingleToastUtil(this, message);
    }


    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Toast.makeText(VideoDetailActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and frees every Jzvd player, so playback started here is
        // stopped once the screen is destroyed.
        JzvdStd.releaseAllVideos();//重要
    }
}
