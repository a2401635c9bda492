/*
 * Loads demand entries page by page and shows them in a list that does not scroll by itself.
 * initStylistAdapter binds the RecyclerView to an adapter over the shared demands list. myDemand
 * fetches a page, appends it to demands and passes that page and a has-more flag to the view.
 * demands is only appended to here, so it grows across calls.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.ShopsMyDemandBean;
import com.talmevan.baselib.model.ShopsMyDemandBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.ShopsSendNeddAdapter;
import com.talmevan.sharedecorations.contract.IShopsSendNeedView;

import java.util.ArrayList;
import java.util.List;

public class ShopsSendNeedPresenter extends BasePresenter<IShopsSendNeedView> {


    IShopsSendNeedView iSendNeedView;
    public ShopsSendNeddAdapter shopsSendNeedAdapter;
    /**
     * Shared with the adapter; each loaded page is added to the end, so it accumulates across
     * calls to myDemand.
     */
    public List<ShopsMyDemandBean.DemandListBean> demands = new ArrayList<>();
    public ShopsSendNeedPresenter(IShopsSendNeedView view, Context context) {
        super(view, context);
        this.iSendNeedView = view;
    }




    //需求列表
    public void initStylistAdapter(RecyclerView recyclerView) {

        shopsSendNeedAdapter = new ShopsSendNeddAdapter(demands);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            // Returning false means this RecyclerView never scrolls vertically by itself.
            @Override
            public boolean canScrollVertically() {
                //返回true:列表可滚动，返回false：列表不可滚动
                return false;
            }
        };
        //垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopsSendNeedAdapter);

    }

    //需求列表
    public void myDemand(int pageNum) {

        // Unlike the decorator list, no user id is sent; the request takes only the page number.
        addDisposable(apiServer.userDemand(pageNum), new BaseObserver<ShopsMyDemandBeanModel>(view, true) {
            @Override
            public void onSuccess(ShopsMyDemandBeanModel shopsMyDemandBeanModel) {
                // A page of exactly 10 means another page may exist, so 10 gives true and 4 gives
                // false; an empty page returns early with false and appends nothing.
                boolean hasNext = false;
                if (ListUtil.isListEmpty(shopsMyDemandBeanModel.getData().getDemandList())) {
                    iSendNeedView.styleListList(shopsMyDemandBeanModel.getData().getDemandList(),hasNext);
                    return;
                }
                if (shopsMyDemandBeanModel.getData().getDemandList().size()==10){
                    hasNext = true;
                }else if (shopsMyDemandBeanModel.getData().getDemandList().size()<10){
                    hasNext = false;
                }
                // Appended before the view callback, which is given only this page.
                demands.addAll(shopsMyDemandBeanModel.getData().getDemandList());
                iSendNeedView.styleListList(shopsMyDemandBeanModel.getData().getDemandList(),hasNext);

            }

            @Override
            public void onError(String error) {
                iSendNeedView.error(error);
            }
        });
    }

    @Override
    public void onDestroy() {

    }



}
