/*
 * Loads a designer's details and shows their cases in a two-column grid, along with a banner of
 * images. designerInfo fetches the designer and passes the data to the view. It then appends the
 * case list to caseListBeans and refreshes the adapter that initAdapter built, so initAdapter must
 * run before a response arrives. initBanner sets the indicator icons, padding and pages for a
 * given banner.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.StyleDetailBean;
import com.talmevan.baselib.model.StyleDetailModel;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.BannerViewPagerHolder;
import com.talmevan.sharedecorations.adpater.StyleCaseListAdapter;
import com.talmevan.sharedecorations.contract.IStyleDetailsView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class StyleDetailsPresenter extends BasePresenter<IStyleDetailsView> {


    private MZBannerView banner;

    IStyleDetailsView iStyleDetailsView;

    /**
     * Shared with the adapter; designerInfo appends to it, so each call adds the designer's cases
     * again.
     */
    public List<StyleDetailBean.DesignerBean.CaseListBean> caseListBeans = new ArrayList<>();

    public StyleCaseListAdapter styleCaseListAdapter;

    public StyleDetailsPresenter(IStyleDetailsView view, Context context) {
        super(view, context);
        this.iStyleDetailsView = view;



    }

    public void setBanner(MZBannerView banner) {
        this.banner = banner;
    }

    public void designerInfo(String designerId) {
        addDisposable(apiServer.designerInfo(designerId), new BaseObserver<StyleDetailModel>(view, true) {
            @Override
            public void onSuccess(StyleDetailModel styleDetailModel) {
                if (styleDetailModel.getData()!=null){
                    iStyleDetailsView.showDetail(styleDetailModel.getData());
                    // Appended after showDetail, then notifyDataSetChanged makes the grid redraw
                    // with the new rows.
                    caseListBeans.addAll(styleDetailModel.getData().getDesigner().getCaseList());
                    styleCaseListAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(String error) {
                iStyleDetailsView.error(error);
            }
        });
    }

    public void initAdapter(RecyclerView recyclerView) {
        styleCaseListAdapter = new StyleCaseListAdapter(caseListBeans);

        // Vertical scrolling is turned off for the grid, so it never scrolls by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // A new spacing decoration of 10 is added each time initAdapter is called.
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(styleCaseListAdapter);
    }

    public void initBanner(MZBannerView mBanner, List<String> images) {
        // Selected and unselected page markers are drawn from these two drawables.
        mBanner.setIndicatorRes(R.drawable.selected_radius, R.drawable.unselected_radius);
        mBanner.setIndicatorPadding(10, 0, 10, 0);
        // The factory returns a new holder each time the banner asks for one.
        mBanner.setPages(images, () -> new BannerViewPagerHolder());
    }


    @Override
    public void onDestroy() {

    }


}
