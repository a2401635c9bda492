/*
 * ButterKnife binder for VideoDetailActivity that fills five view fields and routes clicks on the
 * start and back icons to onViewClicked; unbind reverses both.
 */
package com.talmevan.sharedecorations.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View mVideoStartIvView;

  private View mBackIvView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click handling.
    target.mVideoVv = Utils.findRequiredViewAsType(source, R.id.m_video_vv, "field 'mVideoVv'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.m_video_start_iv, "field 'mVideoStartIv' and method 'onViewClicked'");
    target.mVideoStartIv = Utils.castView(view, R.id.m_video_start_iv, "field 'mVideoStartIv'", ImageView.class);
    // Kept so unbind can remove the listener after the field is cleared.
    mVideoStartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mheadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mheadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mLookTv = Utils.findRequiredViewAsType(source, R.id.m_look_tv, "field 'mLookTv'", TextView.class);
    // The back icon has no field in the activity, so this kept reference is the only handle on it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoVv = null;
    target.mVideoStartIv = null;
    target.mheadIv = null;
    target.mNameTv = null;
    target.mLookTv = null;

    // Detaching both listeners stops the views from calling back into the activity.
    mVideoStartIvView.setOnClickListener(null);
    mVideoStartIvView = null;
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
