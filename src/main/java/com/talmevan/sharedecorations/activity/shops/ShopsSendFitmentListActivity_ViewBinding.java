/*
 * Links ShopsSendFitmentListActivity to its views. The constructor fills six fields with display
 * views and gives the three tab containers click listeners that call onViewClicked. unbind clears
 * the fields and detaches the listeners. The container views are held in fields only so unbind can
 * reach them later. By default every lookup searches under the activity window's decor view.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsSendFitmentListActivity_ViewBinding implements Unbinder {
  private ShopsSendFitmentListActivity target;

  private View llCheckingView;
  private View llOkView;
  private View llNoView;

  public ShopsSendFitmentListActivity_ViewBinding(ShopsSendFitmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopsSendFitmentListActivity_ViewBinding(final ShopsSendFitmentListActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view is not of the requested type. The quoted
    // string names the field in that message.
    target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
    target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
    target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
    view = Utils.findRequiredView(source, R.id.ll_checking, "method 'onViewClicked'");
    llCheckingView = view;
    // The debouncing listener drops a click that comes in while an earlier one is still pending,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onViewClicked'");
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'onViewClicked'");
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopsSendFitmentListActivity target = this.target;
    // Because target is cleared at the start, calling unbind twice throws rather than repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChecking = null;
    target.tvOk = null;
    target.tvNo = null;
    target.mLine1V = null;
    target.mLine2V = null;
    target.mLine3V = null;

    // Listeners are detached before the references are dropped, so the containers stop calling
    // into the activity.
    llCheckingView.setOnClickListener(null);
    llCheckingView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
  }
}
