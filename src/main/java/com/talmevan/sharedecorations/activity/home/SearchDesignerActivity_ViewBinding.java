/*
 * Connects SearchDesignerActivity's recyclerView and swipeRefreshLayout to views in its layout,
 * and unbind clears both fields. Lookups throw IllegalStateException when an id is missing or the
 * view has the wrong class, and a second unbind throws.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SearchDesignerActivity_ViewBinding implements Unbinder {
  private SearchDesignerActivity target;

  /**
   * The window's decor view is used as the root for the lookups.
   */
  public SearchDesignerActivity_ViewBinding(SearchDesignerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDesignerActivity_ViewBinding(SearchDesignerActivity target, View source) {
    this.target = target;

    // The recyclerView field is found by the id rv_designer_list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_designer_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_designer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchDesignerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
