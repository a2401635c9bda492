/*
 * Drives a vertically scrolling list of decorator entries for the logged-in user, loaded page by
 * page from the server. initStylistAdapter binds the RecyclerView to an adapter over the shared
 * decorators list and opens a full image view when a clickable part of a row is tapped.
 * myDecorator fetches one page filtered by audit status, appends it to decorators and passes that
 * page to the view with a flag saying whether another page may follow. decorators is only ever
 * appended to here, and nothing in this class clears it.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyDecoratorBean;
import com.talmevan.baselib.model.MyDecoratorBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.ShopsMySendFitmentListAdapter;
import com.talmevan.sharedecorations.contract.IShopsMySendFitmentListView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopsMySendFitmentListPresenter extends BasePresenter<IShopsMySendFitmentListView> {

    public ShopsMySendFitmentListAdapter shopsListAdapter;
    /**
     * Backing list shared with the adapter; myDecorator appends each loaded page, and the click
     * handler looks entries up by row position, so its order must match the rows shown.
     */
    public List<MyDecoratorBean.DecoratorListBean> decorators = new ArrayList<>();
    IShopsMySendFitmentListView iShopsListView;
    public ShopsMySendFitmentListPresenter(IShopsMySendFitmentListView view, Context context) {
        super(view, context);
        this.iShopsListView = view;
    }




    //装修列表
    public void initStylistAdapter(RecyclerView recyclerView) {

        shopsListAdapter = new ShopsMySendFitmentListAdapter(decorators);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //返回true:列表可滚动，返回false：列表不可滚动

                return true;
            }
        };
        //垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopsListAdapter);
        // Fires for clickable child views inside a row; the position is used to index decorators,
        // the same list the adapter was built on.
        shopsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // The stored header is a path relative to AppSettings.FILE_HOST; the same full
                // address goes under both extra keys.
                intent.putExtra("pic_path", AppSettings.FILE_HOST+decorators.get(position).getDecoratorHeader());
                intent.putExtra("path",AppSettings.FILE_HOST+decorators.get(position).getDecoratorHeader());
                context.startActivity(intent);
            }
        });

    }

    //装修列表
    public void myDecorator(String auditStatus, int pageNum) {
        // The logged-in user is read back as JSON from preferences, where SplashPresenter's login
        // stores it; its id selects whose entries are loaded.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myDecorator(String.valueOf(loginUserBean.getId()),auditStatus,pageNum), new BaseObserver<MyDecoratorBeanModel>(view, true) {
            @Override
            public void onSuccess(MyDecoratorBeanModel myDecoratorBeanModel) {
                // Only a page of exactly 10 items marks that more may follow: 10 items gives true,
                // 7 gives false, and more than 10 also leaves it false.
                boolean hasNext = false;
                // On an empty page the view is still called, with hasNext false, and nothing is
                // appended.
                if (ListUtil.isListEmpty(myDecoratorBeanModel.getData().getDecoratorList())) {
                    iShopsListView.list(myDecoratorBeanModel.getData().getDecoratorList(),hasNext);
                    return;
                }
                if (myDecoratorBeanModel.getData().getDecoratorList().size()==10){
                    hasNext = true;
                }else if (myDecoratorBeanModel.getData().getDecoratorList().size()<10){
                    hasNext = false;
                }
                // Appended before the view is called, so decorators already holds this page; the
                // view receives only the new page, not the whole list.
                decorators.addAll(myDecoratorBeanModel.getData().getDecoratorList());
                iShopsListView.list(myDecoratorBeanModel.getData().getDecoratorList(),hasNext);

            }

            @Override
            public void onError(String error) {
                iShopsListView.error(error);
            }
        });
    }

    @Override
    public void onDestroy() {

    }



}
