/*
 * Runs one search across designers, decoration workers and materials, and feeds each result group
 * to its own non-scrolling list. The three group init methods must run before a search returns,
 * because the success callback notifies all three adapters. Results are written in place into the
 * presenter's public lists, which the adapters were built on. The click handlers index those same
 * lists to open a full-size picture.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.baselib.bean.SearchAllBean;
import com.talmevan.baselib.model.SearchAllModel;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.FinishingMaterialNewAdapter;
import com.talmevan.sharedecorations.adpater.FitmentManNewAdapter;
import com.talmevan.sharedecorations.adpater.SearchAllAdapter;
import com.talmevan.sharedecorations.adpater.StylistAdapter;
import com.talmevan.sharedecorations.contract.ISearchAllView;

import java.util.ArrayList;
import java.util.List;

public class SearchAllPresenter extends BasePresenter<ISearchAllView> {

    public StylistAdapter stylistAdapter; //设计师 adapter
    public FitmentManNewAdapter fitmentManAdapter; //装修工人 adapter
    public FinishingMaterialNewAdapter finishingMaterialAdapter; //装饰材料 adapter
    /**
     * Bound by initAdapter to searchAllBeans, which searchAll does not fill.
     */
    public SearchAllAdapter searchAllAdapter;

    ISearchAllView iSearchAllView;

    public List<SearchAllBean> searchAllBeans = new ArrayList<>();
    //设计师
    public List<DesignersBean> designers = new ArrayList<>();
    //装修工人
    public List<DecoratorsBean> decorators = new ArrayList<>();
    //装饰材料
    public List<MaterialsBean> materials = new ArrayList<>();

    public SearchAllPresenter(ISearchAllView iSearchAllView, Context context) {
        super(iSearchAllView, context);
        this.iSearchAllView = iSearchAllView;
    }

    /**
     * The three getters return the same list objects that searchAll refills, not copies.
     */
    public List<DesignersBean> getDesigners() {
        return designers;
    }

    public List<DecoratorsBean> getDecorators() {
        return decorators;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    @Override
    public void onDestroy() {

    }

    //初始化 adapter
    public void initAdapter(RecyclerView searchallRv) {
        searchAllAdapter = new SearchAllAdapter(searchAllBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchallRv.setLayoutManager(layoutManager);
        searchallRv.setAdapter(searchAllAdapter);
    }

    /**
     * 全部 搜索
     *
     * @param search
     */
    public void searchAll(String city, String search) {
        // Coordinates come from shared preferences and default to empty strings when never saved.
        // The API call below takes longitude before latitude.
        String latitude = SPUtil.get("latitude", "").toString();
        String longitude = SPUtil.get("longitude", "").toString();

        addDisposable(apiServer.searchAll(city, search, longitude, latitude), new BaseObserver<SearchAllModel>(view, true) {
            @Override
            public void onSuccess(SearchAllModel searchAllModel) {
                Log.d("BasePresenter", "onSuccess JSON.toJSONString(searchAllModel) : " + JSON.toJSONString(searchAllModel));

                // Clearing and refilling in place keeps the list objects given to the adapter
                // constructors and click handlers. Each search therefore replaces the previous
                // results instead of adding to them.
                designers.clear();
                decorators.clear();
                materials.clear();

                decorators.addAll(searchAllModel.getData().getDecoratorsList());
                designers.addAll(searchAllModel.getData().getDesignersList());
                materials.addAll(searchAllModel.getData().getMaterialsList());
                // Each adapter must already exist, so initStylistAdapter, initFitmentManAdapter
                // and initFinishingMaterial have to be called before searchAll.
                stylistAdapter.notifyDataSetChanged();
                finishingMaterialAdapter.notifyDataSetChanged();
                fitmentManAdapter.notifyDataSetChanged();
                // The view gets the whole result object, with the flag always true.
                iSearchAllView.success(searchAllModel.getData(), true);
            }

            @Override
            public void onError(String msg) {
                Log.d("BasePresenter", "onError: 请求失败" + msg);
                iSearchAllView.error(msg);
            }
        });
    }

    //初始化设计师
    public void initStylistAdapter(RecyclerView searchallRv) {
        //设计师
        stylistAdapter = new StylistAdapter(designers);
        // Returning false stops this list from scrolling vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchallRv.setLayoutManager(linearLayoutManager);
        searchallRv.setAdapter(stylistAdapter);
        stylistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //展示大图
                Intent intent = new Intent(context, ImageActivity.class);
                // Both extras carry the same full URL, FILE_HOST plus the designer's header path.
                // position indexes designers, the same list the adapter was built on.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + designers.get(position).getDesignerHeader());
                intent.putExtra("path", AppSettings.FILE_HOST + designers.get(position).getDesignerHeader());
                context.startActivity(intent);
            }
        });
    }

    //初始化装修工人
    public void initFitmentManAdapter(RecyclerView searchallRv) {
        // Same setup as the designer list, bound to decorators and also without its own vertical
        // scrolling.
        fitmentManAdapter = new FitmentManNewAdapter(decorators);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchallRv.setLayoutManager(linearLayoutManager);
        searchallRv.setAdapter(fitmentManAdapter);
        fitmentManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //展示大图
                Intent intent = new Intent(context, ImageActivity.class);
                // position indexes decorators; both extras get FILE_HOST plus the decorator's
                // header path.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + decorators.get(position).getDecoratorHeader());
                intent.putExtra("path", AppSettings.FILE_HOST + decorators.get(position).getDecoratorHeader());
                context.startActivity(intent);
            }
        });
    }

    //初始化装饰材料
    public void initFinishingMaterial(RecyclerView searchRv) {
        // Same setup again, bound to materials.
        finishingMaterialAdapter = new FinishingMaterialNewAdapter(materials);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRv.setLayoutManager(linearLayoutManager);
        searchRv.setAdapter(finishingMaterialAdapter);
        finishingMaterialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //展示大图
                Intent intent = new Intent(context, ImageActivity.class);
                // Uses the material's thumbnail path rather than a header picture, again in both
                // extras.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + materials.get(position).getThumbnail());
                intent.putExtra("path", AppSettings.FILE_HOST + materials.get(position).getThumbnail());
                context.startActivity(intent);
            }
        });
    }
}
