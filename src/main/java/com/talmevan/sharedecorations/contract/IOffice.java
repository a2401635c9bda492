/*
 * Marker interface extending BaseView that adds no methods of its own.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IOffice extends BaseView {
}
