/*
 * Finds the fitment screen's list and refresh views by id, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SearchFitmentActivity_ViewBinding implements Unbinder {
  private SearchFitmentActivity target;

  public SearchFitmentActivity_ViewBinding(SearchFitmentActivity target) {
    // With no root given, the lookup runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFitmentActivity_ViewBinding(SearchFitmentActivity target, View source) {
    this.target = target;

    // The lookup fails at once if a view is missing or has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_fitment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fitment_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFitmentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
