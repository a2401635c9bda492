/*
 * Connects ServiceAuthenticationActivity to its layout. The constructor fills the activity's three
 * tab labels and three underline views by id, and routes clicks on three row views to
 * onViewClicked. unbind nulls those fields and detaches the listeners. Every lookup fails if its
 * id is missing from the view tree, and unbind may run only once.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class ServiceAuthenticationActivity_ViewBinding implements Unbinder {
  private ServiceAuthenticationActivity target;

  /**
   * These hold the clickable rows so unbind can remove the listeners from the same views it set
   * them on.
   */
  private View viewMaterialLl;
  private View viewDesignerLl;
  private View viewFitmentLl;

  public ServiceAuthenticationActivity_ViewBinding(ServiceAuthenticationActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAuthenticationActivity_ViewBinding(final ServiceAuthenticationActivity target,
      View source) {
    this.target = target;

    target.auth_material = Utils.findRequiredViewAsType(source, R.id.auth_material, "field 'auth_material'", TextView.class);
    target.auth_designer = Utils.findRequiredViewAsType(source, R.id.auth_designer, "field 'auth_designer'", TextView.class);
    target.auth_fitment = Utils.findRequiredViewAsType(source, R.id.auth_fitment, "field 'auth_fitment'", TextView.class);
    target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
    target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
    target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
    View view;
    view = Utils.findRequiredView(source, R.id.m_material_ll, "method 'onViewClicked'");
    viewMaterialLl = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three rows share onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_designer_ll, "method 'onViewClicked'");
    viewDesignerLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fitment_ll, "method 'onViewClicked'");
    viewFitmentLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAuthenticationActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_material = null;
    target.auth_designer = null;
    target.auth_fitment = null;
    target.mLine1V = null;
    target.mLine2V = null;
    target.mLine3V = null;

    // Removing the listeners stops the rows from calling back into the released activity.
    viewMaterialLl.setOnClickListener(null);
    viewMaterialLl = null;
    viewDesignerLl.setOnClickListener(null);
    viewDesignerLl = null;
    viewFitmentLl.setOnClickListener(null);
    viewFitmentLl = null;
  }
}
