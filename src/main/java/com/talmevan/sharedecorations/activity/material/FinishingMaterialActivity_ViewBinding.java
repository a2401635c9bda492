/*
 * Looks up each view field of FinishingMaterialActivity by its id under a root view and assigns
 * it, then sets each field back to null on unbind. A lookup fails when its id is missing from the
 * layout or the view is not of the expected class, so the layout must contain all eleven ids.
 */
package com.talmevan.sharedecorations.activity.material;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class FinishingMaterialActivity_ViewBinding implements Unbinder {
  private FinishingMaterialActivity target;

  public FinishingMaterialActivity_ViewBinding(FinishingMaterialActivity target) {
    // Without a source view, the search covers the activity window's whole decor view, so every id
    // must be reachable from there.
    this(target, target.getWindow().getDecorView());
  }

  public FinishingMaterialActivity_ViewBinding(FinishingMaterialActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message when the view cannot be found or cast.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvMaxPraise = Utils.findRequiredViewAsType(source, R.id.tv_max_praise, "field 'tvMaxPraise'", EditText.class);
    target.tvMinPraise = Utils.findRequiredViewAsType(source, R.id.tv_min_praise, "field 'tvMinPraise'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.start_price = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'start_price'", EditText.class);
    target.end_price = Utils.findRequiredViewAsType(source, R.id.end_price, "field 'end_price'", EditText.class);
    target.txt_search1 = Utils.findRequiredViewAsType(source, R.id.txt_search1, "field 'txt_search1'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishingMaterialActivity target = this.target;
    // target is nulled on the first call before any field is cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields that the constructor set.
    target.rvList = null;
    target.swipeContent = null;
    target.rlNoData = null;
    target.tvMaxPraise = null;
    target.tvMinPraise = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.drawer = null;
    target.start_price = null;
    target.end_price = null;
    target.txt_search1 = null;
  }
}
