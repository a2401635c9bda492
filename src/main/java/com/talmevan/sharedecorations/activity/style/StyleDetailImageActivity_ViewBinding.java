/*
 * Binds the content text view and the image list of a StyleDetailImageActivity, and routes taps on
 * tv_relation to its onViewClicked. unbind later detaches that listener and nulls the two fields.
 */
package com.talmevan.sharedecorations.activity.style;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class StyleDetailImageActivity_ViewBinding implements Unbinder {
  private StyleDetailImageActivity target;

  private View view7f0902eb;

  public StyleDetailImageActivity_ViewBinding(StyleDetailImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleDetailImageActivity_ViewBinding(final StyleDetailImageActivity target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    target.mImagesRv = Utils.findRequiredViewAsType(source, R.id.m_images_rv, "field 'mImagesRv'", RecyclerView.class);
    // The activity keeps no field for tv_relation, which is found only for its click listener. The
    // view is held in view7f0902eb so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onViewClicked'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StyleDetailImageActivity target = this.target;
    // A binding can be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mImagesRv = null;

    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
