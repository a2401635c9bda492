/*
 * Binds the designer list and its refresh layout of a StyleListActivity; the one-argument form
 * searches from the window's decor view. No click listeners are attached, so unbind only nulls the
 * two fields, and a second unbind throws.
 */
package com.talmevan.sharedecorations.activity.style;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class StyleListActivity_ViewBinding implements Unbinder {
  private StyleListActivity target;

  public StyleListActivity_ViewBinding(StyleListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public StyleListActivity_ViewBinding(StyleListActivity target, View source) {
    this.target = target;

    target.rvStyleList = Utils.findRequiredViewAsType(source, R.id.rv_style_list, "field 'rvStyleList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StyleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStyleList = null;
    target.swipeContent = null;
  }
}
