/*
 * Fills MsgFitmentFragment's list and refresh-layout fields from the inflated view, and clears
 * them in unbind so the fragment keeps no views once its layout is gone.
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

/**
 * Binds the decorator list and its pull-to-refresh layout; unbind clears them.
 */
public class MsgFitmentFragment_ViewBinding implements Unbinder {
  private MsgFitmentFragment target;

  @UiThread
  public MsgFitmentFragment_ViewBinding(MsgFitmentFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so a layout change
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFitmentFragment target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
