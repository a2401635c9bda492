/*
 * Looks up the views of a ShopsSwitchIdentifyActivity layout, stores them in the activity's
 * fields, and wires tv_switch and tv_back to the activity's onViewClicked handler. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set. unbind reverses this: it detaches both click listeners and nulls the
 * activity's fields, and it may run only once per binding.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ShopsSwitchIdentifyActivity_ViewBinding implements Unbinder {
  private ShopsSwitchIdentifyActivity target;

  /**
   * Kept so unbind can detach the tv_switch listener; view7f090134 does the same for tv_back.
   */
  private View view7f0902ea;

  private View view7f090134;

  public ShopsSwitchIdentifyActivity_ViewBinding(ShopsSwitchIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopsSwitchIdentifyActivity_ViewBinding(final ShopsSwitchIdentifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once as a plain View and then cast, because the same view also gets the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopsSwitchIdentifyActivity target = this.target;
    // A second unbind throws here, since target is nulled right after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSwitch = null;
    target.tvBack = null;
    target.iv_title = null;

    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}
