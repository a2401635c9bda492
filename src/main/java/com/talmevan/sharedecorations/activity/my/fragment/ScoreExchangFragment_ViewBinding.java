/*
 * Links ScoreExchangFragment's swipeRefreshLayout and recyclerView fields to views found by id in
 * the given view, and unbind sets them back to null.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ScoreExchangFragment_ViewBinding implements Unbinder {
  private ScoreExchangFragment target;

  @UiThread
  public ScoreExchangFragment_ViewBinding(ScoreExchangFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is absent from the layout or belongs to a
    // view of another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dt_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreExchangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null, calling unbind a second time fails at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
