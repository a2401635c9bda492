/*
 * Binds ShopsMySendFitmentListFragment's rvList and swipeContent fields to views in its layout and
 * clears them when unbound.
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

public class ShopsMySendFitmentListFragment_ViewBinding implements Unbinder {
  private ShopsMySendFitmentListFragment target;

  @UiThread
  public ShopsMySendFitmentListFragment_ViewBinding(ShopsMySendFitmentListFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes binding fail here, naming the field in the
    // message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsMySendFitmentListFragment target = this.target;
    // this.target is cleared on the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeContent = null;
  }
}
