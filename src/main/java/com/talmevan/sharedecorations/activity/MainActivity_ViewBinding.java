/*
 * Binds MainActivity's views from a root view. It stores the container and the three home, message
 * and mine radio buttons in the activity's fields, and wires all five tab buttons to onViewClicked
 * through debouncing click listeners. The view fields keep each clicked view so unbind can later
 * remove its listener. unbind clears fields and listeners once, and a second call throws.
 */
package com.talmevan.sharedecorations.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090327;

  private View view7f090328;

  private View view7f090329;

  private View view7f09032a;

  private View view7f090326;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, as
    // MainActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has the wrong type, naming
    // the quoted field or method in the message.
    target.fragments = Utils.findRequiredViewAsType(source, R.id.fragments, "field 'fragments'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    view7f090327 = view;
    // The debouncing listener ignores a click that follows another before it re-enables itself, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_msg, "field 'rbMsg' and method 'onViewClicked'");
    target.rbMsg = Utils.castView(view, R.id.rb_msg, "field 'rbMsg'", RadioButton.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rb_video and rb_friend have no activity fields, so only their listeners are set and their
    // views kept.
    view = Utils.findRequiredView(source, R.id.rb_video, "method 'onViewClicked'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_friend, "method 'onViewClicked'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target just after this check means any later unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragments = null;
    target.rbHome = null;
    target.rbMsg = null;
    target.rbMy = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity.
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
