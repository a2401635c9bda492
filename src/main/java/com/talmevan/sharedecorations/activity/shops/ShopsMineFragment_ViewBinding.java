/*
 * Binds ShopsMineFragment to its layout: four text fields are looked up by id, and six clickable
 * views get listeners that all forward to onViewClicked. Each clickable view is kept in a field so
 * unbind can later detach its listener. unbind also nulls the fragment's text fields and can run
 * only once.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsMineFragment_ViewBinding implements Unbinder {
  private ShopsMineFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the five fields below serve the
   * same purpose.
   */
  private View loginOutView;
  private View llMzView;
  private View llQhView;
  private View llWfbdsjsView;
  private View llZxclView;
  private View llZxgView;

  @UiThread
  public ShopsMineFragment_ViewBinding(final ShopsMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is stored in its own field.
    View view;
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_qy_name = Utils.findRequiredViewAsType(source, R.id.tv_qy_name, "field 'tv_qy_name'", TextView.class);
    // findRequiredView fails if the layout has no such id; the text names the bound method so that
    // failure can be traced.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    loginOutView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // handled, so a double tap on logout or a menu row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so the listener calls the fragment directly
        // rather than through this.target, which unbind later nulls.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mz, "method 'onViewClicked'");
    llMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qh, "method 'onViewClicked'");
    llQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wfbdsjs, "method 'onViewClicked'");
    llWfbdsjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxcl, "method 'onViewClicked'");
    llZxclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxg, "method 'onViewClicked'");
    llZxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJs = null;
    target.tvName = null;
    target.tvCount = null;
    target.tv_qy_name = null;

    // Removing each listener before dropping the reference stops the views from still calling into
    // the fragment after unbind.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    llMzView.setOnClickListener(null);
    llMzView = null;
    llQhView.setOnClickListener(null);
    llQhView = null;
    llWfbdsjsView.setOnClickListener(null);
    llWfbdsjsView = null;
    llZxclView.setOnClickListener(null);
    llZxclView = null;
    llZxgView.setOnClickListener(null);
    llZxgView = null;
  }
}
