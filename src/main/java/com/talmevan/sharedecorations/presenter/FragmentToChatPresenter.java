/*
 * Fetches a chat user's profile by id. The id string is parsed to a long, wrapped in a
 * RequestUserBean and sent as a JSON body to getUserById. The view then receives either the nested
 * user data or a bare failure signal.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.ChatUserInfoModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.bean.RequestUserBean;
import com.talmevan.sharedecorations.contract.IFragmentToChatView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentToChatPresenter extends BasePresenter<IFragmentToChatView> {
    private final IFragmentToChatView iFragmentToChatView;

    public FragmentToChatPresenter(IFragmentToChatView view, Context context) {
        super(view, context);
        this.iFragmentToChatView = view;
    }

    @Override
    public void onDestroy() {

    }



    public void getUserById(String usersid) {
        RequestUserBean requestUserBean = new RequestUserBean();
        // Long.parseLong throws NumberFormatException for an empty or non-numeric string before
        // any request is made, so usersid must hold digits.
        requestUserBean.setId(Long.parseLong(usersid));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(requestUserBean));
        addDisposable(apiServer.getUserById(body),
                new BaseObserver<ChatUserInfoModel>(view, true) {
                    @Override
                    public void onSuccess(ChatUserInfoModel chatUserInfoModel) {
                        Log.d("BasePresenter", "onSuccess: " + JSON.toJSONString(chatUserInfoModel));
                        // The model wraps the user in two data layers, and only the inner object
                        // reaches the view.
                        iFragmentToChatView.onSuccess(chatUserInfoModel.getData().getData());

                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("BasePresenter", "视频列表: 请求失败");
                        // The view gets no message here, only the fact that the lookup failed.
                        iFragmentToChatView.onError();
                    }
                });
    }
}
