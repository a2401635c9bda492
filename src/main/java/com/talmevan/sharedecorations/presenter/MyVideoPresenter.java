/*
 * Shows the logged-in user's videos in a two-column staggered grid and sends visit and delete
 * requests by video id. getVideoList posts the user id as JSON and appends each non-empty page to
 * videoList, the list the adapter was built on in initAdapter. visitVideo discards its response,
 * and deleteVideo only tells the view it succeeded. Failures are logged under the BasePresenter
 * tag and then passed to the view's error method.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.baselib.model.VideoModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.MyVideoAdapter;
import com.talmevan.sharedecorations.bean.ReqSendStyleBean;
import com.talmevan.sharedecorations.contract.IMyVideoView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyVideoPresenter extends BasePresenter<IMyVideoView> {
    public List<VideoBean.VideoListData> videoList = new ArrayList<>();
    IMyVideoView videoView;
    public MyVideoAdapter videoAdapter;

    public MyVideoPresenter(IMyVideoView view, Context context) {
        super(view, context);
        this.videoView = view;
    }

    public void initAdapter(RecyclerView rvMyVideo) {
        videoAdapter = new MyVideoAdapter(videoList);
        // Two vertical spans. The staggered layout puts each item in the shorter column, so items
        // of unequal height pack without gaps.
        rvMyVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        } );
        rvMyVideo.setAdapter(videoAdapter);
    }

    public void visitVideo(long id) {
        // Only the video id is sent. The success handler is empty, so only a failure ever reaches
        // the view.
        addDisposable(apiServer.visitVideo(id), new BaseObserver<VideoModel>(view, true) {
            @Override
            public void onSuccess(VideoModel videoModel) {

            }
            @Override
            public void onError(String message) {
                // This writes the same log text as a getVideoList failure, so the log line alone
                // does not show which request failed.
                Log.d("BasePresenter", "视频列表: 请求失败");
                videoView.error(message);
            }
        });
    }

    public void getVideoList() {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        ReqSendStyleBean req = new ReqSendStyleBean();
        // The user id is serialised into a JSON body with Gson and sent as application/json in
        // UTF-8.
        req.setUser_id(loginUserBean.getId());
        String json = GsonUtil.GsonString(req);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        addDisposable(apiServer.videoList(requestBody), new BaseObserver<VideoModel>(view, true) {
            @Override
            public void onSuccess(VideoModel videoModel) {
                // An empty page is passed on with false, and videoList is not touched.
                if (ListUtil.isListEmpty(videoModel.getData().getVideo())) {
                    videoView.success(videoModel.getData().getVideo(), false);
                } else {
                    int size = 0;
                    // size is the page length either way. A page of exactly 10 gives true, and
                    // anything shorter gives false.
                    if (videoModel.getData().getVideo().size() == 10) {
                        size = videoModel.getData().getVideo().size();
                    } else {
                        size = videoModel.getData().getVideo().size();
                    }
                    // The page is appended before the view is notified, so the adapter's list is
                    // current when success runs.
                    videoList.addAll(videoModel.getData().getVideo());
                    videoView.success(videoModel.getData().getVideo(), size == 10 ? true : false);
                }
            }

            @Override
            public void onError(String message) {
                Log.d("BasePresenter", "视频列表: 请求失败");
                videoView.error(message);
            }
        });
    }

    public void deleteVideo(long id) {
        // Only the video id is sent. On success the view is told through deleteSuccess, and
        // videoList is left unchanged.
        addDisposable(apiServer.deleteVideo(id), new BaseObserver<VideoModel>(view, true) {
            @Override
            public void onSuccess(VideoModel videoModel) {
                Log.d("BasePresenter", "上传成功");
                videoView.deleteSuccess();
            }

            @Override
            public void onError(String message) {
                Log.d("BasePresenter", "上传失败");
                videoView.error(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
