/*
 * Binds ShopsSendNeedActivity's list, refresh layout and send label to their ids, searching under
 * the window's decor view by default. unbind nulls those three fields and throws if it is called a
 * second time. No click listener is attached here; the activity wires the send label itself.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsSendNeedActivity_ViewBinding implements Unbinder {
  private ShopsSendNeedActivity target;

  public ShopsSendNeedActivity_ViewBinding(ShopsSendNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopsSendNeedActivity_ViewBinding(ShopsSendNeedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.rvStyleList = Utils.findRequiredViewAsType(source, R.id.rv_style_list, "field 'rvStyleList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopsSendNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStyleList = null;
    target.swipeContent = null;
    target.tv_send = null;
  }
}
