/*
 * Loads one decorator's details and shows them, including that decorator's cases in a two-column
 * grid, and fills a banner with images. initAdapter must run before decoratorInfo succeeds,
 * because the success callback calls notifyDataSetChanged on the adapter initAdapter creates. Each
 * success appends the decorator's case list to caseListBeans, which the adapter is built from.
 * initBanner sets the indicator drawables and pages on the banner passed to it.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.DecoratorInfoBean;
import com.talmevan.baselib.model.DecoratorInfoBeanModel;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.BannerViewPagerHolder;
import com.talmevan.sharedecorations.adpater.UpfitterCaseListAdapter;
import com.talmevan.sharedecorations.contract.IUpfitterDetailsView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class UpfitterDetailsPresenter extends BasePresenter<IUpfitterDetailsView> {


    private MZBannerView banner;

    public UpfitterCaseListAdapter styleCaseListAdapter;

    /**
     * Every successful decoratorInfo call appends to this list, so loading the same id twice shows
     * its cases twice.
     */
    public List<DecoratorInfoBean.DecoratorBean.CaseListBean> caseListBeans = new ArrayList<>();
    IUpfitterDetailsView iUpfitterDetailsView;

    public UpfitterDetailsPresenter(IUpfitterDetailsView iView, Context activity) {
        super(iView, activity);
        this.iUpfitterDetailsView = iView;

    }

    public void setBanner(MZBannerView banner) {
        this.banner = banner;
    }

    public void decoratorInfo(String decoratorId) {
        addDisposable(apiServer.decoratorInfo(decoratorId), new BaseObserver<DecoratorInfoBeanModel>(view, true) {
            @Override
            public void onSuccess(DecoratorInfoBeanModel model) {
                // When data is null, nothing is shown and the grid is left unchanged.
                if (model.getData() != null) {
                    // The view gets the whole data object first; the cases are then added to the
                    // grid.
                    iUpfitterDetailsView.showDetail(model.getData());
                    caseListBeans.addAll(model.getData().getDecorator().getCaseList());
                    styleCaseListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                iUpfitterDetailsView.error(msg);
            }
        });
    }

    public void initAdapter(RecyclerView rcList) {
        // The adapter is built from caseListBeans, the list decoratorInfo appends to.
        styleCaseListAdapter = new UpfitterCaseListAdapter(caseListBeans);
        // Two columns, and canScrollVertically always returns true.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(styleCaseListAdapter);
    }


    /*
     * 设计师信息的轮播图
     * */

    public void initBanner(MZBannerView banner, List<String> images) {
        // Selected and unselected indicator drawables, with 10 padding on the left and right.
        banner.setIndicatorRes(R.drawable.selected_radius, R.drawable.unselected_radius);
        banner.setIndicatorPadding(10, 0, 10, 0);
        //设置数据
        banner.setPages(images, () -> new BannerViewPagerHolder());
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
