/*
 * Connects the views of a CalendarSignActivity layout to that activity's fields and sends clicks
 * on three of them to its single onViewClicked method. The constructor looks up every view and
 * throws if a required id is missing. It keeps the three clickable views in fields so that unbind
 * can later detach their listeners and clear the activity's references. unbind works once per
 * binding, and a second call throws.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.widget.sign.SignDate;

public class CalendarSignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeat call.
   */
  private CalendarSignActivity target;

  /**
   * Kept only so unbind can remove the tv_gz click listener; view2131297122 and view2131296683 do
   * the same for txt_sign and img_left2.
   */
  private View view2131297469;

  private View view2131297122;

  private View view2131296683;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CalendarSignActivity_ViewBinding(CalendarSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarSignActivity_ViewBinding(final CalendarSignActivity target, View source) {
    this.target = target;

    View view;
    target.txt_sign_score = Utils.findRequiredViewAsType(source, R.id.txt_sign_score, "field 'txt_sign_score'", TextView.class);
    target.mMainRl = Utils.findRequiredViewAsType(source, R.id.m_main_rl, "field 'mMainRl'", RelativeLayout.class);
    target.mcalendarLl = Utils.findRequiredViewAsType(source, R.id.m_calendar_ll, "field 'mcalendarLl'", LinearLayout.class);
    target.txt_no_sign_num = Utils.findRequiredViewAsType(source, R.id.txt_no_sign_num, "field 'txt_no_sign_num'", TextView.class);
    target.txt_yes_sgin_num = Utils.findRequiredViewAsType(source, R.id.txt_yes_sgin_num, "field 'txt_yes_sgin_num'", TextView.class);
    target.signDate = Utils.findRequiredViewAsType(source, R.id.signDate, "field 'signDate'", SignDate.class);
    // tv_gz is both stored on the activity and made clickable, so one lookup serves both; the
    // description names the field and the method for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onViewClicked'");
    target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContinueSignTv = Utils.findRequiredViewAsType(source, R.id.m_go_on_sign_tv, "field 'mContinueSignTv'", TextView.class);
    // txt_sign and img_left2 are wired only for clicks and never stored on the activity; all three
    // clicks reach the same onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_sign, "method 'onViewClicked'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left2, "method 'onViewClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.txt_sign_score = null;
    target.mMainRl = null;
    target.mcalendarLl = null;
    target.txt_no_sign_num = null;
    target.txt_yes_sgin_num = null;
    target.signDate = null;
    target.tv_gz = null;
    target.mContinueSignTv = null;

    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
