/*
 * Shows a paged list of demands fetched through SendNeedListPresenter, which owns both the demands
 * list and the adapter that this activity drives. initView must run before initData, because
 * initData hands rvStyleList to the presenter and then attaches the refresh and load-more
 * listeners. Every fetch goes through load() with the current page. The presenter answers with
 * styleListLists or error, and both stop the refresh spinner and close the load-more state. A
 * refresh empties the shared list and starts again at page 1, while load-more uses the page that
 * the previous answer already advanced.
 */
package com.talmevan.sharedecorations.activity.sendneed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.MyDemandListBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISendNeedListView;
import com.talmevan.sharedecorations.presenter.SendNeedListPresenter;

import java.util.List;

/**
 * 用户需求: demands in the current city, nearest first, paged. A row opens the demand's detail;
 * the logo opens the image viewer (SendNeedListPresenter).
 */
public class SendNeedListActivity extends BaseMvpActivity<SendNeedListPresenter> implements ISendNeedListView, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rvStyleList;
    SwipeRefreshLayout swipeContent;
    /**
     * Next page to request; back to 1 on refresh, up by one only when a full page came back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_need_list;
    }

    @Override
    protected SendNeedListPresenter createPresenter() {
        return new SendNeedListPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        rvStyleList = findViewById(R.id.rv_style_list);
        swipeContent = findViewById(R.id.swipe_content);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("用户需求");
        presenter.initStylistAdapter(rvStyleList);
        load();
        // The position indexes presenter.demands directly, so the adapter's rows must stay in the
        // same order as that list. The id is passed as a string under the key "id".
        presenter.sendNeedListAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(SendDetailActivity.class, String.valueOf(presenter.demands.get(position).getId()), "id"));
        swipeContent.setOnRefreshListener(() -> {
            page = 1;
            // The list is cleared and notified before the request so that old rows never show
            // above the new first page. If the request fails, the list stays empty.
            presenter.demands.clear();
            presenter.sendNeedListAdapter.notifyDataSetChanged();
            load();
        });
        // Load-more is tied to rvStyleList. When it fires, onLoadMoreRequested calls load() with
        // whatever page the last answer left.
        presenter.sendNeedListAdapter.setOnLoadMoreListener(this, rvStyleList);
    }

    /**
     * The presenter's first parameter is named longitude but is the city: the one HomeFragment
     * stored, 合肥 until then.
     */
    private void load() {
        presenter.myDemand(SPUtil.get("city", "合肥").toString(), page);
    }

    @Override
    public void styleListLists(List<MyDemandListBean.DemandListBean> styleLists, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // Visibility is judged from the presenter's list and not from the styleLists argument,
        // which this method never reads. An empty list hides the whole swipe area, including the
        // list.
        if (ListUtil.isListEmpty(presenter.demands)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // For example, after page 1 comes back with isHasNext true, page becomes 2 and the next
        // load-more asks for page 2. With false, load-more is switched off and page stays where it
        // is.
        if (isHasNext) {
            page++;
            presenter.sendNeedListAdapter.setEnableLoadMore(true);
        } else {
            presenter.sendNeedListAdapter.setEnableLoadMore(false);
        }
        presenter.sendNeedListAdapter.loadMoreComplete();
        presenter.sendNeedListAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        swipeContent.setRefreshing(false);
        // The load-more state is closed so another request can start. Because page was not
        // advanced, a retry asks for the same page.
        presenter.sendNeedListAdapter.loadMoreComplete();
        showtoast(error);
    }

    @Override
    public void onLoadMoreRequested() {
        load();
    }
}
