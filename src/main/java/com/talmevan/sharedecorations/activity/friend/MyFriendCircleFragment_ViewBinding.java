/*
 * Finds the swipe layout and the recycler view in the inflated view, assigns them to the
 * fragment's fields, and sets those fields back to null on unbind.
 */
package com.talmevan.sharedecorations.activity.friend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MyFriendCircleFragment_ViewBinding implements Unbinder {
  private MyFriendCircleFragment target;

  public MyFriendCircleFragment_ViewBinding(MyFriendCircleFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has the wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipes, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFriendCircleRv = Utils.findRequiredViewAsType(source, R.id.m_friend_circle_rv, "field 'mFriendCircleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFriendCircleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mFriendCircleRv = null;
  }
}
