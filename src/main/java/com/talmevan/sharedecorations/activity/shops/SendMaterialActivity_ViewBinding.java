/*
 * Looks up each view of SendMaterialActivity under a root view and stores it in the activity's
 * fields. For five of those views it also keeps a reference and attaches a debounced click
 * listener that calls onViewClicked. Every lookup is required, so construction must come after the
 * activity's layout is set; a missing id or a view of the wrong type throws. unbind reverses this
 * work: it clears the activity's fields, then detaches and drops the five listeners. It may run
 * only once.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

/**
 * Binds the material publishing form and its success panel, and routes the head picture, category,
 * detail picture, send and OK clicks to onViewClicked.
 */
public class SendMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, where it also serves as the guard against a
   * second unbind.
   */
  private SendMaterialActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View tvOkView;

  private View tvSelectTypeView;

  private View tvSendView;

  private View ivHeadView;

  private View ivClxqView;

  public SendMaterialActivity_ViewBinding(SendMaterialActivity target) {
    // The window's decor view is used as the root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SendMaterialActivity_ViewBinding(final SendMaterialActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener. The
    // description string names the field and method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSendSuccess = Utils.findRequiredViewAsType(source, R.id.rl_send_success, "field 'rlSendSuccess'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvHeadTx = Utils.findRequiredViewAsType(source, R.id.tv_head_tx, "field 'tvHeadTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    tvSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlTitle = Utils.findRequiredViewAsType(source, R.id.tv_al_title, "field 'tvAlTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clxq, "field 'ivClxq' and method 'onViewClicked'");
    target.ivClxq = Utils.castView(view, R.id.iv_clxq, "field 'ivClxq'", ImageView.class);
    ivClxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMaterialActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure further down still leaves this binding
    // marked as unbound.
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.rlSendSuccess = null;
    target.etName = null;
    target.tvHeadTx = null;
    target.tvSelectType = null;
    target.tvAlTitle = null;
    target.rvList = null;
    target.rvList2 = null;
    target.tvSend = null;
    target.rlSend = null;
    target.etCljg = null;
    target.ivHead = null;
    target.ivClxq = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvSelectTypeView.setOnClickListener(null);
    tvSelectTypeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivClxqView.setOnClickListener(null);
    ivClxqView = null;
  }
}
