/*
 * Connects SendFitmentBusinessAuthenFragment to its inflated layout. The constructor fills the two
 * photo ImageViews and the work-type TextView. It routes clicks on the submit button, both photo
 * areas and the work-type row to onViewClicked, which tells them apart by view id. unbind clears
 * the three fields and the four listeners, and it can run only once.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SendFitmentBusinessAuthenFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding was already cleared.
   */
  private SendFitmentBusinessAuthenFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View sureClick;
  private View firstIdentityCardClick;
  private View endIdentityCardClick;
  private View selectFitmentClick;

  public SendFitmentBusinessAuthenFragment_ViewBinding(
      final SendFitmentBusinessAuthenFragment target, View source) {
    this.target = target;

    // Throws if iv_positive1 is missing from the layout or is not an ImageView. The quoted field
    // name appears in that error.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive1, "field 'ivPositive'", ImageView.class);
    target.ivOtherSide = Utils.findRequiredViewAsType(source, R.id.iv_other_side1, "field 'ivOtherSide'", ImageView.class);
    // selectPop writes to mFitmentTypeTv and the submit branch reads it, so it must be a TextView
    // in this layout.
    target.mFitmentTypeTv = Utils.findRequiredViewAsType(source, R.id.m_fitment_type_tv, "field 'mFitmentTypeTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_sure2, "method 'onViewClicked'");
        sureClick = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
        // causes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.m_first_identity_card_fl, "method 'onViewClicked'");
    firstIdentityCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_end_identity_card_fl, "method 'onViewClicked'");
    endIdentityCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The work-type row shares onViewClicked with the other three views; the method branches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.m_select_fitment_rl, "method 'onViewClicked'");
    selectFitmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendFitmentBusinessAuthenFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the layout's views.
    target.ivPositive = null;
    target.ivOtherSide = null;
    target.mFitmentTypeTv = null;

    // Detaching each listener drops its reference to the fragment, so later taps do nothing.
    sureClick.setOnClickListener(null);
    sureClick = null;
    firstIdentityCardClick.setOnClickListener(null);
    firstIdentityCardClick = null;
    endIdentityCardClick.setOnClickListener(null);
    endIdentityCardClick = null;
    selectFitmentClick.setOnClickListener(null);
    selectFitmentClick = null;
  }
}
