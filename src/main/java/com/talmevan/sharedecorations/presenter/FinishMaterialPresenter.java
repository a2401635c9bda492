/*
 * Holds the state of a paged material list and feeds one of two RecyclerView setups from it. Both
 * adapters are built on the same materialList, which getMaterialList extends page by page. Each
 * request is filtered by the caller-set price range and classifyId plus the stored city. The view
 * receives each page with a has-more flag, and the linear setup opens a tapped item's thumbnail in
 * ImageActivity by reading that shared list at the tapped position.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.weight.GridItemDecoration;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.FinishingMaterialAdapter;
import com.talmevan.sharedecorations.adpater.FinishingMaterialNewAdapter;
import com.talmevan.sharedecorations.contract.IFinishMateriaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishMaterialPresenter extends BasePresenter<IFinishMateriaView> {

    /**
     * This is the list both adapters are given. Each non-empty page is appended to it, so it holds
     * every page loaded so far, and the click handler indexes it by adapter position.
     */
    public List<MaterialsBean> materialList = new ArrayList<>();
    public FinishingMaterialAdapter finishingMaterialAdapter;
    public FinishingMaterialNewAdapter finishingMaterialNewAdapter;
    IFinishMateriaView iFinishMateriaView;
    /**
     * Default bounds of the price filter sent with every list request, from 0 to 1000000, until
     * the caller changes them.
     */
    public String minPrice = "0";
    public String maxPrice = "1000000";
    public String classifyId;
    public FinishMaterialPresenter(IFinishMateriaView view, Context context) {
        super(view, context);
        this.iFinishMateriaView = view;
    }

    @Override
    public void onDestroy() {

    }


    public void initAdapter(RecyclerView recyclerView) {
        finishingMaterialAdapter = new FinishingMaterialAdapter(materialList);
        // Two-column grid whose layout manager always reports that it can scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)
                .margin(40, 40)
                .verSize(30)
                .build());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(finishingMaterialAdapter);
    }

    public void initMaterialAdapter(RecyclerView recyclerView) {
        finishingMaterialNewAdapter = new FinishingMaterialNewAdapter(materialList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)
                .build());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(finishingMaterialNewAdapter);
        finishingMaterialNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both extras carry the same full URL, FILE_HOST followed by the item's thumbnail
                // path, under the keys pic_path and path.
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("pic_path", AppSettings.FILE_HOST + materialList.get(position).getThumbnail());
                intent.putExtra("path", AppSettings.FILE_HOST + materialList.get(position).getThumbnail());
                context.startActivity(intent);
            }
        });
    }

    /**
     * description：获取建材城的列表
     */
    public void getMaterialList(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        // classifyId is sent exactly as the caller last set it.
        map.put("classifyId", classifyId);
        // The city comes from SPUtil storage, falling back to a fixed default city when none is
        // stored.
        map.put("city",SPUtil.get("city","合肥").toString());
        addDisposable(apiServer.materialList(map), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel model) {
                boolean hasMore = false;
                // When ListUtil reports the page empty, the page goes to the view with false and
                // nothing is appended, so materialList keeps its earlier items.
                if (ListUtil.isListEmpty(model.getData().getMaterials())) {
                    iFinishMateriaView.materialList(model.getData().getMaterials(),false);
                } else {
                    // A page counts as possibly followed by more only when it holds exactly 10
                    // items. So 10 gives true, 7 gives false, and the nested zero case also yields
                    // false.
                    hasMore = model.getData().getMaterials().size() == 10 ? true :
                            model.getData().getMaterials().size() == 0 ? false :false;
                    materialList.addAll(model.getData().getMaterials());
                    iFinishMateriaView.materialList(model.getData().getMaterials(),hasMore);
                }
            }
            @Override
            public void onError(String msg) {
                iFinishMateriaView.error(msg);
            }

        });
    }

}
