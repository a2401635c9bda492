/*
 * Shows one paged message list backed by MsgListPresenter, which owns the adapter and the backing
 * list. Loading starts in onCreateView at page 1, using the city stored under "city".
 * Swipe-to-refresh resets to page 1 and clears the list, and reaching the end of the list requests
 * the current page. The presenter reports back through styleListList or error, which update the
 * refresh, load-more and visibility state.
 */
package com.talmevan.sharedecorations.activity.msg;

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
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.MsgListBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IMsgListView;
import com.talmevan.sharedecorations.presenter.MsgListPresenter;

import java.util.List;

public class MsgListFragment extends BaseMvpFragment<MsgListPresenter> implements IMsgListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.msg_list_reyclerview)
    RecyclerView msg_list_reyclerview;
    @BindView(R.id.swipe_msg_list)
    SwipeRefreshLayout swipe_msg_list;
    /**
     * The next page to request. It starts at 1, is reset by a refresh and is advanced only in
     * styleListList.
     */
    private int page = 1;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static MsgListFragment getInstanceMsgListFragment() {
        return new MsgListFragment();
    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter(this, getContext());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list, container, false);
        // Binding has to happen before the presenter is given the RecyclerView on the next line,
        // which would otherwise still be null.
        unbinder = ButterKnife.bind(this, view);
        presenter.initListAdapter(msg_list_reyclerview);
        // Falls back to a fixed default city literal when no value is stored under "city".
        presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);
        presenter.adapter.setOnItemClickListener(((adapter, view1, position) -> {

        }));
        swipe_msg_list.setOnRefreshListener(() -> {
            // Resetting the page and clearing the list before reloading keeps refreshed rows from
            // being appended after the old ones.
            page = 1;
            presenter.msgList.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);
        });
        presenter.adapter.setOnLoadMoreListener(this, msg_list_reyclerview);
        return view;
    }

    @Override
    public void styleListList(List<MsgListBean> beanList, boolean isHasNextPage) {
        swipe_msg_list.setRefreshing(false);
        // Visibility follows the presenter's accumulated list rather than beanList, so an empty
        // later page does not hide rows already shown.
        if (ListUtil.isListEmpty(presenter.msgList)) {
            swipe_msg_list.setVisibility(View.GONE);
        } else {
            swipe_msg_list.setVisibility(View.VISIBLE);
        }
        // Example: page 1 arrives with another page available, so page becomes 2 and the next
        // load-more request fetches page 2. When no page remains, load-more is switched off and
        // page is left unchanged.
        if (isHasNextPage) {
            page++;
            presenter.adapter.setEnableLoadMore(true);
        } else {
            presenter.adapter.setEnableLoadMore(false);
        }
        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        ToastUtils.SingleToastUtil(getActivity(), msg);
        swipe_msg_list.setRefreshing(false);
        // Completing load-more lets the adapter request again. page is untouched, so a retry asks
        // for the same page.
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.findDesigner(SPUtil.get("city", "合肥").toString(), page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
