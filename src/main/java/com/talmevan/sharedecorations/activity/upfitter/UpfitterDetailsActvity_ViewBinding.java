/*
 * Binds UpfitterDetailsActvity's views: it finds nine view fields in the layout and routes the
 * back button and the contact text to onViewClicked through debounced listeners. unbind clears
 * those fields and listeners and may run only once.
 */
package com.talmevan.sharedecorations.activity.upfitter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;
import com.zhouwei.mzbanner.MZBannerView;

public class UpfitterDetailsActvity_ViewBinding implements Unbinder {
  private UpfitterDetailsActvity target;

  private View backwardView;

  private View relationView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * constructor runs.
   */
  public UpfitterDetailsActvity_ViewBinding(UpfitterDetailsActvity actvity) {
    this(actvity, actvity.getWindow().getDecorView());
  }

  public UpfitterDetailsActvity_ViewBinding(final UpfitterDetailsActvity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or its view has another
    // type, which stops binding at the first mismatch.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", LinearLayout.class);
    target.rlStyleList = Utils.findRequiredViewAsType(source, R.id.rl_style_list, "field 'rlStyleList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.mz_view_pager, "field 'banner'", MZBannerView.class);
    target.tvStyleDescribe = Utils.findRequiredViewAsType(source, R.id.tv_style_describe, "field 'tvStyleDescribe'", TextView.class);
    target.llStyleDetail = Utils.findRequiredViewAsType(source, R.id.ll_style_detail, "field 'llStyleDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_backward1, "method 'onViewClicked'");
    backwardView = view;
    // Both clickable views share one handler, which decides what to do by switching on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onViewClicked'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpfitterDetailsActvity target = this.target;
    // Clearing target first makes any second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlNext = null;
    target.rlStyleList = null;
    target.banner = null;
    target.tvStyleDescribe = null;
    target.llStyleDetail = null;

    // Detaching the listeners drops the anonymous classes that hold the activity through target.
    backwardView.setOnClickListener(null);
    backwardView = null;
    relationView.setOnClickListener(null);
    relationView = null;
  }
}
