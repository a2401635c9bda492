/*
 * Loads the signed-in user's published demands page by page and shows them in a vertical
 * RecyclerView. initStylistAdapter binds SendNeddListAdapter to the same demands list that
 * myDemand appends each non-empty page to, and a tap on an item child opens ImageActivity with
 * that item's logo URL. Each page also goes to ISendNeedListView.styleListLists with a flag saying
 * whether another page may follow, and request errors go to its error method.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyDemandListBean;
import com.talmevan.baselib.model.MyDemandListModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.SendNeddListAdapter;
import com.talmevan.sharedecorations.contract.ISendNeedListView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的列表的表示层
 */

public class SendNeedListPresenter extends BasePresenter<ISendNeedListView> {
    /**
     * Shared backing list: the adapter reads it and the click handler indexes it by row position,
     * so its order must match the adapter's rows.
     */
    public List<MyDemandListBean.DemandListBean> demands = new ArrayList<>();
    public SendNeddListAdapter sendNeedListAdapter;
    ISendNeedListView iSendNeedListView;

    public SendNeedListPresenter(ISendNeedListView view, Context context) {
        super(view, context);
        iSendNeedListView = view;
    }

    //适配器
    public void initStylistAdapter(RecyclerView view) {
        // The adapter is built on demands itself rather than a copy, so pages appended later in
        // myDemand appear once the adapter is refreshed.
        sendNeedListAdapter = new SendNeddListAdapter(demands);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling stays on, unlike the fixed lists in SendStylePresenter.
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(sendNeedListAdapter);
        sendNeedListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // Both extras carry the same full URL, FILE_HOST followed by the item's logo path;
                // position indexes demands directly.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + demands.get(position).getLogo());
                intent.putExtra("path", AppSettings.FILE_HOST + demands.get(position).getLogo());
                context.startActivity(intent);
            }
        });
    }

    //获取我的发布列表
    public void myDemand(String city, int pageNumber) {
        // The user id sent with the request comes from the login JSON that SpDataUtils keeps.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Location falls back to an empty string when none was saved and is sent as text.
        String latitude = SPUtil.get("latitude", "").toString();
        String longitude = SPUtil.get("longitude", "").toString();
        // Arguments go in the order city, user id, page, longitude, latitude; note longitude comes
        // before latitude.
        addDisposable(apiServer.myDemandList(city, String.valueOf(loginUserBean.getId()), pageNumber, longitude, latitude), new BaseObserver<MyDemandListModel>(view, true) {
            @Override
            public void onSuccess(MyDemandListModel myDemandListModel) {
                // An empty page leaves demands untouched and tells the view there is nothing
                // more to load.
                if (ListUtil.isListEmpty(myDemandListModel.getData().getDemandList())) {
                    iSendNeedListView.styleListLists(myDemandListModel.getData().getDemandList(), false);
                } else {
                    // Exactly 10 items is taken as a full page, so the view is told more may
                    // follow; a page of 7 items sets the flag to false.
                    boolean isAddMore = myDemandListModel.getData().getDemandList().size() == 10;
                    demands.addAll(myDemandListModel.getData().getDemandList());
                    iSendNeedListView.styleListLists(myDemandListModel.getData().getDemandList(), isAddMore);
                }
            }

            @Override
            public void onError(String msg) {
                // Failures do not change demands; the message is passed to the view.
                iSendNeedListView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }


}
