/*
 * Shows a paged list of workers for the city saved under the "city" preference key, with trade
 * filter buttons, pull-to-refresh, load-more and a tap that opens one worker's details. The
 * presenter holds both the adapter and the decorators list it displays. This activity empties or
 * appends to that list and tells the adapter to redraw. A load starts in initData, a trade tap or
 * a refresh, goes through findFirstPage and presenter.findDecorator, and the presenter answers
 * through styleListList or error.
 */
package com.talmevan.sharedecorations.activity.upfitter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IUpfitterView;
import com.talmevan.sharedecorations.presenter.UpfitterPresenter;

import java.util.List;

public class UpfitterActivity extends BaseMvpActivity<UpfitterPresenter> implements IUpfitterView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    @BindView(R.id.rv_style_list)
    RecyclerView rvStyleList;
    /**
     * Next page number to request; findFirstPage sets it back to 1, and styleListList raises it
     * only when the reply says more pages exist.
     */
    private int page = 1;
    /**
     * The trade the list shows; empty for every trade. Load-more keeps it.
     */
    private String workType = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker;
    }

    @Override
    protected UpfitterPresenter createPresenter() {
        return new UpfitterPresenter(this, this);
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("装修工人");
        presenter.initStylistAdapter(rvStyleList);
        // The first load asks for page 1 of every trade. workType keeps its empty default, so
        // later load-more calls continue this same query.
        presenter.findDecorator(page, SPUtil.get("city", "合肥").toString(), "");

//        设计师 点击事件
        presenter.upfitterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked worker's id goes to the details screen under the "designerId" key, which
            // UpfitterDetailsActvity reads. The position indexes presenter.decorators, so the
            // adapter must be showing that same list.
            doActivity(UpfitterDetailsActvity.class,
                    String.valueOf(presenter.decorators.get(position).getId()), "designerId");
        });

        // A pull-to-refresh also drops any trade filter chosen with the buttons, because it passes
        // an empty type.
        swipeContent.setOnRefreshListener(() -> findFirstPage(""));
        presenter.upfitterAdapter.setOnLoadMoreListener(this, rvStyleList);
    }

    @Override
    public void error(String message) {
        // On failure the rows are emptied, whatever page was being asked for. Both the refresh
        // spinner and the load-more footer are stopped, so neither stays spinning.
        swipeContent.setRefreshing(false);
        presenter.decorators.clear();
        presenter.upfitterAdapter.loadMoreComplete();
        presenter.upfitterAdapter.notifyDataSetChanged();
    }

    /**
     * 设计师
     */
    @Override
    public void styleListList(List<DecoratorsBean> decorators, boolean hasMore) {
        swipeContent.setRefreshing(false);
        // For example, if page 1 comes back with hasMore, page becomes 2 and the next scroll to
        // the bottom asks for page 2. When hasMore is false, load-more is switched off and page
        // stays where it is.
        if (hasMore) {
            page = page + 1;
            presenter.upfitterAdapter.setEnableLoadMore(true);
        } else {
            presenter.upfitterAdapter.setEnableLoadMore(false);
        }
        // Pages are appended; a trade or a refresh empties the list before asking for page 1.
        presenter.decorators.addAll(decorators);
        presenter.upfitterAdapter.loadMoreComplete();
        presenter.upfitterAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.m_plumbers_ll, R.id.m_bricklayer_ll, R.id.m_painter_ll, R.id.m_carpentry_ll, R.id.m_special_ll})
    public void onViewClicked(View view) {
        // Each of the five buttons sends a fixed trade string as the type filter. The default
        // branch cannot be reached through the five ids in the annotation.
        switch (view.getId()) {
            case R.id.m_plumbers_ll:
                findFirstPage("水电工");
                break;
            case R.id.m_bricklayer_ll:
                findFirstPage("泥瓦工");
                break;
            case R.id.m_painter_ll:
                findFirstPage("油漆工");
                break;
            case R.id.m_carpentry_ll:
                findFirstPage("木工");
                break;
            case R.id.m_special_ll:
                findFirstPage("特殊工种");
                break;
            default:
                break;
        }
    }

    /**
     * Starts the list again from page 1 for a worker type (empty for every type), emptying it
     * first so the reply replaces the rows.
     */
    private void findFirstPage(String type) {
        page = 1;
        workType = type;
        presenter.decorators.clear();
        // The adapter is notified before the request so the old rows disappear while the reply is
        // pending.
        presenter.upfitterAdapter.notifyDataSetChanged();
        presenter.findDecorator(page, SPUtil.get("city", "合肥").toString(), workType);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Reuses the current page and workType, so the next page belongs to the same trade filter.
        presenter.findDecorator(page, SPUtil.get("city", "合肥").toString(), workType);
    }
}
