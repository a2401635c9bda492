/*
 * Wires a VideoFragment to its views: the constructor looks up the list and the refresh layout by
 * id and stores them in the fragment's fields, then sends debounced taps on the push-video view to
 * the fragment's onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listener, and it may run only once per binding.
 */
package com.talmevan.sharedecorations.activity.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    /**
     * Kept only so that unbind can remove the click listener it attached to this view.
     */
    private View view7f090298;

    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.m_video_rv, "field 'mVideoRv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipes, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.m_push_video_tv, "method 'onViewClicked'");
        view7f090298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoRv = null;
        target.swipeRefreshLayout = null;

        view7f090298.setOnClickListener(null);
        view7f090298 = null;

    }
}
