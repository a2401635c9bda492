/*
 * Binds MsgListFragment's RecyclerView and SwipeRefreshLayout fields from an inflated layout and
 * clears them again on unbind; there are no click listeners to attach or remove.
 */
package com.talmevan.sharedecorations.activity.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.msg_list_reyclerview = Utils.findRequiredViewAsType(source, R.id.msg_list_reyclerview, "field 'msg_list_reyclerview'", RecyclerView.class);
    target.swipe_msg_list = Utils.findRequiredViewAsType(source, R.id.swipe_msg_list, "field 'swipe_msg_list'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgListFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object survives.
    target.msg_list_reyclerview = null;
    target.swipe_msg_list = null;
  }
}
