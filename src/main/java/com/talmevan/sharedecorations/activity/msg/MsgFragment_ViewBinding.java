/*
 * Connects MsgFragment's view fields to the views of an inflated layout, routes clicks on five of
 * them into MsgFragment.onViewClicked, and undoes both on unbind. The constructor looks up each
 * view by id and writes it straight into the fragment's package-private fields, so the layout must
 * contain all eight ids. Each clickable view is also kept in a private field so unbind can detach
 * its listener. After one unbind the binding is spent, and a second call throws.
 */
package com.talmevan.sharedecorations.activity.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here is how a repeated unbind is detected.
   */
  private MsgFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View lookDesignersClickView;

  private View decorationMaterialsClickView;

  private View lookWorkerClickView;

  private View customerDemandClickView;

  private View businessClickView;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the description string, so a layout
    // missing this view fails at bind time rather than with a null later.
    view = Utils.findRequiredView(source, R.id.msg_look_designers, "field 'msg_look_designers' and method 'onViewClicked'");
    target.msg_look_designers = Utils.castView(view, R.id.msg_look_designers, "field 'msg_look_designers'", TextView.class);
    lookDesignersClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_decoration_materials, "field 'msg_decoration_materials' and method 'onViewClicked'");
    target.msg_decoration_materials = Utils.castView(view, R.id.msg_decoration_materials, "field 'msg_decoration_materials'", TextView.class);
    decorationMaterialsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_look_worker, "field 'msg_look_worker' and method 'onViewClicked'");
    target.msg_look_worker = Utils.castView(view, R.id.msg_look_worker, "field 'msg_look_worker'", TextView.class);
    lookWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_customer_demand, "field 'msg_customer_demand' and method 'onViewClicked'");
    target.msg_customer_demand = Utils.castView(view, R.id.msg_customer_demand, "field 'msg_customer_demand'", TextView.class);
    customerDemandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so one call looks each up and casts it, and none is
    // kept here.
    target.msg_title = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msg_title'", TextView.class);
    target.layout_switch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layout_switch'", LinearLayout.class);
    target.msg_switch = Utils.findRequiredViewAsType(source, R.id.msg_switch, "field 'msg_switch'", TextView.class);
    // The business row is bound as a LinearLayout, yet its clicks go to the same handler as the
    // four text tabs.
    view = Utils.findRequiredView(source, R.id.layout_business, "field 'layout_business' and method 'onViewClicked'");
    target.layout_business = Utils.castView(view, R.id.layout_business, "field 'layout_business'", LinearLayout.class);
    businessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // Guards against a second unbind, after which the click-view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released while the fragment object lives
    // on.
    target.msg_look_designers = null;
    target.msg_decoration_materials = null;
    target.msg_look_worker = null;
    target.msg_customer_demand = null;
    target.msg_title = null;
    target.layout_switch = null;
    target.msg_switch = null;
    target.layout_business = null;

    // Each listener is removed before its view reference is dropped. The listener captures the
    // fragment, so leaving it attached would keep the fragment reachable from the view.
    lookDesignersClickView.setOnClickListener(null);
    lookDesignersClickView = null;
    decorationMaterialsClickView.setOnClickListener(null);
    decorationMaterialsClickView = null;
    lookWorkerClickView.setOnClickListener(null);
    lookWorkerClickView = null;
    customerDemandClickView.setOnClickListener(null);
    customerDemandClickView = null;
    businessClickView.setOnClickListener(null);
    businessClickView = null;
  }
}
