/*
 * Fetches pages of videos for a city, shows them in a two-column staggered grid, and separately
 * reports a video visit to the server. getVideoList posts a JSON body and appends each non-empty
 * page to videoList, which the adapter is built from. It then gives the view that page with a flag
 * for whether more may follow. visitVideo passes only failures to the view; a successful visit
 * changes nothing here.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.baselib.model.VideoModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.VideoAdapter;
import com.talmevan.sharedecorations.bean.ReqSendStyleBean;
import com.talmevan.sharedecorations.contract.IVideoView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoPresenter extends BasePresenter<IVideoView> {

    public VideoAdapter videoAdapter;
    IVideoView videoView;
    /**
     * Grows by every non-empty page and is never cleared here, so reloading page 1 repeats its
     * videos.
     */
    public List<VideoBean.VideoListData> videoList = new ArrayList<>();

    public VideoPresenter(IVideoView iView, Context activity) {
        super(iView, activity);
        this.videoView = iView;
    }


    public void initAdapter(RecyclerView rcList) {

        // Built from videoList, the list getVideoList appends to.
        videoAdapter = new VideoAdapter(videoList);

        // Two vertical spans, and canScrollVertically always returns true.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(videoAdapter);
    }

    public void visitVideo(long id) {
        // The success callback below is empty, so only a failure reaches the view.
        addDisposable(apiServer.visitVideo(id), new BaseObserver<VideoModel>(view, true) {

            @Override
            public void onError(String msg) {
                Log.d("BasePresenter", "视频列表: " + "请求失败");
                videoView.error(msg);
            }

            @Override
            public void onSuccess(VideoModel videoModel) {
            }
        });
    }

    public void getVideoList(String city, int pageNum) {
        ReqSendStyleBean bean = new ReqSendStyleBean();
        bean.setCity(city);
        bean.setPageNum(pageNum);
        // The bean, holding only city and pageNum, is serialized by GsonUtil and sent as a UTF-8
        // JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(bean));

        addDisposable(apiServer.videoList(requestBody), new BaseObserver<VideoModel>(view, true) {
            @Override
            public void onSuccess(VideoModel videoModel) {
                // An empty page goes to the view as returned with no more pages, and videoList is
                // unchanged.
                if (ListUtil.isListEmpty(videoModel.getData().getVideo())){
                    videoView.success(videoModel.getData().getVideo(), false);
                    return;
                }
                boolean hasMore;
                int size = videoModel.getData().getVideo().size();
                // A full page holds 10 items: 10 gives hasMore true and 4 gives false.
                if(size==10){
                    hasMore =true;
                }else{
                    size = videoModel.getData().getVideo().size();
                    hasMore =false;
                }
                // Appended before the view is notified, so videoList already holds the page when
                // the view handles it.
                videoList.addAll(videoModel.getData().getVideo());
                videoView.success(videoModel.getData().getVideo(), hasMore);
            }

            @Override
            public void onError(String msg) {
                // Logs the same line as visitVideo, then passes the message to the view.
                Log.d("BasePresenter", "视频列表: " + "请求失败");
                videoView.error(msg);
            }
        });
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {
    }
}
