/*
 * Searches by city, keyword and page, and passes only the result's data type to the view, or the
 * error message on failure; no results are stored here.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.SearchModel;
import com.talmevan.sharedecorations.contract.ISearchListView;

public class SearchListPresenter extends BasePresenter<ISearchListView> {
    ISearchListView iSearchListView;
    public SearchListPresenter(ISearchListView view, Context context) {
        super(view, context);
        iSearchListView = view;
    }

    public void searchList(String city,String search,int page) {
        addDisposable(apiServer.searchList(city,search,page), new BaseObserver<SearchModel>(view, true) {
            @Override
            public void onSuccess(SearchModel searchModel) {
                // Only getDataType is forwarded; the rest of the response data is not used here.
                iSearchListView.success(searchModel.getData().getDataType());
            }

            @Override
            public void onError(String msg) {
                iSearchListView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
