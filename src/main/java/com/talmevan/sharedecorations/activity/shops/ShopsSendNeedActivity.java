/*
 * Lists demand entries in a paged RecyclerView. Its adapter and backing list, presenter.demands,
 * belong to ShopsSendNeedPresenter. initData wires the adapter, requests page 1, and hooks up item
 * clicks, pull-to-refresh, load-more and the send button. The presenter reports each page through
 * styleListList or error. The page field is the next page to request and is shared by refresh,
 * load-more and that callback.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.ShopsMyDemandBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.sendneed.SendDetailsActivity;
import com.talmevan.sharedecorations.activity.sendneed.ShopsSendDetailsActivity;
import com.talmevan.sharedecorations.contract.IShopsSendNeedView;
import com.talmevan.sharedecorations.presenter.ShopsSendNeedPresenter;

import java.util.List;

/**
 * 商家用户需求
 */
public class ShopsSendNeedActivity extends BaseMvpActivity<ShopsSendNeedPresenter> implements IShopsSendNeedView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_style_list)
    RecyclerView rvStyleList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Starts at 1, returns to 1 on refresh, and advances only when a page reports that more data
     * exists.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_send_need;
    }

    @Override
    protected ShopsSendNeedPresenter createPresenter() {
        return new ShopsSendNeedPresenter(ShopsSendNeedActivity.this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("用户需求");
        // The adapter has to exist before the listeners below are attached to
        // presenter.shopsSendNeedAdapter.
        presenter.initStylistAdapter(rvStyleList);
        presenter.myDemand(page);
        // Position indexes presenter.demands, so the list and adapter must stay in step or the
        // wrong item opens.
        presenter.shopsSendNeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(ShopsSendDetailsActivity.class, GsonUtil.GsonString(presenter.demands.get(position)), "content");
        });
        swipeContent.setOnRefreshListener(() -> {
            // The page is reset and the old rows are cleared and redrawn before page 1 is fetched
            // again, so the list is empty while it reloads.
            page = 1;
            presenter.demands.clear();
            presenter.shopsSendNeedAdapter.notifyDataSetChanged();
            presenter.myDemand(page);
        });

        // Passing rvStyleList lets the adapter notice when the list reaches its end and call
        // onLoadMoreRequested.
        presenter.shopsSendNeedAdapter.setOnLoadMoreListener(ShopsSendNeedActivity.this, rvStyleList);
        tv_send.setOnClickListener(view -> doAcitivity(SendDetailsActivity.class));
    }


    @Override
    public void styleListList(List<ShopsMyDemandBean.DemandListBean> list, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // Visibility is decided by presenter.demands, not by the list argument, so the presenter's
        // list must already be updated when this runs. An empty list hides the whole refresh
        // layout.
        if (ListUtil.isListEmpty(presenter.demands)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // For example, if page 1 arrives with isHasNext true, page becomes 2 and load-more stays
        // on, so the next scroll to the end asks for page 2. If isHasNext is false, load-more is
        // switched off and page stays as it is.
        if (isHasNext) {
            page++;
            presenter.shopsSendNeedAdapter.setEnableLoadMore(true);

        } else {
            presenter.shopsSendNeedAdapter.setEnableLoadMore(false);
        }
        presenter.shopsSendNeedAdapter.loadMoreComplete();
        presenter.shopsSendNeedAdapter.notifyDataSetChanged();
    }

    /**
     * A failed page stops the spinner and ends the loading state, so the user can pull or scroll to
     * try again.
     */
    @Override
    public void error(String errMessage) {
        swipeContent.setRefreshing(false);
        presenter.shopsSendNeedAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not advanced here, so after a failed request the next attempt asks for the same
        // page.
        presenter.myDemand(page);
    }
}
