/*
 * Connects SettingActivity to its layout. The constructor fills the avatar image, nickname and
 * signature fields and the gender label by id, and sends clicks on the commit button, gender row,
 * avatar row and logout text to the single onViewClicked method. unbind nulls those four fields
 * and removes the four click listeners. Every lookup fails if its id is missing from the view tree
 * or the view has another type, and unbind may run only once.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These hold the clickable views so unbind can detach the listeners from the same views it set
   * them on.
   */
  private View viewBtnCommit;
  private View viewLlSetXb;
  private View viewLlSetTx;
  private View viewTvLoginOut;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.set_touxiang_img = Utils.findRequiredViewAsType(source, R.id.set_touxiang_img, "field 'set_touxiang_img'", ImageView.class);
    target.set_edt_nicheng = Utils.findRequiredViewAsType(source, R.id.set_edt_nicheng, "field 'set_edt_nicheng'", EditText.class);
    target.set_txt_xingbie = Utils.findRequiredViewAsType(source, R.id.set_txt_xingbie, "field 'set_txt_xingbie'", TextView.class);
    target.set_edt_gxqm = Utils.findRequiredViewAsType(source, R.id.set_edt_gxqm, "field 'set_edt_gxqm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four views share onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_xb, "method 'onViewClicked'");
    viewLlSetXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_tx, "method 'onViewClicked'");
    viewLlSetTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of touching views
    // again.
    this.target = null;

    target.set_touxiang_img = null;
    target.set_edt_nicheng = null;
    target.set_txt_xingbie = null;
    target.set_edt_gxqm = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLlSetXb.setOnClickListener(null);
    viewLlSetXb = null;
    viewLlSetTx.setOnClickListener(null);
    viewLlSetTx = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
