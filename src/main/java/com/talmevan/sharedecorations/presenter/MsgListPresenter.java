/*
 * Loads designer pages for a city and the stored coordinates, and appends one row per designer to
 * msgList, the same list object the adapter from initListAdapter shows. Each page goes to the view
 * through styleListList, together with a flag for whether more pages may follow.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.MsgListBean;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.MsgListAdapter;
import com.talmevan.sharedecorations.contract.IMsgListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a message list page. It pages through the designers of the city; MsgListBean
 * carries no fields, so each designer gives one row of the (blank) message layout.
 */
public class MsgListPresenter extends BasePresenter<IMsgListView> {

    /**
     * Created by initListAdapter. Until that method runs, this field is null.
     */
    public MsgListAdapter adapter;
    /**
     * Shared by reference with the adapter, so rows added here are what the adapter holds.
     */
    public List<MsgListBean> msgList = new ArrayList<>();
    IMsgListView iMsgListView;

    public MsgListPresenter(IMsgListView view, Context context) {
        super(view, context);
        this.iMsgListView = view;
    }

    public void initListAdapter(RecyclerView recyclerView) {
        adapter = new MsgListAdapter(msgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pages add to msgList without clearing it; a full page of 10 means more may follow.
     */
    public void findDesigner(String city, int pageNum) {
        // Both coordinates default to "" when none is stored. They are passed to the server as
        // longitude first, then latitude.
        String lat = SPUtil.get("latitude", "").toString();
        String lng = SPUtil.get("longitude", "").toString();
        addDisposable(apiServer.findDesigner(city, pageNum, lng, lat), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel model) {
                List<MsgListBean> page = new ArrayList<>();
                // If data is null or the designer list is empty, the page stays empty. It is still
                // reported, with the more flag false.
                if (model.getData() != null && !ListUtil.isListEmpty(model.getData().getDesigners())) {
                    for (int i = 0; i < model.getData().getDesigners().size(); i++) {
                        page.add(new MsgListBean());
                    }
                }
                msgList.addAll(page);
                // The flag compares the page size with 10. For example, 10 designers gives true
                // and 7 gives false.
                iMsgListView.styleListList(page, page.size() == 10);
            }

            @Override
            public void onError(String msg) {
                iMsgListView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
