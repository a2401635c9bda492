/*
 * Attaches the HasSeleasedMsgActivity label and underline views to its fields and makes the three
 * tab containers call its onViewClicked. The tab containers are looked up only for their clicks
 * and are kept in fields so unbind can remove their listeners. unbind then clears the six view
 * fields and refuses a second call.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class HasSeleasedMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private HasSeleasedMsgActivity target;

  /**
   * Holds m_material_ll for unbind; view2131296879 holds m_designer_ll and view2131296874 holds
   * m_fitment_ll.
   */
  private View view2131296911;

  private View view2131296879;

  private View view2131296874;

  public HasSeleasedMsgActivity_ViewBinding(HasSeleasedMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HasSeleasedMsgActivity_ViewBinding(final HasSeleasedMsgActivity target, View source) {
    this.target = target;

    View view;
    target.auth_material = Utils.findRequiredViewAsType(source, R.id.msg_material, "field 'auth_material'", TextView.class);
    target.auth_designer = Utils.findRequiredViewAsType(source, R.id.msg_designer, "field 'auth_designer'", TextView.class);
    target.auth_fitment = Utils.findRequiredViewAsType(source, R.id.msg_fitment, "field 'auth_fitment'", TextView.class);
    // The underline views are bound as plain View with no cast, since the activity only toggles
    // their visibility.
    target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
    target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
    target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
    view = Utils.findRequiredView(source, R.id.m_material_ll, "method 'onViewClicked'");
    view2131296911 = view;
    // The debouncing listener drops further clicks until its reset has been posted back to the
    // main thread, so a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_designer_ll, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fitment_ll, "method 'onViewClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HasSeleasedMsgActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_material = null;
    target.auth_designer = null;
    target.auth_fitment = null;
    target.mLine1V = null;
    target.mLine2V = null;
    target.mLine3V = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
