/*
 * Connects ShoppingActivity's views and clicks in two steps. The constructor looks up every view
 * by id under the given root and stores the typed ones in the activity's fields. It also gives
 * five views a debouncing listener that forwards to target.onViewClicked. unbind reverses both
 * steps. The clickable views are kept here as well, because the activity has a field for only one
 * of them and unbind still needs all five.
 */
package com.talmevan.sharedecorations.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

/**
 * Binds the coupon shop's list, count, price and pay views, and routes the minus, plus, pay, rule
 * and use clicks to onViewClicked.
 */
public class ShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where it also serves as the marker that unbinding has already happened.
   */
  private ShoppingActivity target;

  private View mPayTvView;

  private View mMinusIvView;

  private View mAddIvView;

  private View mRuleTvView;

  private View txtUseView;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // quoted field in the message. A layout change therefore fails here, at bind time, rather than
    // later.
    target.mZdqRv = Utils.findRequiredViewAsType(source, R.id.m_zdq_rv, "field 'mZdqRv'", RecyclerView.class);
    target.mAllCountTv = Utils.findRequiredViewAsType(source, R.id.m_all_count_tv, "field 'mAllCountTv'", TextView.class);
    target.mBuyNumTv = Utils.findRequiredViewAsType(source, R.id.m_buy_num_tv, "field 'mBuyNumTv'", TextView.class);
    target.txt_remark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextView.class);
    // The pay view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", TextView.class);
    mPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_zdq_nums = Utils.findRequiredViewAsType(source, R.id.txt_zdq_nums, "field 'txt_zdq_nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_minus_iv, "method 'onViewClicked'");
    mMinusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_add_iv, "method 'onViewClicked'");
    mAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rule_tv, "method 'onViewClicked'");
    mRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_use, "method 'onViewClicked'");
    txtUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZdqRv = null;
    target.mAllCountTv = null;
    target.mBuyNumTv = null;
    target.txt_remark = null;
    target.mPayTv = null;
    target.txt_zdq_nums = null;

    // Listeners are removed so these views stop holding the activity through the anonymous classes
    // above.
    mPayTvView.setOnClickListener(null);
    mPayTvView = null;
    mMinusIvView.setOnClickListener(null);
    mMinusIvView = null;
    mAddIvView.setOnClickListener(null);
    mAddIvView = null;
    mRuleTvView.setOnClickListener(null);
    mRuleTvView = null;
    txtUseView.setOnClickListener(null);
    txtUseView = null;
  }
}
