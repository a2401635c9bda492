/*
 * Connects ShopsSendDesingerListActivity to its layout. The constructor looks up six display views
 * into the activity's fields and puts a click listener on each of the three tab containers, and
 * each listener forwards to onViewClicked. unbind undoes both steps. The containers are kept in
 * fields only so that unbind can detach their listeners. The one-argument constructor uses the
 * window's decor view as the root for every lookup.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsSendDesingerListActivity_ViewBinding implements Unbinder {
  private ShopsSendDesingerListActivity target;

  private View llCheckingView;
  private View llOkView;
  private View llNoView;

  public ShopsSendDesingerListActivity_ViewBinding(ShopsSendDesingerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopsSendDesingerListActivity_ViewBinding(final ShopsSendDesingerListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or, for the typed form, if the view is of another
    // class. The quoted text names the member in that error message.
    target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
    target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
    target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
    view = Utils.findRequiredView(source, R.id.ll_checking, "method 'onViewClicked'");
    llCheckingView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs onViewClicked once.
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
    ShopsSendDesingerListActivity target = this.target;
    // target is nulled first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChecking = null;
    target.tvOk = null;
    target.tvNo = null;
    target.mLine1V = null;
    target.mLine2V = null;
    target.mLine3V = null;

    // Each listener is removed before its reference is dropped, so the container can no longer
    // call into the activity.
    llCheckingView.setOnClickListener(null);
    llCheckingView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
  }
}
