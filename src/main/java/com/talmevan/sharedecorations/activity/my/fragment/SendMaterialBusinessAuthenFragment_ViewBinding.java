/*
 * Fills SendMaterialBusinessAuthenFragment's name field and photo view from the inflated layout.
 * It gives the photo and submit views a debouncing listener that forwards to target.onViewClicked.
 * Both clickable views are kept here so unbind can remove their listeners. unbind also clears the
 * fields, and it may run only once.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

/**
 * Binds the material-merchant form (name and photo) and routes the submit and photo clicks to
 * onViewClicked.
 */
public class SendMaterialBusinessAuthenFragment_ViewBinding implements Unbinder {
  private SendMaterialBusinessAuthenFragment target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View ivImgView;

  private View tvSureView;

  @UiThread
  public SendMaterialBusinessAuthenFragment_ViewBinding(final SendMaterialBusinessAuthenFragment target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // iv_img is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onViewClicked'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no field on the fragment; this binder holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMaterialBusinessAuthenFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.iv_img = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous classes.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
