/*
 * Links the search screen's views to the activity's fields and routes clicks on the search button
 * and the three preset labels to its onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept in a field of its own, so unbind can clear the activity's references
 * and remove every listener it set.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * Each of these four is kept only so that unbind can remove the listener set on that view.
   */
  private View btnSearchListenerView;
  private View txtSjsListenerView;
  private View txtZxwxgListenerView;
  private View txtZxjcListenerView;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // With no root given, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txt_search'", EditText.class);
    // The view is fetched without a type first, because the same view is both stored in the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
    btnSearchListenerView = view;
    // The debouncing listener ignores further clicks until the main thread has run a posted reset,
    // so a quick double tap does not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gjc_recycler = Utils.findRequiredViewAsType(source, R.id.gjc_recycler, "field 'gjc_recycler'", RecyclerView.class);
    target.search_recycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'search_recycler'", RecyclerView.class);
    // Same pattern as the search button: the view is stored, typed and kept, and its click goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_sjs, "field 'txt_sjs' and method 'onViewClicked'");
    target.txt_sjs = Utils.castView(view, R.id.txt_sjs, "field 'txt_sjs'", TextView.class);
    txtSjsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zxwxg, "field 'txt_zxwxg' and method 'onViewClicked'");
    target.txt_zxwxg = Utils.castView(view, R.id.txt_zxwxg, "field 'txt_zxwxg'", TextView.class);
    txtZxwxgListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zxjc, "field 'txt_zxjc' and method 'onViewClicked'");
    target.txt_zxjc = Utils.castView(view, R.id.txt_zxjc, "field 'txt_zxjc'", TextView.class);
    txtZxjcListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", RelativeLayout.class);
    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first; the listeners are removed below.
    target.txt_search = null;
    target.btn_search = null;
    target.gjc_recycler = null;
    target.search_recycler = null;
    target.txt_sjs = null;
    target.txt_zxwxg = null;
    target.txt_zxjc = null;
    target.layout_type = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners means these views no longer reach the old activity through the
    // listener objects.
    btnSearchListenerView.setOnClickListener(null);
    btnSearchListenerView = null;
    txtSjsListenerView.setOnClickListener(null);
    txtSjsListenerView = null;
    txtZxwxgListenerView.setOnClickListener(null);
    txtZxwxgListenerView = null;
    txtZxjcListenerView.setOnClickListener(null);
    txtZxjcListenerView = null;
  }
}
