/*
 * Wires SendFitmentActivity's annotated fields to views in its layout and routes the clicks of
 * four views to its onViewClicked. The constructor looks up each view by id under a root view and
 * assigns it to the activity. It fails if a required view is missing or has the wrong type. The
 * clickable views are also kept in fields here, so unbind can detach their listeners. unbind then
 * nulls every bound field and may run only once per binding.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SendFitmentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks the binding as already released.
   */
  private SendFitmentActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, so unbind can remove
   * that listener after the activity's fields are nulled.
   */
  private View tvOkView;

  private View ivHeadView;

  private View llAddView;

  private View tvSendView;

  public SendFitmentActivity_ViewBinding(SendFitmentActivity target) {
    // Uses the window's decor view as the lookup root, so every id has to exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SendFitmentActivity_ViewBinding(final SendFitmentActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same view can be kept for
    // the listener and also stored in the typed field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener ignores a rapid repeat click, then forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSendSuccess = Utils.findRequiredViewAsType(source, R.id.rl_send_success, "field 'rlSendSuccess'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvYyzzTitle = Utils.findRequiredViewAsType(source, R.id.tv_yyzz_title, "field 'tvYyzzTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTx = Utils.findRequiredViewAsType(source, R.id.tv_head_tx, "field 'tvHeadTx'", TextView.class);
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvAlTitle = Utils.findRequiredViewAsType(source, R.id.tv_al_title, "field 'tvAlTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.etCljg = Utils.findRequiredViewAsType(source, R.id.et_cljg, "field 'etCljg'", EditText.class);
    target.et_gzlx = Utils.findRequiredViewAsType(source, R.id.et_gzlx, "field 'et_gzlx'", EditText.class);
  }

  @Override
  public void unbind() {
    SendFitmentActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvOk = null;
    target.rlSendSuccess = null;
    target.etName = null;
    target.ll1 = null;
    target.tvYyzzTitle = null;
    target.ivHead = null;
    target.tvHeadTx = null;
    target.etXxdz = null;
    target.ll2 = null;
    target.tvAlTitle = null;
    target.rvList = null;
    target.llAdd = null;
    target.tvSend = null;
    target.rlSend = null;
    target.etCljg = null;
    target.et_gzlx = null;

    // The listeners are removed because each one holds the activity, so the views stop referencing
    // it.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
