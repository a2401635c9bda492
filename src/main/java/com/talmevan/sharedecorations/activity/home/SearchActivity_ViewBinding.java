/*
 * Connects SearchActivity's three result lists, its refresh layout and its search box to the
 * layout, and sends clicks on home_search to onViewClicked. Each lookup throws
 * IllegalStateException when its id is missing or the view has the wrong class. unbind clears
 * those fields and the listener; a second call throws.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View homeSearchView;

  /**
   * The window's decor view is used as the root, so lookups cover the whole activity content.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv_designer_list = Utils.findRequiredViewAsType(source, R.id.rv_designer_list, "field 'rv_designer_list'", RecyclerView.class);
    target.rv_material_list = Utils.findRequiredViewAsType(source, R.id.rv_material_list, "field 'rv_material_list'", RecyclerView.class);
    target.rv_worker_list = Utils.findRequiredViewAsType(source, R.id.rv_worker_list, "field 'rv_worker_list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_designer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.m_search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    homeSearchView = view;
    // The debounced listener drops a click that arrives before the reset posted after the previous
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled before cleanup so the check above turns a repeat unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_designer_list = null;
    target.rv_material_list = null;
    target.rv_worker_list = null;
    target.swipeRefreshLayout = null;
    target.mSearchEt = null;

    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
