package com.talmevan.sharedecorations.activity.sendneed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.MyDemandBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISendNeedView;
import com.talmevan.sharedecorations.presenter.SendNeedPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我发布的需求: the user's own demands with their audit state, paged; a row opens its detail, the
 * logo opens the image viewer, 删除 asks and deletes (SendNeedPresenter), 发布需求 opens the
 * publish screen. Opened from MineFragment with "type" = "minefragment".
 */
public class SendNeedActivity extends BaseMvpActivity<SendNeedPresenter> implements ISendNeedView, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rvStyleList;
    SwipeRefreshLayout swipeContent;
    /**
     * Next page to request; back to 1 on refresh, up by one only when a full page came back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_need;
    }

    @Override
    protected SendNeedPresenter createPresenter() {
        return new SendNeedPresenter(this, this);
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
        setTitle("minefragment".equals(getIntentExtra("type")) ? "我发布的需求" : "发布需求");
        // The adapter must exist before the first request and before the listeners below are
        // attached.
        presenter.initStylistAdapter(rvStyleList);
        // page is 1 here, so this loads the first page.
        presenter.myDemand(page);
        // Position indexes presenter.demands, which the adapter shows.
        presenter.sendNeedAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(SendDetailLookActivity.class, String.valueOf(presenter.demands.get(position).getId()), "id"));
        // A pull-to-refresh starts again from page 1.
        swipeContent.setOnRefreshListener(this::reload);
        presenter.sendNeedAdapter.setOnLoadMoreListener(this, rvStyleList);
        findViewById(R.id.tv_send).setOnClickListener(view -> doAcitivity(SendDetailsActivity.class));
    }

    /**
     * page is reset before the request. The rows are cleared and redrawn so stale ones vanish
     * while loading.
     */
    private void reload() {
        page = 1;
        presenter.demands.clear();
        presenter.sendNeedAdapter.notifyDataSetChanged();
        presenter.myDemand(page);
    }

    @Override
    public void styleListList(List<MyDemandBean.DemandsBean> styleLists, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // With no demands at all, the whole refreshable list is hidden.
        if (ListUtil.isListEmpty(presenter.demands)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // page moves on only when the presenter reports a further page, and load-more is switched
        // off otherwise.
        if (isHasNext) {
            page++;
            presenter.sendNeedAdapter.setEnableLoadMore(true);
        } else {
            presenter.sendNeedAdapter.setEnableLoadMore(false);
        }
        // Ends the load-more spinner whether or not more pages remain.
        presenter.sendNeedAdapter.loadMoreComplete();
        presenter.sendNeedAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter leaves its list alone after a delete, so the list is loaded again from page 1.
     */
    @Override
    public void deleteSuccess() {
        showtoast("删除成功");
        reload();
    }

    @Override
    public void error(String error) {
        // Both spinners stop so the user can pull or scroll to try again.
        swipeContent.setRefreshing(false);
        presenter.sendNeedAdapter.loadMoreComplete();
        showtoast(error);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page, so no step is needed here.
        presenter.myDemand(page);
    }

    /**
     * A demand published from SendDetailsActivity shows up at once.
     */
    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        // Other tags are ignored.
        if ("releaseDemandSuccess".equals(eventSuccessBean.getTag())) {
            reload();
        }
    }
}
