/*
 * Drives the fitment search results. It lays out a vertical list that does not scroll on its own,
 * then fetches one page of results per searchFitment call and reports each page to the view.
 * Non-empty pages are appended to decorators, the list passed to the adapter. The view receives
 * only the new page, plus a flag saying whether another page may exist.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.SearchFitmentBean;
import com.talmevan.baselib.model.SearchFitmentModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.SearchFitmentAdaper;
import com.talmevan.sharedecorations.contract.ISearchFitmentView;

import java.util.ArrayList;
import java.util.List;

public class SearchFitmentPresenter extends BasePresenter<ISearchFitmentView> {
    ISearchFitmentView iSearchFitmentView;
    /**
     * Backing list passed to the adapter in initAdapter; each non-empty page is appended here, and
     * nothing in this class clears it.
     */
    public List<SearchFitmentBean.DataListBean> decorators = new ArrayList<>();
    public SearchFitmentAdaper adapter;

    public SearchFitmentPresenter(ISearchFitmentView view, Context context) {
        super(view, context);
        iSearchFitmentView = view;
    }

    public void initAdapter(RecyclerView recyclerView) {
        adapter = new SearchFitmentAdaper(decorators);
        // Vertical scrolling is switched off on the layout manager, so this RecyclerView does not
        // scroll vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void searchFitment(String city, String search, int page) {
        addDisposable(apiServer.searchFitment(city, search, page), new BaseObserver<SearchFitmentModel>(view, true) {
            @Override
            public void onSuccess(SearchFitmentModel searchFitmentModel) {

                // An empty page goes to the view with hasMoreData false and is not added to
                // decorators.
                if (ListUtil.isListEmpty(searchFitmentModel.getData().getDataList())) {
                    iSearchFitmentView.success(searchFitmentModel.getData().getDataList(), false);
                } else {
                    boolean hasMoreData = false;
                    // a full page of 10 means more results may follow
                    if (searchFitmentModel.getData().getDataList().size() == 10) {
                        hasMoreData = true;
                    } else if (searchFitmentModel.getData().getDataList().size() > 0) {
                        hasMoreData = false;
                    }
                    decorators.addAll(searchFitmentModel.getData().getDataList());
                    iSearchFitmentView.success(searchFitmentModel.getData().getDataList(), hasMoreData);
                }
            }

            @Override
            public void onError(String msg) {
                iSearchFitmentView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
