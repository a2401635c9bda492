/*
 * Lists designers for the city stored under "city" (合肥 if none is stored) one page at a time, with
 * pull-to-refresh and load-more at the end of the list. The page counter here is the only paging
 * state: styleListList advances it when a next page is reported, refresh resets it to 1, and
 * load-more requests its current value. Tapping a designer opens StyleDetailsActvity with that
 * designer's id as the "designerId" extra.
 */
package com.talmevan.sharedecorations.activity.style;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IStyleListView;
import com.talmevan.sharedecorations.presenter.StyleListPresenter;

import java.util.List;

public class StyleListActivity extends BaseMvpActivity<StyleListPresenter> implements IStyleListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_style_list)
    RecyclerView rvStyleList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;


    /**
     * Next page to request. Example: page 1 loads with hasNext true, page becomes 2, and the next
     * load-more fetches page 2.
     */
    private int page = 1;



    @Override
    protected StyleListPresenter createPresenter() {
        return new StyleListPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("设计师");
        presenter.initStylistAdapter(rvStyleList);
        presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);
        presenter.stylistAdapter.setOnItemClickListener(((adapter, view, position) -> {
            doActivity(StyleDetailsActvity.class, String.valueOf(presenter.designers.get(position).getId()), "designerId");
        }));

        swipeContent.setOnRefreshListener(() -> {
            page = 1;
            // The presenter's list is emptied and redrawn first, so the refresh starts from no
            // rows.
            presenter.designers.clear();
            presenter.stylistAdapter.notifyDataSetChanged();
            presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);

        });
        presenter.stylistAdapter.setOnLoadMoreListener(this, rvStyleList);
    }

    @Override
    public void styleListList(List<DesignersBean> list, boolean hasNext) {
        swipeContent.setRefreshing(false);
        // Visibility follows the presenter's designers list, not the list argument; an empty list
        // hides the whole refresh layout.
        if (ListUtil.isListEmpty(presenter.designers)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        if (hasNext) {
            page++;
            presenter.stylistAdapter.setEnableLoadMore(true);
        } else {
            presenter.stylistAdapter.setEnableLoadMore(false);
        }
        presenter.stylistAdapter.loadMoreComplete();
        presenter.stylistAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String errorMsg) {
        // page is left unchanged on error, so the next load-more asks for the same page again.
        swipeContent.setRefreshing(false);
        presenter.stylistAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);
    }
}
