/*
 * Marker view interface for the notice detail screen.
 */
package com.talmevan.sharedecorations.activity.chat;

import com.talmevan.baselib.base.BaseView;

public interface INoticeDetailView extends BaseView {
}
