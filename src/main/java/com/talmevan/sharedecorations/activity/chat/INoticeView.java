/*
 * Callbacks through which INoticePresenter reports a loaded notice batch or a failure.
 */
package com.talmevan.sharedecorations.activity.chat;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.NoticeListDataBean;

import java.util.List;

public interface INoticeView extends BaseView {
    /**
     * hasMor is true only when the batch held exactly 10 rows.
     */
    void success(List<NoticeListDataBean.NoticeListData> dataBeans, boolean hasMor);

    void error(String msg);

}
