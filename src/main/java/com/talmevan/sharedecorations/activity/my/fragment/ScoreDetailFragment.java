/*
 * Shows the stored user's score detail entries held by ScoreDetailPresenter in a paged
 * RecyclerView with pull-to-refresh and scroll-to-end loading. The user id comes from the user
 * JSON that SpDataUtils returns, parsed into a LoginUserBean. onCreateView binds the views, has
 * the presenter build scoreDetailAdapter and requests page 1. success() takes each page reply and
 * error() each failure, and the page field is the cursor these paths share.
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
import com.talmevan.baselib.bean.ScoreDetailBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IScoreDetailView;
import com.talmevan.sharedecorations.presenter.ScoreDetailPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

public class ScoreDetailFragment extends BaseMvpFragment<ScoreDetailPresenter> implements IScoreDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.dt_recyclerview)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Next page to request; refresh resets it to 1 and success() raises it.
     */
    private int page = 1;

    public static ScoreDetailFragment getInstanceScoreDetailFragment() {
        return new ScoreDetailFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected ScoreDetailPresenter createPresenter() {
        return new ScoreDetailPresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score_detail, container, false);
        // The views are null until bound, so this has to come before the adapter setup.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.initScoreDetailAdapter(recyclerView);
        // Parsed once here; the refresh lambda captures this object, so refreshes reuse this id
        // while onLoadMoreRequested reads it afresh.
        LoginUserBean userModel = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        presenter.getScoreDetail(String.valueOf(userModel.getId()), page);
        // Clearing scoreList and redrawing before asking for page 1 keeps old rows from mixing
        // with the new first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.scoreList.clear();
            presenter.scoreDetailAdapter.notifyDataSetChanged();
            presenter.getScoreDetail(String.valueOf(userModel.getId()), page);
        });
        // The adapter now calls onLoadMoreRequested when the list is scrolled to its end.
        presenter.scoreDetailAdapter.setOnLoadMoreListener(this, recyclerView);
        return rootView;
    }

    @Override
    public void onLoadMoreRequested() {
        // Reads and parses the stored user again on every load-more.
        LoginUserBean userModel = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        presenter.getScoreDetail(String.valueOf(userModel.getId()), page);
    }

    @Override
    public void error(String msg) {
        // Shows the message, stops the refresh spinner and ends the load-more, as success does.
        ToastUtils.SingleToastUtil(getActivity(), msg);
        swipeRefreshLayout.setRefreshing(false);
        presenter.scoreDetailAdapter.loadMoreComplete();
    }

    @Override
    public void success(List<ScoreDetailBean.ScoreListBean> list, boolean hasNextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Depends on presenter.scoreList, not on the list argument; when it has no rows, the
        // refresh area is hidden.
        if (ListUtil.isListEmpty(presenter.scoreList)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // With a next page, page is advanced and loading more stays on; otherwise paging ends until
        // the next refresh.
        if (hasNextPage) {
            page++;
            presenter.scoreDetailAdapter.setEnableLoadMore(true);
        } else {
            presenter.scoreDetailAdapter.setEnableLoadMore(false);
        }
        // Ends the footer's loading state and redraws all rows.
        presenter.scoreDetailAdapter.loadMoreComplete();
        presenter.scoreDetailAdapter.notifyDataSetChanged();
    }

}
