/*
 * Binds the two text fields of IntegralExchangeActivity and sends clicks on the exchange button
 * and the rule text to its onViewClicked. The two clickable views are kept only so that unbind can
 * detach their listeners after clearing the text fields. unbind throws if it is called twice.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  /**
   * Holds txt_exchange for unbind; view2131297506 holds m_rule_tv.
   */
  private View view2131296923;

  private View view2131297506;

  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.txt_need_nums = Utils.findRequiredViewAsType(source, R.id.txt_need_nums, "field 'txt_need_nums'", TextView.class);
    target.txt_remark1 = Utils.findRequiredViewAsType(source, R.id.txt_remark1, "field 'txt_remark1'", TextView.class);
    // These two views are found only for their clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rule_tv, "method 'onViewClicked'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.txt_need_nums = null;
    target.txt_remark1 = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
  }
}
