/*
 * Extends BaseView; success receives a dataType string and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISearchListView extends BaseView {

        void success(String dataType);

        void error(String error);
}
