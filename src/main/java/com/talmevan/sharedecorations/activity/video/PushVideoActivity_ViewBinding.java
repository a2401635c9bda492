/*
 * ButterKnife binder for PushVideoActivity that binds the preview image and the publish text and
 * sends clicks on both to onViewClicked, which tells them apart by view id.
 */
package com.talmevan.sharedecorations.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class PushVideoActivity_ViewBinding implements Unbinder {
  private PushVideoActivity target;

  private View mVideoIvView;

  private View mPushTvView;

  public PushVideoActivity_ViewBinding(PushVideoActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PushVideoActivity_ViewBinding(final PushVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_video_iv, "field 'mVideoIv' and method 'onViewClicked'");
    target.mVideoIv = Utils.castView(view, R.id.m_video_iv, "field 'mVideoIv'", ImageView.class);
    // The view is kept apart from the target field so that unbind can still detach its listener
    // after clearing that field.
    mVideoIvView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_push_tv, "field 'mPushTv' and method 'onViewClicked'");
    target.mPushTv = Utils.castView(view, R.id.m_push_tv, "field 'mPushTv'", TextView.class);
    mPushTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoIv = null;
    target.mPushTv = null;

    // Removing the listeners keeps the views from still calling into the activity.
    mVideoIvView.setOnClickListener(null);
    mVideoIvView = null;
    mPushTvView.setOnClickListener(null);
    mPushTvView = null;
  }
}
