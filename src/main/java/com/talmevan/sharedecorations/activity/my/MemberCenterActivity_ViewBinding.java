/*
 * Binds the member page's views: it looks up each id under a root view, casts it and stores it in
 * the activity's field. Four clickable ids, three of them also fields, get debounced listeners
 * that all call onViewClicked. The clickable views are kept so unbind() can take their listeners
 * off after clearing the activity's fields.
 */
package com.talmevan.sharedecorations.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  private View rlYhyClickView;
  private View rlNhyClickView;
  private View tvPayClickView;
  private View backwardTvClickView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only goes into the exception thrown when the id is missing or the
    // view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsOpenHy = Utils.findRequiredViewAsType(source, R.id.tv_is_open_hy, "field 'tvIsOpenHy'", TextView.class);
    target.tvYhy = Utils.findRequiredViewAsType(source, R.id.tv_yhy, "field 'tvYhy'", TextView.class);
    // One lookup serves both the field and the click binding, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_yhy, "field 'rlYhy' and method 'onViewClicked'");
    target.rlYhy = Utils.castView(view, R.id.rl_yhy, "field 'rlYhy'", RelativeLayout.class);
    rlYhyClickView = view;
    // The debouncing listener drops clicks that follow too closely after one already handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNhy = Utils.findRequiredViewAsType(source, R.id.tv_nhy, "field 'tvNhy'", TextView.class);
    target.rBgRl = Utils.findRequiredViewAsType(source, R.id.m_bg_rl, "field 'rBgRl'", RelativeLayout.class);
    target.mVipPowerRv = Utils.findRequiredViewAsType(source, R.id.m_vip_power_rv, "field 'mVipPowerRv'", RecyclerView.class);
    target.rCardIv = Utils.findRequiredViewAsType(source, R.id.m_card_iv, "field 'rCardIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nhy, "field 'rlNhy' and method 'onViewClicked'");
    target.rlNhy = Utils.castView(view, R.id.rl_nhy, "field 'rlNhy'", RelativeLayout.class);
    rlNhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_kt_hy = Utils.findRequiredViewAsType(source, R.id.tv_kt_hy, "field 'tv_kt_hy'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The back view is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.m_backward_tv, "method 'onViewClicked'");
    backwardTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind() call fails fast because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIsOpenHy = null;
    target.tvYhy = null;
    target.rlYhy = null;
    target.tvNhy = null;
    target.rBgRl = null;
    target.mVipPowerRv = null;
    target.rCardIv = null;
    target.rlNhy = null;
    target.tvContent = null;
    target.tvPay = null;
    target.tv_kt_hy = null;
    target.tv_time = null;

    // Removing each listener releases the anonymous class that holds a reference to the activity.
    rlYhyClickView.setOnClickListener(null);
    rlYhyClickView = null;
    rlNhyClickView.setOnClickListener(null);
    rlNhyClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    backwardTvClickView.setOnClickListener(null);
    backwardTvClickView = null;
  }
}
