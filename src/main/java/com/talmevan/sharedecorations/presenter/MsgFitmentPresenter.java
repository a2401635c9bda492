/*
 * Lists the current user's published decorators page by page and lets them pin one with a coupon.
 * Each loaded page is appended to the shared list that the adapter shows, and the same page also
 * goes to the view together with a has-next flag. Tapping a row's child view opens the decorator's
 * head picture full size. The list is never cleared here, so a reload must clear it first.
 */
package com.talmevan.sharedecorations.presenter;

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
import com.talmevan.baselib.bean.MyDecoratorBean;
import com.talmevan.baselib.model.MyDecoratorBeanModel;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.MsgFitmentAdapter;
import com.talmevan.sharedecorations.contract.IMsgFitmentView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for my published decorators; loaded pages are appended to list, which the adapter
 * shows.
 */
public class MsgFitmentPresenter extends BasePresenter<IMsgFitmentView> {

    IMsgFitmentView iMsgFitmentView;
    public MsgFitmentAdapter adapter;
    /**
     * The adapter wraps this same instance and click positions index into it, so change it in
     * place rather than reassigning it.
     */
    public List<MyDecoratorBean.DecoratorListBean> list = new ArrayList<>();

    public MsgFitmentPresenter(IMsgFitmentView iMsgFitmentView, Context context) {
        super(iMsgFitmentView, context);
        this.iMsgFitmentView = iMsgFitmentView;
    }

    /**
     * 装修工适配器；点击头像查看大图
     */
    public void initStylistAdapter(RecyclerView recyclerView) {
        adapter = new MsgFitmentAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Returning true keeps this list scrollable on its own, unlike the fixed lists in
                // the material and member center presenters.
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // The header path is relative, so the file host is prefixed; both extras carry the
                // same URL.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + list.get(position).getDecoratorHeader());
                intent.putExtra("path", AppSettings.FILE_HOST + list.get(position).getDecoratorHeader());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 我发布的装修工（按审核状态）。Pages add to list without clearing it, so callers clear it
     * before reloading page 1.
     */
    public void myDecorator(String auditStatus, int pageNum) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myDecorator(String.valueOf(loginUserBean.getId()), auditStatus, pageNum), new BaseObserver<MyDecoratorBeanModel>(view, true) {
            @Override
            public void onSuccess(MyDecoratorBeanModel data) {
                // A missing data object and a missing decorator list are both treated as an empty
                // page.
                List<MyDecoratorBean.DecoratorListBean> decorators = data.getData() == null ? null : data.getData().getDecoratorList();
                if (ListUtil.isListEmpty(decorators)) {
                    // An empty page leaves list unchanged and tells the view there is nothing more
                    // to load.
                    iMsgFitmentView.list(new ArrayList<>(), false);
                    return;
                }
                // A full page of 10 means more may follow: 10 rows gives true, 7 gives false. When
                // the last page has exactly 10, the next request comes back empty and ends through
                // the branch above.
                boolean hasNextPage = decorators.size() == 10;
                list.addAll(decorators);
                // The view receives only the new page, while list keeps every page loaded so far.
                iMsgFitmentView.list(decorators, hasNextPage);
            }

            @Override
            public void onError(String error) {
                iMsgFitmentView.error(error);
            }
        });
    }

    /**
     * 使用置顶券置顶一条装修工信息（useType "2"）
     */
    public void myZd(String useType, String tableId) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myZd(String.valueOf(loginUserBean.getId()), useType, tableId), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel data) {
                // The reply body is not read; the view is only told that pinning worked.
                iMsgFitmentView.success();
            }

            @Override
            public void onError(String error) {
                // The list screen only stops its spinner on error, so the reason (e.g. no coupons
                // left) is shown here.
                ToastUtils.SingleToastUtil(context, error);
                iMsgFitmentView.error(error);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
