/*
 * Attaches the recycler and refresh views of ShopsMySendDesignerListFragment's layout to its
 * fields and detaches them on unbind.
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

public class ShopsMySendDesignerListFragment_ViewBinding implements Unbinder {
  private ShopsMySendDesignerListFragment target;

  @UiThread
  public ShopsMySendDesignerListFragment_ViewBinding(ShopsMySendDesignerListFragment target,
      View source) {
    this.target = target;

    // Both lookups fail at bind time if the id is absent from the layout or belongs to a view of a
    // different class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsMySendDesignerListFragment target = this.target;
    // The first unbind nulls target, so calling it again throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeContent = null;
  }
}
