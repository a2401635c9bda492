/*
 * Drives a home screen with a fixed four-column content grid and three lists of designers,
 * decorators and materials, each bound to its own RecyclerView and adapter. Each init method
 * builds an adapter over one of the public fields. For the three data lists, it also routes item
 * clicks to doActivity, which opens a detail screen with the clicked item's id as a String extra.
 * getList fetches home data for a city and passes the whole Home1Model to IHome1View. Nothing in
 * this class fills the three lists.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.Home1Bean;
import com.talmevan.baselib.model.Home1Model;
import com.talmevan.baselib.weight.GridItemDecoration;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.adpater.DesignListAdapter;
import com.talmevan.sharedecorations.adpater.FitmentListAdapter;
import com.talmevan.sharedecorations.adpater.HomeContentAdapter;
import com.talmevan.sharedecorations.adpater.MaterialListAdapter;
import com.talmevan.sharedecorations.bean.HomeContentBean;
import com.talmevan.sharedecorations.contract.IHome1View;
import com.talmevan.sharedecorations.utils.HomeTitleBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home1Presenter extends BasePresenter<IHome1View> {

    /**
     * Entries come from HomeTitleBeanUtils and are set once, in initContentAdapter.
     */
    private List<HomeContentBean> homeContentBeanList;
    public HomeContentAdapter homeContentAdapter;


    public DesignListAdapter designListAdapter;
    /**
     * List handed to designListAdapter; the click handler reads ids from it by position, so it has
     * to hold the same items, in the same order, that the adapter shows.
     */
    public List<Home1Bean.DesignersBean> designers = new ArrayList<>();

    public FitmentListAdapter fitmentListAdapter;
    public List<Home1Bean.DecoratorsBean> decorators = new ArrayList<>();

    public MaterialListAdapter materialListAdapter;
    public List<Home1Bean.MaterialsBean> materials = new ArrayList<>();


    IHome1View iHome1View;


    public Home1Presenter(IHome1View iHome1View, Context context) {
        super(iHome1View, context);
        this.iHome1View = iHome1View;
    }

    public void initContentAdapter(RecyclerView rvContent) {
        homeContentBeanList = HomeTitleBeanUtils.getHomeContentBeanList();
        homeContentAdapter = new HomeContentAdapter(homeContentBeanList);
        // Four columns, with vertical scrolling disabled, so the grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(homeContentAdapter);
    }


    public void initDesignerListAdapter(RecyclerView rvDesignerList) {
        designListAdapter = new DesignListAdapter(designers);
        LinearLayoutManager designerLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // With canScrollVertically overridden to false, the orientation only sets how items are
        // laid out; the list itself does not scroll.
        designerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDesignerList.setLayoutManager(designerLayoutManager);
        rvDesignerList.setAdapter(designListAdapter);
        // The position indexes the designers field directly, and the id is sent under the key
        // "designerId".
        designListAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(StyleDetailsActvity.class,
                    String.valueOf(designers.get(position).getId()), "designerId");
        });

    }

    public void initFitmentListAdapter(RecyclerView rvFitmentList) {
        fitmentListAdapter = new FitmentListAdapter(decorators);
        LinearLayoutManager fitmentLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fitmentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFitmentList.setLayoutManager(fitmentLayoutManager);
        rvFitmentList.setAdapter(fitmentListAdapter);
        // Decorator ids are also sent under the key "designerId", not a key of their own.
        fitmentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(UpfitterDetailsActvity.class,
                    String.valueOf(decorators.get(position).getId()), "designerId");
        });
    }

    public void initMaterialListAdapter(RecyclerView rvMaterialList) {
        materialListAdapter = new MaterialListAdapter(materials);
        // Two columns; GridLayoutManager extends LinearLayoutManager, so
        // LinearLayoutManager.VERTICAL below is a valid orientation for it.
        GridLayoutManager materialLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        materialLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMaterialList.setLayoutManager(materialLayoutManager);
        rvMaterialList.addItemDecoration(new GridItemDecoration.Builder(context).margin(40, 40).verSize(30).build());
        rvMaterialList.setAdapter(materialListAdapter);
        materialListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Material ids go under the key "id", unlike the other two lists.
            doActivity(MaterialDetailActivity.class,
                    String.valueOf(materials.get(position).getId()), "id");

        });
    }

    /**
     * Only the city goes into the query map; unlike HomePresenter.getList, no coordinates are
     * sent.
     */
    public void getList(String city) {
        Map<String, String> map = new HashMap();
        map.put("city", city);
        addDisposable(apiServer.home1Data(map), new BaseObserver<Home1Model>(view, true) {
            @Override
            public void onSuccess(Home1Model home1Model) {
                // The whole model is forwarded; no field is checked for null here.
                iHome1View.success(home1Model);
            }

            @Override
            public void onError(String error) {
                iHome1View.error(error);
            }
        });
    }

    /**
     * Builds an explicit Intent for cls with one String extra, args under key, and starts it from
     * the presenter's context.
     */
    public void doActivity(Class<?> cls, String args, String key) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, args);
        context.startActivity(intent);
    }


    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
