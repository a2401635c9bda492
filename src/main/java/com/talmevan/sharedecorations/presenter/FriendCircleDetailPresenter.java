/*
 * Handles one moment's detail screen: loading it, posting a comment, liking content and deleting a
 * comment. Each action is a single request registered through addDisposable, with the outcome
 * passed to the view. The comment and like requests take the user id from the logged-in user
 * stored as JSON, parsed again on every call. Deletion sends its id inside a JSON body.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.util.Log;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.FriendCircleDetailModel;
import com.talmevan.baselib.model.FriendCircleModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.bean.RequestUserBean;
import com.talmevan.sharedecorations.contract.IFriendCircleDetailView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FriendCircleDetailPresenter extends BasePresenter<IFriendCircleDetailView> {
    IFriendCircleDetailView iFriendCircleDetailView;
    public FriendCircleDetailPresenter(IFriendCircleDetailView view, Context context) {
        super(view, context);
        this.iFriendCircleDetailView = view;
    }

    @Override
    public void onDestroy() {

    }

    public void selectMoments(String momentId) {
        addDisposable(apiServer.selectMoments(momentId), new BaseObserver<FriendCircleDetailModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleDetailModel model) {
                // A response with null data is dropped, so the view gets neither onSuccess nor
                // onError for it.
                if(model.getData()!= null)
                iFriendCircleDetailView.onSuccess(model.getData());
            }

            @Override
            public void onError(String msg) {
                iFriendCircleDetailView.onError(msg);
            }
        });
    }

    public void saveComments(String momentId, String content) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(),
                LoginUserBean.class);
        // The response body is not read; the view is only told that sending succeeded.
        addDisposable(apiServer.saveComments(momentId, loginUserBean.getId(), content), new BaseObserver<FriendCircleDetailModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleDetailModel model) {
                iFriendCircleDetailView.onSendCommentsSuccess();
            }

            @Override
            public void onError(String msg) {
                iFriendCircleDetailView.onError(msg);
            }
        });
    }

    public void likeContent(String id) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(),
                LoginUserBean.class);
        // The content id arrives as a string and is parsed with Long.parseLong, which throws
        // NumberFormatException on non-numeric input before any request is made.
        addDisposable(apiServer.likeContent(loginUserBean.getId(), Long.parseLong(id)), new BaseObserver<FriendCircleModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleModel model) {
                // As with comments, only success is signalled, and the returned FriendCircleModel
                // is not read.
                iFriendCircleDetailView.onLikeContentSuccess();
            }

            @Override
            public void onError(String msg) {
                iFriendCircleDetailView.onError(msg);
            }
        });
    }

    public void deleteComments(long id) {
        RequestUserBean requestUserBean = new RequestUserBean();
        requestUserBean.setId(id);
        // The comment id goes inside a JSON body built from RequestUserBean with a UTF-8 JSON
        // content type, rather than as a plain argument like the other calls here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(requestUserBean));
        addDisposable(apiServer.deleteComments(body),
                new BaseObserver<BaseModel>(view, true) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        iFriendCircleDetailView.onDeleteSuccess();

                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("BasePresenter", "视频列表: 请求失败");
                        // The error message is passed on to the view; the log line only records
                        // that the request failed.
                        iFriendCircleDetailView.onError(msg);
                    }
                });
    }
}
