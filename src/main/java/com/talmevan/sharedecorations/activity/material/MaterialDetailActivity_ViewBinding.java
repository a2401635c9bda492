/*
 * Wires MaterialDetailActivity to its layout. Six view fields are found by id and assigned, and
 * the contact view gets a click listener that calls onViewClicked. That view is kept in
 * tvRelationView so unbind can detach the listener after nulling the fields.
 */
package com.talmevan.sharedecorations.activity.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;
import com.youth.banner.Banner;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  private View tvRelationView;

  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    // Without a source view, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvMaterialPraise = Utils.findRequiredViewAsType(source, R.id.tv_material_praise, "field 'tvMaterialPraise'", TextView.class);
    target.iv_metarial_detail = Utils.findRequiredViewAsType(source, R.id.iv_metarial_detail, "field 'iv_metarial_detail'", ImageView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.m_image_rv, "field 'mImageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onViewClicked'");
    tvRelationView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDetailActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvNum = null;
    target.tvMaterialName = null;
    target.tvMaterialPraise = null;
    target.iv_metarial_detail = null;
    target.mImageRv = null;

    // Removing the listener stops a later tap from calling onViewClicked on an activity whose view
    // fields are already null.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
  }
}
