/*
 * Binds the two RecyclerView fields of BookOfficeListActivity to views found by id under a root
 * view, and sets them back to null on unbind.
 */
package com.talmevan.sharedecorations.activity.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class BookOfficeListActivity_ViewBinding implements Unbinder {
  private BookOfficeListActivity target;

  public BookOfficeListActivity_ViewBinding(BookOfficeListActivity target) {
    // With no source view, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BookOfficeListActivity_ViewBinding(BookOfficeListActivity target, View source) {
    this.target = target;

    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RecyclerView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookOfficeListActivity target = this.target;
    // The first call nulls target, so unbinding a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.rlRight = null;
  }
}
