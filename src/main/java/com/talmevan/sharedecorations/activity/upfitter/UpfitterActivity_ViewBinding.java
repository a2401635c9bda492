/*
 * Binds UpfitterActivity's views: it finds the list and refresh views in the layout and hooks the
 * five trade buttons to onViewClicked. The button views are kept so that unbind can detach their
 * listeners and clear every reference, and unbind may run only once.
 */
package com.talmevan.sharedecorations.activity.upfitter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class UpfitterActivity_ViewBinding implements Unbinder {
  private UpfitterActivity target;

  private View plumbersLlView;

  private View bricklayerLlView;

  private View painterLlView;

  private View carpentryLlView;

  private View specialLlView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public UpfitterActivity_ViewBinding(UpfitterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpfitterActivity_ViewBinding(final UpfitterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another type. The description string only feeds that error message.
    target.rvStyleList = Utils.findRequiredViewAsType(source, R.id.rv_style_list, "field 'rvStyleList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_plumbers_ll, "method 'onViewClicked'");
    plumbersLlView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap on a trade button does not
    // start two first-page loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bricklayer_ll, "method 'onViewClicked'");
    bricklayerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_painter_ll, "method 'onViewClicked'");
    painterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_carpentry_ll, "method 'onViewClicked'");
    carpentryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_special_ll, "method 'onViewClicked'");
    specialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpfitterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStyleList = null;
    target.swipeContent = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    plumbersLlView.setOnClickListener(null);
    plumbersLlView = null;
    bricklayerLlView.setOnClickListener(null);
    bricklayerLlView = null;
    painterLlView.setOnClickListener(null);
    painterLlView = null;
    carpentryLlView.setOnClickListener(null);
    carpentryLlView = null;
    specialLlView.setOnClickListener(null);
    specialLlView = null;
  }
}
