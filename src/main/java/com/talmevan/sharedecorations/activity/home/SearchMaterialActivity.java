/*
 * Shows a paged, pull-to-refresh list of building-material search results for the "content" text
 * from the starting intent, filtered by the saved city. The presenter owns the adapter and the
 * backing list of materials. This activity keeps the query and the page counter, asks the
 * presenter for pages on first open, on refresh and on load-more, and adjusts the spinner, the
 * load-more state and the page in success or error. Tapping a row opens the material detail screen
 * for that row's id.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SearchMaterialBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.contract.ISearchMaterialView;
import com.talmevan.sharedecorations.presenter.SearchMaterialPresenter;

import java.util.List;

public class SearchMaterialActivity extends BaseMvpActivity<SearchMaterialPresenter> implements ISearchMaterialView, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Next page to ask for: 1 at first and after each refresh, and one higher after every success
     * that reports more pages.
     */
    private int page = 1;

    private String content;

    @BindView(R.id.rv_material_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_material)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected SearchMaterialPresenter createPresenter() {
        return new SearchMaterialPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_material;
    }

    @Override
    public void initData() {
        super.initData();

        setTitle("装修建材");

        content = getIntent().getStringExtra("content");

        // The adapter is created here, so the search and the listeners that follow depend on this
        // call coming first.
        presenter.initAdapter(recyclerView);
        // A fixed default city is used when none has been saved.
        presenter.searchMaterial(SPUtil.get("city", "合肥").toString(), content,  page);

        swipeRefreshLayout.setOnRefreshListener(() ->{
            // The list is emptied before the refetch, so page 1 replaces the old rows instead of
            // being added after them.
            page = 1;
            presenter.materials.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.searchMaterial(SPUtil.get("city", "合肥").toString(), content, page);
        });

        presenter.adapter.setOnLoadMoreListener(this, recyclerView);

        presenter.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the presenter's list at the tapped position and passes its id as text
                // under "id".
                doActivity(MaterialDetailActivity.class, String.valueOf(presenter.materials.get(position).getId()), "id");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page the last success left; for example, page 2 after a first page
        // that had more.
        presenter.searchMaterial(SPUtil.get("city", "合肥").toString(), content, page);
    }

    @Override
    public void error(String msg) {
        ToastUtils.SingleToastUtil(this, msg);
        // Ends a pull-to-refresh or load-more that failed, so either can be tried again.
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void success(List<SearchMaterialBean.DataListBean> materialBeans, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);

        // The check uses the presenter's list rather than the list passed in; when it is empty,
        // the refresh layout is hidden.
        if (ListUtil.isListEmpty(presenter.materials)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (hasMore) {
            // Example: a success on page 2 with hasMore true moves page to 3. With hasMore false,
            // load-more is turned off and page stays at 2.
            page = page + 1;
            presenter.adapter.setEnableLoadMore(true);
        } else {
            presenter.adapter.setEnableLoadMore(false);
        }

        // This must run on every success, or the adapter stays in its loading state.
        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }
}
