/*
 * Looks up the two text fields, the picture list and the commit view and assigns them to the
 * activity. It also routes commit clicks to onViewClicked, then clears the fields and detaches the
 * listener on unbind.
 */
package com.talmevan.sharedecorations.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class PushFriendCircleActivity_ViewBinding implements Unbinder {
  private PushFriendCircleActivity target;

  private View mCommitView;

  public PushFriendCircleActivity_ViewBinding(PushFriendCircleActivity target) {
    // The single-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PushFriendCircleActivity_ViewBinding(final PushFriendCircleActivity target, View source) {
    this.target = target;

    target.mCommentContentEt = Utils.findRequiredViewAsType(source, R.id.m_comment_content_et, "field 'mCommentContentEt'", EditText.class);
    target.mPicRv = Utils.findRequiredViewAsType(source, R.id.m_pic_rv, "field 'mPicRv'", RecyclerView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.m_address_et, "field 'mAddressEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.m_commit_v, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_v, "field 'mCommitTv'", TextView.class);
    // Keeps the commit view so unbind can remove its listener after the target is released.
    mCommitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not submit the
    // post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PushFriendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentContentEt = null;
    target.mPicRv = null;
    target.mAddressEt = null;
    target.mCommitTv = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // already cleared.
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
