/*
 * Loads the logged-in user's own friend-circle posts into a vertical list and sends like and
 * delete requests for single posts. initAdapter binds the RecyclerView to friendCircleList, and
 * getFiendCircleList appends each non-empty page to that list. Like and delete only report success
 * to the view and leave friendCircleList unchanged. Every request reads the user id from the
 * stored login record and sends failures to the view's error method.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.FriendCircleModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.MyFriendCircleAdapter;
import com.talmevan.sharedecorations.bean.ReqSendStyleBean;
import com.talmevan.sharedecorations.contract.IMyFriendCircleView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFriendCirclePresenter extends BasePresenter<IMyFriendCircleView> {
    /**
     * Grows by one page per successful load, and nothing in this class clears it.
     */
    public List<FriendCircleBean.FriendCircleListData> friendCircleList = new ArrayList<>();
    private final IMyFriendCircleView iFriendCircleView;
    public MyFriendCircleAdapter friendCircleAdapter;
    protected static final String TAG = "FriendCirclePresenter";

    public MyFriendCirclePresenter(IMyFriendCircleView view, Context context) {
        super(view, context);
        this.iFriendCircleView = view;

    }

    public void initAdapter(RecyclerView rv_friend_circle) {
        friendCircleAdapter = new MyFriendCircleAdapter(friendCircleList);
        // No orientation is set, so the LinearLayoutManager default of vertical applies.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_friend_circle.setLayoutManager(linearLayoutManager);
        rv_friend_circle.setAdapter(friendCircleAdapter);
    }

    public void getFiendCircleList() {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The user id is sent as a JSON body: ReqSendStyleBean is serialised with Gson and posted
        // as application/json in UTF-8.
        ReqSendStyleBean req = new ReqSendStyleBean();
        req.setUser_id(loginUserBean.getId());
        String json = GsonUtil.GsonString(req);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMyFriendCircle(requestBody), new BaseObserver<FriendCircleModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleModel friendCircleModel) {
                // An empty page reaches the view with false, and nothing is appended.
                if (ListUtil.isListEmpty(friendCircleModel.getData().getData())) {
                    iFriendCircleView.success(friendCircleModel.getData().getData(), false);
                } else {
                    int size = 0;
                    // size is the page length in both branches. Exactly 10 items mean a full page,
                    // so true is passed on, while 9 give false.
                    if (friendCircleModel.getData().getData().size() == 10) {
                        size = friendCircleModel.getData().getData().size();
                    } else {
                        size = friendCircleModel.getData().getData().size();
                    }
                    // The list is appended before the view is told, so the adapter's data already
                    // holds the page when success runs.
                    friendCircleList.addAll(friendCircleModel.getData().getData());
                    iFriendCircleView.success(friendCircleModel.getData().getData(), size == 10 ? true : false);
                }
            }

            @Override
            public void onError(String message) {
                iFriendCircleView.error(message);
            }
        });
    }

    public void likeContent(Long id) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Arguments go as user id, then content id. The parsed response is ignored, and only
        // onLikeContentSuccess fires.
        addDisposable(apiServer.likeContent(loginUserBean.getId(), id), new BaseObserver<FriendCircleModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleModel friendCircleModel) {
                iFriendCircleView.onLikeContentSuccess();
            }

            @Override
            public void onError(String message) {
                iFriendCircleView.error(message);
            }
        });


    }

    public void deleteFriendCircle(long id) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Here the post id comes first and the user id second, the reverse of likeContent. Success
        // only calls onDeleteSuccess and leaves friendCircleList unchanged.
        addDisposable(apiServer.deleteFriendCircle(id, loginUserBean.getId()), new BaseObserver<FriendCircleModel>(view, true) {
            @Override
            public void onSuccess(FriendCircleModel friendCircleModel) {
                iFriendCircleView.onDeleteSuccess();
            }

            @Override
            public void onError(String message) {
                iFriendCircleView.error(message);
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
