/*
 * Connects ShopsListFragment to its layout by looking up the list and refresh views by id, and
 * clears those fields again on unbind.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsListFragment_ViewBinding implements Unbinder {
  private ShopsListFragment target;

  @UiThread
  public ShopsListFragment_ViewBinding(ShopsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view is not of the given
    // class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeContent = null;
  }
}
