/*
 * Shows a paged, pull-to-refresh list of fitment search results for the "content" text passed in
 * the starting intent, filtered by the city saved in preferences. The presenter owns the adapter
 * and its backing list. This activity keeps only the page counter and the query, asks the
 * presenter for each page, and in success or error updates the refresh spinner, the load-more
 * state and the page number. A refresh resets the counter and empties the list before page 1 is
 * fetched again.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SearchFitmentBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.contract.ISearchFitmentView;
import com.talmevan.sharedecorations.presenter.SearchFitmentPresenter;

import java.util.List;

public class SearchFitmentActivity extends BaseMvpActivity<SearchFitmentPresenter> implements ISearchFitmentView, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Next page to request: it starts at 1, goes up only when a result reports more pages, and
     * goes back to 1 on refresh.
     */
    private int page = 1;

    private String content;

    @BindView(R.id.rv_fitment_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_fitment)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected SearchFitmentPresenter createPresenter() {
        return new SearchFitmentPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_fitment;
    }

    @Override
    public void initData() {
        super.initData();

        setTitle("装修维修工");

        content = getIntent().getStringExtra("content");

        // The adapter must exist before the first search and before the listeners below are
        // attached to it.
        presenter.initAdapter(recyclerView);
        // When no city has been saved, the search falls back to a fixed default.
        presenter.searchFitment(SPUtil.get("city", "合肥").toString(), content, page);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 and clearing the list first stops a refresh from adding page 1 below
            // the rows already shown.
            page = 1;
            presenter.decorators.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.searchFitment(SPUtil.get("city", "合肥").toString(), content, page);
        });

        presenter.adapter.setOnLoadMoreListener(this, recyclerView);

        presenter.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's list directly, so that list must be the one
                // the adapter shows.
                doActivity(UpfitterDetailsActvity.class, String.valueOf(presenter.decorators.get(position).getId()), "designerId");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page left by the last success; for example, after page 1 reported more, this
        // asks for page 2.
        presenter.searchFitment(SPUtil.get("city", "合肥").toString(), content, page);
    }

    @Override
    public void error(String msg) {
        ToastUtils.SingleToastUtil(this, msg);
        // Ends a failed pull-to-refresh or load-more, so the user can start either again.
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void success(List<SearchFitmentBean.DataListBean> fitmentBeans, boolean hasMore) {

        swipeRefreshLayout.setRefreshing(false);

        // Visibility is judged on the presenter's list, not on the list passed in, so an empty
        // result hides the refresh layout.
        if (ListUtil.isListEmpty(presenter.decorators)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (hasMore) {
            // Example: page 1 returning hasMore true leaves page at 2 for the next load-more. With
            // false, load-more is switched off and page is not changed.
            page = page + 1;
            presenter.adapter.setEnableLoadMore(true);
        } else {
            presenter.adapter.setEnableLoadMore(false);
        }

        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }
}
