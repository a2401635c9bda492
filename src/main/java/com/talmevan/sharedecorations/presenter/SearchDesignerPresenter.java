/*
 * Pages through designer search results for a city and search text. initAdapter binds a
 * non-scrolling list to designers, and searchDesigner appends each non-empty page to it. After
 * each page, the view is told whether a further page may exist.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.SearchDesignerBean;
import com.talmevan.baselib.model.SearchDesignerModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.SearchDesignerAdapter;
import com.talmevan.sharedecorations.contract.ISearchDesignerView;

import java.util.ArrayList;
import java.util.List;

public class SearchDesignerPresenter extends BasePresenter<ISearchDesignerView> {
    ISearchDesignerView iSearchDesignerView;

    public SearchDesignerAdapter adapter;
    /**
     * Accumulates across pages and searches; nothing in this class clears it.
     */
    public List<SearchDesignerBean.DataListBean> designers = new ArrayList<>();

    public SearchDesignerPresenter(ISearchDesignerView searchDesignerView, Context context) {
        super(searchDesignerView, context);
        this.iSearchDesignerView = searchDesignerView;
    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        adapter = new SearchDesignerAdapter(designers);
        // Returning false stops this list from scrolling vertically on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Child clicks are given a listener that does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {});
    }

    public void searchDesigner(String city, String searchStr, int page) {
        addDisposable(apiServer.searchDesigner(city, searchStr, page), new BaseObserver<SearchDesignerModel>(view, true) {
            @Override
            public void onSuccess(SearchDesignerModel searchDesignerModel) {
                // An empty page goes to the view with hasLoadMore false and leaves designers
                // unchanged.
                if (ListUtil.isListEmpty(searchDesignerModel.getData().getDataList())) {
                    iSearchDesignerView.success(searchDesignerModel.getData().getDataList(), false);
                } else {
                    boolean hasLoadMore = false;
                    // A full page of 10 means more may follow: 10 items gives true, 3 gives false.
                    // A last page of exactly 10 still reports true, and the next request then
                    // comes back empty.
                    if (searchDesignerModel.getData().getDataList().size() == 10) {
                        hasLoadMore = true;
                    } else {
                        int size = searchDesignerModel.getData().getDataList().size();
                    }
                    designers.addAll(searchDesignerModel.getData().getDataList());
                    iSearchDesignerView.success(searchDesignerModel.getData().getDataList(), hasLoadMore);
                }
            }

            @Override
            public void onError(String msg) {
                iSearchDesignerView.error(msg);
            }
        });
    }
}
