/*
 * Loads a user's notices of one type from apiServer and keeps them in mNoticeListData, the list
 * the NoticeAdapter is built on. initAdapter must run before querySystemNoticeList, because a
 * non-empty result notifies mNoticeAdapter. Each result is appended to the stored list and then
 * reported to the view, with a flag saying whether more may follow.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.NoticeListDataBean;
import com.talmevan.baselib.model.NoticeListDataModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class INoticePresenter extends BasePresenter<INoticeView> {

    private final INoticeView iNoticeView;
    /**
     * Public so the activity can read rows on click and clear them on refresh.
     */
    public List<NoticeListDataBean.NoticeListData> mNoticeListData = new ArrayList();
    public NoticeAdapter mNoticeAdapter;

    public INoticePresenter(INoticeView iNoticeView, Context context) {
        super(iNoticeView, context);
        this.iNoticeView = iNoticeView;
    }

    public void initAdapter(RecyclerView mNoticeRv) {
        // The adapter is built over mNoticeListData, which later queries append to.
        mNoticeAdapter = new NoticeAdapter(mNoticeListData);
        mNoticeRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        mNoticeRv.setAdapter(mNoticeAdapter);
    }

    public void querySystemNoticeList(int userId, String type) {
        //按用户id和类型查询通知列表
        addDisposable(apiServer.querySystemNoticeList(userId, type), new BaseObserver<NoticeListDataModel>(view, true) {
            @Override
            public void onSuccess(NoticeListDataModel noticeListDataModel) {
                Log.d("BasePresenter", "onSuccess  JSON.toJSONString(noticeListDataModel): " + JSON.toJSONString(noticeListDataModel));
                // An empty result is reported with hasMor false, and nothing is appended.
                boolean listEmpty = (ListUtil.isListEmpty(noticeListDataModel.getData().getList()));
                boolean hasMor;
                if (listEmpty) {
                    iNoticeView.success(noticeListDataModel.getData().getList(), false);
                } else {
                    // A full batch of 10 rows means more may follow: 10 rows gives hasMor true, 7
                    // rows gives false.
                    if (noticeListDataModel.getData().getList().size() == 10){
                        hasMor = true;
                    }else {
                        hasMor = false;
                    }
                    // The list is grown and the adapter notified before the view is told, so the
                    // view's emptiness check on mNoticeListData already sees the new rows.
                    mNoticeListData.addAll(noticeListDataModel.getData().getList());
                    mNoticeAdapter.notifyDataSetChanged();
                    iNoticeView.success(noticeListDataModel.getData().getList(), hasMor);
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("BasePresenter", "onError: 请求失败");
                // Failures only forward the message; the stored list is left as it was.
                iNoticeView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
