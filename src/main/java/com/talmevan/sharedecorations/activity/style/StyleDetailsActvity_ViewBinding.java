/*
 * Binds nine fields of a StyleDetailsActvity, from the title text to the detail panel. It routes
 * taps on button_backward1 and tv_relation to the single onViewClicked method, which tells them
 * apart by view id. The one-argument constructor searches from the activity window's decor view,
 * so the content view must already be set. unbind removes both click listeners, nulls every field
 * it set, and throws if called a second time.
 */
package com.talmevan.sharedecorations.activity.style;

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

public class StyleDetailsActvity_ViewBinding implements Unbinder {
  private StyleDetailsActvity target;

  /**
   * Kept only so unbind can detach the button_backward1 listener; view7f0902eb does the same for
   * tv_relation.
   */
  private View view7f090060;

  private View view7f0902eb;

  public StyleDetailsActvity_ViewBinding(StyleDetailsActvity actvity) {
    this(actvity, actvity.getWindow().getDecorView());
  }

  public StyleDetailsActvity_ViewBinding(final StyleDetailsActvity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", LinearLayout.class);
    target.rlStyleList = Utils.findRequiredViewAsType(source, R.id.rl_style_list, "field 'rlStyleList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.mz_view_pager, "field 'banner'", MZBannerView.class);
    target.tvStyleDescribe = Utils.findRequiredViewAsType(source, R.id.tv_style_describe, "field 'tvStyleDescribe'", TextView.class);
    target.llStyleDetail = Utils.findRequiredViewAsType(source, R.id.ll_style_detail, "field 'llStyleDetail'", RelativeLayout.class);
    // Neither clickable view gets a field on the activity. Each is found with findRequiredView,
    // which fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.button_backward1, "method 'onViewClicked'");
    view7f090060 = view;
    // The debouncing listener passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onViewClicked'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StyleDetailsActvity target = this.target;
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

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
