/*
 * Loads the signed-in user's designer entries page by page, filtered by audit status, into a
 * vertical list. Each non-empty page is appended to designers and given to the view with a flag
 * that is true only for a full page of 10; an empty page gives false and adds nothing. Tapping a
 * child view of a row opens ImageActivity on that designer's header image, found by position in
 * designers.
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
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.ShopsMySendDesignerListAdapter;
import com.talmevan.sharedecorations.contract.IShopsMySendDesignerListView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品
 */
public class ShopsMySendDesignerListPresenter extends BasePresenter<IShopsMySendDesignerListView> {
    public ShopsMySendDesignerListAdapter shopsListAdapter;
    /**
     * All pages loaded so far; nothing in this class clears it, so a reload from page one needs it
     * emptied elsewhere.
     */
    public List<MyDesignerBean.DesignerListBean> designers = new ArrayList<>();
    IShopsMySendDesignerListView iShopsListView;

    public ShopsMySendDesignerListPresenter(IShopsMySendDesignerListView iShopsListView, Context context) {
        super(iShopsListView, context);
        this.iShopsListView = iShopsListView;
    }

    public void initStylistAdapter(RecyclerView recyclerView) {
        shopsListAdapter = new ShopsMySendDesignerListAdapter(designers);
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //可滑动
                return true;
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shopsListAdapter);

        shopsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // pic_path and path carry the same full address: FILE_HOST followed by the
                // designer's header path.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + designers.get(position).getDesignerHeader());
                intent.putExtra("path", AppSettings.FILE_HOST + designers.get(position).getDesignerHeader());
                context.startActivity(intent);
            }
        });
    }

    public void myDesigner(String auditStatus, int page) {

        // The user id comes from the stored user JSON; auditStatus and page go to the server as
        // given.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        addDisposable(apiServer.myDesigner(String.valueOf(loginUserBean.getId()), auditStatus, page),

                new BaseObserver<BaseModel<MyDesignerBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<MyDesignerBean> myDesignerBeanBaseModel) {
                        // An empty or missing list goes to the view with false and returns before
                        // designers is touched.
                        if (ListUtil.isListEmpty(myDesignerBeanBaseModel.getData().getDesignerList())) {

                            iShopsListView.list(myDesignerBeanBaseModel.getData().getDesignerList(), false);
                            return;
                        }
                        // 满一页(10条)时认为还有更多数据
                        boolean isOk;
                        // Example: 10 designers set true, so the view may ask for the next page; 4
                        // set false.
                        if (myDesignerBeanBaseModel.getData().getDesignerList().size() == 10) {
                            isOk = true;
                        } else {
                            isOk = false;
                        }


                        designers.addAll(myDesignerBeanBaseModel.getData().getDesignerList());
                        iShopsListView.list(myDesignerBeanBaseModel.getData().getDesignerList(), isOk);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On error designers stays unchanged and the message goes to the view.
                        iShopsListView.error(errorMsg);
                    }
                });

    }

    @Override
    public void onDestroy() {

    }

}
