/*
 * Connects LoginActivity's fields and its click handler to views found under a root view, and
 * disconnects them again. The one-argument constructor uses the window's decor view as that root.
 * Each clickable view gets a DebouncingOnClickListener that forwards to onViewClicked, and is kept
 * in a field of its own so unbind can remove the listener. Lookups are required: a missing id or a
 * wrong view type throws, and the quoted description names the field or method in the error.
 * unbind can run once; a second call throws IllegalStateException.
 */
package com.talmevan.sharedecorations.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; the privacy policy view has no
   * activity field, so this is its only reference.
   */
  private View ibPersonView;
  private View ibBusinessView;
  private View tvRegisterView;
  private View tvLoginView;
  private View buttonBackwardView;
  private View btnSenSmsView;
  private View txtPrivacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as root means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_person, "field 'ibPerson' and method 'onViewClicked'");
    target.ibPerson = Utils.castView(view, R.id.ib_person, "field 'ibPerson'", Button.class);
    ibPersonView = view;
    // The forwarded view lets onViewClicked switch on its id, so every clickable view here shares
    // that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_business, "field 'ibBusiness' and method 'onViewClicked'");
    target.ibBusiness = Utils.castView(view, R.id.ib_business, "field 'ibBusiness'", Button.class);
    ibBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no extra field kept.
    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slLogin = Utils.findRequiredViewAsType(source, R.id.sl_login, "field 'slLogin'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPswTitle = Utils.findRequiredViewAsType(source, R.id.ll_psw_title, "field 'llPswTitle'", LinearLayout.class);
    target.llLoginName = Utils.findRequiredViewAsType(source, R.id.ll_login_name, "field 'llLoginName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_backward1, "field 'buttonBackward' and method 'onViewClicked'");
    target.buttonBackward = Utils.castView(view, R.id.button_backward1, "field 'buttonBackward'", TextView.class);
    buttonBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sen_sms, "field 'btn_sen_sms' and method 'onViewClicked'");
    target.btn_sen_sms = Utils.castView(view, R.id.btn_sen_sms, "field 'btn_sen_sms'", TextView.class);
    btnSenSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached here; the description names just the method because no
    // field is bound.
    view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "method 'onViewClicked'");
    txtPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target before clearing it lets a second unbind call fail here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.ibPerson = null;
    target.ibBusiness = null;
    target.rlSplash = null;
    target.etPhone = null;
    target.etPsw = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.slLogin = null;
    target.tvTitle = null;
    target.llPswTitle = null;
    target.llLoginName = null;
    target.buttonBackward = null;
    target.btn_sen_sms = null;

    // Each listener refers to target, so detaching it stops the views from keeping the activity
    // reachable.
    ibPersonView.setOnClickListener(null);
    ibPersonView = null;
    ibBusinessView.setOnClickListener(null);
    ibBusinessView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    buttonBackwardView.setOnClickListener(null);
    buttonBackwardView = null;
    btnSenSmsView.setOnClickListener(null);
    btnSenSmsView = null;
    txtPrivacyPolicyView.setOnClickListener(null);
    txtPrivacyPolicyView = null;
  }
}
