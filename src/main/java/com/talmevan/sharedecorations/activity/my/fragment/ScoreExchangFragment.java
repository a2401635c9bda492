/*
 * Shows the stored user's exchange entries held by ScoreExchangPresenter in a paged RecyclerView
 * with pull-to-refresh and scroll-to-end loading. The user id comes from the JSON that SpDataUtils
 * returns, parsed into a LoginUserBean. onCreateView binds the views, has the presenter build
 * scoreExchanAdapter and asks for page 1. success() and error() handle the replies, and page is
 * the cursor that refresh resets and success raises.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.ScoreExchangBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IScoreExchangView;
import com.talmevan.sharedecorations.presenter.ScoreExchangPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

public class ScoreExchangFragment extends BaseMvpFragment<ScoreExchangPresenter> implements IScoreExchangView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.dt_recyclerview)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Page to request next; after two replies with hasNextPage true, it is 3.
     */
    private int page = 1;

    public static ScoreExchangFragment getInstanceScoreExchangFragment() {
        return new ScoreExchangFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected ScoreExchangPresenter createPresenter() {
        return new ScoreExchangPresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score_detail, container, false);
        // Must come before the adapter setup, as both views are null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.initScoreExchangAdapter(recyclerView);
        // The refresh lambda captures this object, so refreshes reuse the id parsed here, whereas
        // load-more parses the stored user again.
        LoginUserBean userModel = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        presenter.getExchangDetail(String.valueOf(userModel.getId()), page);
        // Emptying exchangList and redrawing before the page 1 request stops stale rows from
        // showing above the fresh page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.exchangList.clear();
            presenter.scoreExchanAdapter.notifyDataSetChanged();
            presenter.getExchangDetail(String.valueOf(userModel.getId()), page);
        });
        // Scrolling to the end now calls onLoadMoreRequested.
        presenter.scoreExchanAdapter.setOnLoadMoreListener(this, recyclerView);
        return rootView;
    }

    @Override
    public void onLoadMoreRequested() {
        LoginUserBean userModel = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Uses the page value that success() last set; a failed load leaves it unchanged, so the
        // same page is asked for again.
        presenter.getExchangDetail(String.valueOf(userModel.getId()), page);
    }

    @Override
    public void error(String msg) {
        // Shows a toast, stops the spinner and ends the load-more after a failed request.
        ToastUtils.SingleToastUtil(getActivity(), msg);
        swipeRefreshLayout.setRefreshing(false);
        presenter.scoreExchanAdapter.loadMoreComplete();
    }

    @Override
    public void success(List<ScoreExchangBean.ExchangListBean> list, boolean hasNextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Checks presenter.exchangList, not the list argument; an empty list hides the refresh
        // area.
        if (ListUtil.isListEmpty(presenter.exchangList)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // hasNextPage true means more pages: advance page and allow load-more; false disables it.
        if (hasNextPage) {
            page++;
            presenter.scoreExchanAdapter.setEnableLoadMore(true);
        } else {
            presenter.scoreExchanAdapter.setEnableLoadMore(false);
        }
        // Ends the footer's loading state before the full redraw.
        presenter.scoreExchanAdapter.loadMoreComplete();
        presenter.scoreExchanAdapter.notifyDataSetChanged();
    }
}
