/*
 * Connects SendDesignerBusinessAuthenFragment to its inflated layout. The constructor finds the
 * two photo ImageViews and three clickable views, stores the images in the fragment's fields and
 * routes every click to onViewClicked. unbind reverses all of this. ButterKnife.bind in the
 * fragment creates this object and returns it as the Unbinder.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class SendDesignerBusinessAuthenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null target marks the binding as already cleared.
   */
  private SendDesignerBusinessAuthenFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View sureClick;
  private View firstIdentityCardClick;
  private View endIdentityCardClick;

  public SendDesignerBusinessAuthenFragment_ViewBinding(
      final SendDesignerBusinessAuthenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivOtherSide = Utils.findRequiredViewAsType(source, R.id.iv_other_side, "field 'ivOtherSide'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_sure1, "method 'onViewClicked'");
        sureClick = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
        // tap on submit leads to a single onViewClicked call.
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
  }

  @Override
  public void unbind() {
    SendDesignerBusinessAuthenFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPositive = null;
    target.ivOtherSide = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer call
    // into it.
    sureClick.setOnClickListener(null);
    sureClick = null;
    firstIdentityCardClick.setOnClickListener(null);
    firstIdentityCardClick = null;
    endIdentityCardClick.setOnClickListener(null);
    endIdentityCardClick = null;
  }
}
