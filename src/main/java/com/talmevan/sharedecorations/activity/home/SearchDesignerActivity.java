/*
 * Paged list of designers that match a search text passed in the intent. initData builds the
 * adapter and requests page 1 for the city stored in preferences, with a fixed default city when
 * none is stored. The presenter answers through success or error. success advances page when more
 * data exists, so the next load-more asks for the following page. Pull-to-refresh resets page,
 * empties the list and starts again from page 1.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SearchDesignerBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.contract.ISearchDesignerView;
import com.talmevan.sharedecorations.presenter.SearchDesignerPresenter;

import java.util.List;

public class SearchDesignerActivity  extends BaseMvpActivity<SearchDesignerPresenter> implements ISearchDesignerView,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_designer_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_designer)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page to request next. It starts at 1, grows only in success and goes back to 1 only on
     * refresh. For example, when page 1 returns with hasMore true, page becomes 2 and the next
     * load-more asks for page 2.
     */
    private int page = 1;

    private String content;
    @Override
    protected SearchDesignerPresenter createPresenter() {
        return new SearchDesignerPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_designer;
    }
    @Override
    public void initData() {
        super.initData();
        setTitle("设计师");
        // content is read once here and reused for the first load, every later page and every
        // refresh.
        content = getIntent().getStringExtra("content");
        presenter.initAdapter(recyclerView);
        presenter.searchDesigner(SPUtil.get("city","合肥").toString(),content,page);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The list is emptied and redrawn before the request, so page 1 replaces the old rows
            // instead of being added after them.
            page = 1;
            presenter.designers.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.searchDesigner(SPUtil.get("city","合肥").toString(),content,page);
        });
        presenter.adapter.setOnLoadMoreListener(this,recyclerView);
        presenter.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes presenter.designers, so that list must match the adapter's
                // rows.
                doActivity(StyleDetailsActvity.class,String.valueOf(presenter.designers.get(position).getId()),"designerId");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the current page, which the last success has already advanced. An error leaves
        // page unchanged, so the next attempt repeats the same page.
        presenter.searchDesigner(SPUtil.get("city","合肥").toString(),content,page);
    }

    @Override
    public void error(String msg) {
        ToastUtils.SingleToastUtil(this,msg);
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void success(List<SearchDesignerBean.DataListBean> list, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);

        // Visibility depends on the presenter's whole designers list, not on the page passed in as
        // list.
        if (ListUtil.isListEmpty(presenter.designers)){
            swipeRefreshLayout.setVisibility(View.GONE);
        }else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // page advances only when hasMore says more data exists. Otherwise load-more is turned off.
        if (hasMore){
            page++;
            presenter.adapter.setEnableLoadMore(true);
        }else {
            presenter.adapter.setEnableLoadMore(false);
        }
        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }
}
