/*
 * Extends BaseView with onSuccess for a FriendCircleDetailBean and onError with a string. Three
 * further callbacks take no arguments: onSendCommentsSuccess, onLikeContentSuccess and
 * onDeleteSuccess.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.FriendCircleDetailBean;

public interface IFriendCircleDetailView extends BaseView {

    void onSuccess(FriendCircleDetailBean bean);

    void onError(String error);

    void onSendCommentsSuccess();

    void onLikeContentSuccess();

    void onDeleteSuccess();
}
