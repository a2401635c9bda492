/*
 * Loads the friend-circle (moments) feed, likes posts and deletes comments, reporting each outcome
 * to the IFriendCircleView given to the constructor. Each request goes through the inherited
 * apiServer and is registered with addDisposable. Each one is wrapped in a BaseObserver whose
 * onSuccess or onError forwards to the view. initAdapter builds a FriendCircleAdapter from
 * friendCircleList and binds it to a RecyclerView. getFiendCircleList appends each non-empty page
 * to that same field.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.FriendCircleModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.FriendCircleAdapter;
import com.talmevan.sharedecorations.bean.RequestUserBean;
import com.talmevan.sharedecorations.contract.IFriendCircleView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FriendCirclePresenter extends BasePresenter<IFriendCircleView> {


    public FriendCircleAdapter friendCircleAdapter;

    protected static final String TAG = FriendCirclePresenter.class.getSimpleName();

    private final IFriendCircleView iFriendCircleView;

    /**
     * Feed items gathered so far; getFiendCircleList only appends, so the list grows page by page
     * and nothing in this class clears it.
     */
    public List<FriendCircleBean.FriendCircleListData> friendCircleList = new ArrayList<>();

    public FriendCirclePresenter(IFriendCircleView iFriendCircleView, Context context) {
        super(iFriendCircleView, context);
        this.iFriendCircleView = iFriendCircleView;
    }

    public void initAdapter(RecyclerView rvList) {
        friendCircleAdapter = new FriendCircleAdapter(friendCircleList);
        // Returns true unconditionally, so vertical scrolling is never switched off for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(friendCircleAdapter);
    }

    /**
     * The request carries no page number or filter of its own.
     */
    public void getFiendCircleList() {
        addDisposable(apiServer.selectMomentsList(),new BaseObserver<FriendCircleModel>(view,true){
            @Override
            public void onSuccess(FriendCircleModel friendCircleModel) {
                boolean hasNextPage = false;
                // An empty page is still reported to the view, with hasNextPage false, but nothing
                // is added to friendCircleList.
                if (ListUtil.isListEmpty(friendCircleModel.getData().getData())) {
                    iFriendCircleView.success(friendCircleModel.getData().getData(), hasNextPage);
                    return;
                }
                // A page of exactly 10 items is taken to mean more may follow: 10 items gives
                // true, 7 gives false.
                hasNextPage = friendCircleModel.getData().getData().size() == 10;
                friendCircleList.addAll(friendCircleModel.getData().getData());
                // The view gets only the new page, not the accumulated list.
                iFriendCircleView.success(friendCircleModel.getData().getData(), hasNextPage);


            }

            @Override
            public void onError(String error) {
                iFriendCircleView.error(error);
            }
        });
    }

    public void likeContent(Long id) {
        // The user id comes from the login JSON stored through SpDataUtils, parsed into a
        // LoginUserBean; the liked post's id is sent alongside it.
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.likeContent(loginUserBean.getId(), id),new BaseObserver<FriendCircleModel>(view,true){
            @Override
            public void onSuccess(FriendCircleModel friendCircleModel) {
                // Success passes no data to the view; the response body is not read.
                iFriendCircleView.onLikeContentSuccess();



            }

            @Override
            public void onError(String error) {
                iFriendCircleView.error(error);
            }
        });
    }

    // 删除评论
    public void deleteComments(String commentId) {

        Log.d(TAG, "deleteComments id --> : " + commentId);
        RequestUserBean requestUserBean = new RequestUserBean();
        // Long.parseLong throws NumberFormatException if commentId is not a decimal number, before
        // any request is made.
        requestUserBean.setId(Long.parseLong(commentId));
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The id is wrapped in a RequestUserBean and sent as a JSON string body, not as a path or
        // query value.
        RequestBody body = RequestBody.create(mediaType, GsonUtil.GsonString(requestUserBean));
        addDisposable(apiServer.deleteComments(body),new BaseObserver<BaseModel>(view,true){

            @Override
            public void onSuccess(BaseModel baseModel) {
                iFriendCircleView.onDeleteSuccess();
            }

            @Override
            public void onError(String error) {
                iFriendCircleView.error(error);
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
