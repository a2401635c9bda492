/*
 * Drives a material list screen. It binds a vertical RecyclerView to the shared list, appends each
 * page of the logged-in user's materials to that list, and sends a per-item request whose success
 * is reported without touching the list. initStylistAdapter should run before data arrives,
 * because the adapter is built on the same list object that myMaterial later appends to. The
 * adapter is never notified here, so redrawing is left to the view's success callback. Every
 * network result reaches the view only through success or error.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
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
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.baselib.model.MyMaterialBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.MsgMaterialAdapter;
import com.talmevan.sharedecorations.contract.IMsgMaterialView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgMaterialPresenter extends BasePresenter<IMsgMaterialView> {
    /**
     * Backing data for the adapter. It only grows, one page per successful load, and nothing in
     * this class clears it.
     */
    public List<MyMaterialBean.MaterialListBean> list = new ArrayList<>();
    IMsgMaterialView iMsgMaterialView;
    public MsgMaterialAdapter adapter;

    public MsgMaterialPresenter(IMsgMaterialView view, Context context) {
        super(view, context);
        this.iMsgMaterialView = view;
    }

    /**
     * 设计师适配器
     */
    public void initStylistAdapter(RecyclerView recyclerView) {
        adapter = new MsgMaterialAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The orientation is set to vertical explicitly, which is also the default for a
        // LinearLayoutManager.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both extras carry the same full URL, built as FILE_HOST plus the item's
                // thumbnail path. position indexes list, so list must stay in step with the rows
                // the adapter shows.
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("pic_path", AppSettings.FILE_HOST + list.get(position).getThumbnail());
                intent.putExtra("path", AppSettings.FILE_HOST + list.get(position).getThumbnail());
                context.startActivity(intent);
            }
        });

    }

    /**
     * 我的素材 列表查询
     */
    public void myMaterial(String auditStatus, int page) {
        // The user id comes from the stored login record, which is parsed from JSON on every call.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myMaterial(String.valueOf(loginUserBean.getId()), auditStatus, page), new BaseObserver<MyMaterialBeanModel>(view, true) {
            @Override
            public void onSuccess(MyMaterialBeanModel myMaterialBeanModel) {
                // An empty page is passed on with false, and nothing is appended to list.
                if (ListUtil.isListEmpty(myMaterialBeanModel.getData().getMaterialList())) {
                    iMsgMaterialView.success(myMaterialBeanModel.getData().getMaterialList(), false);
                } else {
                    int size = 0;
                    // Both branches give size the page length. A page of exactly 10 counts as
                    // full, so only then is true passed on: 10 items give true, 7 give false.
                    if (myMaterialBeanModel.getData().getMaterialList().size() == 10) {
                        size = myMaterialBeanModel.getData().getMaterialList().size();
                    } else {
                        size = myMaterialBeanModel.getData().getMaterialList().size();
                    }
                    // The page is appended before the view is told, so list already holds the new
                    // rows when success runs.
                    list.addAll(myMaterialBeanModel.getData().getMaterialList());
                    iMsgMaterialView.success(myMaterialBeanModel.getData().getMaterialList(), size == 10 ? true : false);
                }
            }

            @Override
            public void onError(String message) {
                iMsgMaterialView.error(message);
            }
        });
    }

    /**
     * Uses a top coupon on one material (useType "1") for the logged-in user and only reports
     * plain success; the list is left untouched.
     */
    public void myZd(String useType, String tableId) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The response body is ignored. Only the view's no-argument success is called, and list is
        // left as it is.
        addDisposable(apiServer.myZd(String.valueOf(loginUserBean.getId()), useType, tableId), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                iMsgMaterialView.success();
            }

            @Override
            public void onError(String message) {
                iMsgMaterialView.error(message);
            }
        });
    }

    /**
     * Left empty, since this presenter holds nothing of its own to release.
     */
    @Override
    public void onDestroy() {

    }
}
