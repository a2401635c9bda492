/*
 * Binds RuleActivity's one TextView by id, from the window's decor view or a given root, and nulls
 * it on unbind. A second unbind throws IllegalStateException rather than clearing twice.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // The lookup fails if no view with this id is in the tree or if it is not a TextView.
    target.txt_contents = Utils.findRequiredViewAsType(source, R.id.txt_contents, "field 'txt_contents'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_contents = null;
  }
}
