/*
 * Lists the signed-in user's own demands page by page and lets the user view an item's logo or
 * delete an item. initStylistAdapter binds SendNeddAdapter to demands and routes child clicks by
 * view id: the icon opens ImageActivity, and the delete icon opens a confirmation dialog whose
 * confirm button calls deleteNeed. myDemand appends each non-empty page to demands and forwards it
 * to ISendNeedView.styleListList. deleteNeed only reports success or an error message to the view.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyDemandBean;
import com.talmevan.baselib.model.MyDemandBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.DeleteDialog;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.SendNeddAdapter;
import com.talmevan.sharedecorations.contract.ISendNeedView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的需求表示层
 */

public class SendNeedPresenter extends BasePresenter<ISendNeedView> {
    /**
     * Backing list shared with the adapter; click handlers read items from it by position, so it
     * must stay in adapter row order.
     */
    public List<MyDemandBean.DemandsBean> demands = new ArrayList<>();
    public SendNeddAdapter sendNeedAdapter;
    ISendNeedView iSendNeedView;

    public SendNeedPresenter(ISendNeedView view, Context context) {
        super(view, context);
        iSendNeedView = view;
    }

    //适配器
    public void initStylistAdapter(RecyclerView view) {
        // The adapter wraps demands itself, so appended pages show up once it is refreshed.
        sendNeedAdapter = new SendNeddAdapter(demands);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(sendNeedAdapter);
        sendNeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the icon and delete views are handled; a click on any other child view does
                // nothing.
                switch (view.getId()) {
                    case R.id.m_icon_iv:
                        Intent intent = new Intent(context, ImageActivity.class);
                        // The same full URL, FILE_HOST plus the item's logo path, goes into both
                        // extras.
                        intent.putExtra("pic_path", AppSettings.FILE_HOST+demands.get(position).getLogo());
                        intent.putExtra("path", AppSettings.FILE_HOST+demands.get(position).getLogo());
                        context.startActivity(intent);
                        break;
                    case R.id.m_delete_iv:
                        // The id is captured as text now, so the dialog deletes this item even if
                        // the list changes before the user confirms.
                        showDeleteDialog(String.valueOf(demands.get(position).getId()));
                        break;
                }
            }
        });
    }

    //获取我的发布
    public void myDemand(int pageNumber) {
        // User id comes from the login JSON stored by SpDataUtils.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myDemand(String.valueOf(loginUserBean.getId()), pageNumber), new BaseObserver<MyDemandBeanModel>(view, true) {
            @Override
            public void onSuccess(MyDemandBeanModel myDemandBeanModel) {
                if (ListUtil.isListEmpty(myDemandBeanModel.getData().getDemands())) {
                    iSendNeedView.styleListList(myDemandBeanModel.getData().getDemands(), false);
                } else {
                    // A page of exactly 10 items means more may follow; 4 items marks the last
                    // page.
                    boolean isAddMore = myDemandBeanModel.getData().getDemands().size() == 10;
                    demands.addAll(myDemandBeanModel.getData().getDemands());
                    iSendNeedView.styleListList(myDemandBeanModel.getData().getDemands(), isAddMore);
                }
            }

            @Override
            public void onError(String msg) {
                iSendNeedView.error(msg);
            }
        });
    }

    //撤销需求
    public void deleteNeed(String id) {
        // In this class it is called only from the dialog's confirm button, with the id of the
        // tapped item.
        addDisposable(apiServer.deleteReleaseDemand(id), new BaseObserver<BaseModel>(view,true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Success only notifies the view; demands is not changed here, so the removed
                // item stays in the list until it is refreshed.
                iSendNeedView.deleteSuccess();
            }

            @Override
            public void onError(String msg) {
                // The error message goes to the view and nothing else is changed.
                iSendNeedView.error(msg);
            }
        });
    }


    //弹窗
    private void showDeleteDialog(String id) {
        // Builds and shows the confirmation dialog in one chain; the id is captured by the confirm
        // listener.
        new DeleteDialog(context)
                .setCaption("删除需求")
                .setMessage("是否确定删除此条需求？")
                .setNegativeButton("取消", new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.white, R.color.color_12B37D,
                        new DeleteDialog.OnStatusListener() {
                            @Override
                            public void OnStatus(Dialog alertDialog) {
                                // The request starts before the dialog closes; its result arrives
                                // later through deleteNeed's observer.
                                deleteNeed(id);
                                alertDialog.dismiss();
                            }
                        }).show();
    }

    @Override
    public void onDestroy() {

    }


}
