/*
 * Drives the material search results in a two-column grid that does not scroll vertically on its
 * own. Each searchMaterial call fetches one page. A non-empty page is appended to materials, the
 * list given to the adapter. The view then receives that page, plus a flag for whether more pages
 * may follow, based on whether the page was full.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.SearchMaterialBean;
import com.talmevan.baselib.model.SearchMaterialModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.weight.GridItemDecoration;
import com.talmevan.sharedecorations.adpater.SearchMaterialAdapter;
import com.talmevan.sharedecorations.contract.ISearchMaterialView;

import java.util.ArrayList;
import java.util.List;

public class SearchMaterialPresenter extends BasePresenter<ISearchMaterialView> {
    ISearchMaterialView iSearchMaterialView;
    public SearchMaterialAdapter adapter;
    public List<SearchMaterialBean.DataListBean> materials = new ArrayList<>();
    public SearchMaterialPresenter(ISearchMaterialView view, Context context) {
        super(view, context);
        iSearchMaterialView = view;
    }

    public void initAdapter(RecyclerView recyclerView) {
        adapter = new SearchMaterialAdapter(materials);
        // Two columns per row; returning false from canScrollVertically stops this RecyclerView
        // from scrolling vertically itself.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing values are passed straight to the GridItemDecoration builder.
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)
                .margin(40, 40)
                .verSize(30).build());
        recyclerView.setAdapter(adapter);
    }

    public void searchMaterial(String city, String search, int page) {
        addDisposable(apiServer.searchMaterial(city, search, page), new BaseObserver<SearchMaterialModel>(view, true) {
            @Override
            public void onSuccess(SearchMaterialModel model) {
                // An empty page goes to the view with hasMoreData false and leaves materials
                // unchanged.
                if (ListUtil.isListEmpty(model.getData().getDataList())) {
                    iSearchMaterialView.success(model.getData().getDataList(), false);
                } else {
                    boolean hasMoreData = false;
                    // a full page of 10 means more results may follow
                    if (model.getData().getDataList().size() == 10) {
                        hasMoreData = true;
                    } else if (model.getData().getDataList().size() > 0) {
                        hasMoreData = false;
                    }
                    materials.addAll(model.getData().getDataList());
                    iSearchMaterialView.success(model.getData().getDataList(), hasMoreData);
                }
            }

            @Override
            public void onError(String msg) {
                iSearchMaterialView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
