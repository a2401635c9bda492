/*
 * ButterKnife binder that finds MyVideoFragment's RecyclerView and SwipeRefreshLayout in the
 * inflated layout and later clears them; the fragment keeps it as its Unbinder.
 */
package com.talmevan.sharedecorations.activity.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view has another type.
    target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.m_video_rv, "field 'mVideoRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipes, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoFragment target = this.target;
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoRv = null;
    target.swipeRefreshLayout = null;
  }
}
