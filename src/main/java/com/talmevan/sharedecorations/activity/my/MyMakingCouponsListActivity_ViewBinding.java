/*
 * Connects a MyMakingCouponsListActivity to its layout. The constructor stores two TextViews and
 * the RecyclerView in the activity's fields. It gives two views debounced listeners that call
 * onViewClicked. The clickable views are kept here so that unbind can detach them. Unbind clears
 * everything once and throws if it is called again.
 */
package com.talmevan.sharedecorations.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MyMakingCouponsListActivity_ViewBinding implements Unbinder {
  private MyMakingCouponsListActivity target;

  private View view2131296847;
  private View view2131297531;

  public MyMakingCouponsListActivity_ViewBinding(MyMakingCouponsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the activity's
   * decor view.
   */
  public MyMakingCouponsListActivity_ViewBinding(final MyMakingCouponsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.txt_zdq_nums = Utils.findRequiredViewAsType(source, R.id.txt_zdq_nums, "field 'txt_zdq_nums'", TextView.class);
    target.txt_remark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextView.class);
    target.mZdqRv = Utils.findRequiredViewAsType(source, R.id.m_zdq_rv, "field 'mZdqRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_use, "method 'onViewClicked'");
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMakingCouponsListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_zdq_nums = null;
    target.txt_remark = null;
    target.mZdqRv = null;

    // Detaching first means the views stop referencing the listeners, which hold the activity.
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
