/*
 * Shows the designer entries held by IMsgDesignerPresenter as a paged RecyclerView list with
 * pull-to-refresh and scroll-to-end loading. onCreateView binds the views, has the presenter build
 * its adapter and requests page 1. list() takes each page reply and error() each failure. The page
 * field is the cursor these paths share: refresh resets it to 1, list() raises it, and load-more
 * requests its current value.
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
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMsgDesignerView;
import com.talmevan.sharedecorations.presenter.IMsgDesignerPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgDesignerFragment extends BaseMvpFragment<IMsgDesignerPresenter> implements IMsgDesignerView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Next page to ask for; after pages 1 and 2 both report another page, it is 3.
     */
    private int page = 1;

    public static MsgDesignerFragment getInstanceMsgDesignerFragment() {
        return new MsgDesignerFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected IMsgDesignerPresenter createPresenter() {
        return new IMsgDesignerPresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_material, container, false);
        // Must run first, because recyclerView and swipeRefreshLayout stay null until they are
        // bound.
        unbinder = ButterKnife.bind(this, rootView);
        // Has to come before every use of presenter.adapter below.
        presenter.initStylistAdapter(recyclerView);
        presenter.myDesigner("2", page);
        presenter.adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Refresh restarts paging: page goes back to 1 and the rows are cleared and redrawn before
        // page 1 is requested, so old rows are not kept above the new first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.list.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.myDesigner("2", page);
        });
        // Once this is set, reaching the end of the list calls onLoadMoreRequested.
        presenter.adapter.setOnLoadMoreListener(this, recyclerView);

        return rootView;
    }

    @Override
    public void error(String msg) {
        // Stop the spinner and end the load-more on failure; page is left unchanged, so the next
        // load-more asks for the same page again.
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void list(List<MyDesignerBean.DesignerListBean> list, boolean hasNextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Visibility depends on presenter.list, not on the list argument: the refresh area is
        // hidden while presenter.list is empty.
        if (ListUtil.isListEmpty(presenter.list)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // If another page exists: advance the page and keep load-more on; otherwise
        // turn load-more off.
        if (hasNextPage) {
            page++;
            presenter.adapter.setEnableLoadMore(true);
        } else {
            presenter.adapter.setEnableLoadMore(false);
        }
        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public void success() {
        // Posts an EventSuccessBean tagged "zd" on the default EventBus; onEvent in this class
        // does not act on that tag.
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        eventSuccessBean.setTag("zd");
        EventBus.getDefault().post(eventSuccessBean);
    }

    @Override
    public void onLoadMoreRequested() {
        // After page 1 came back with hasNextPage true, this asks for page 2.
        presenter.myDesigner("2", page);
    }

    @Subscribe
    public void onEvent(EventSuccessBean bindSuccessBean) {
        // Only tag "1" is acted on, sending "0" and the event's id to myZd; because the literal is
        // compared first, a null tag is skipped without an exception.
        if ("1".equals(bindSuccessBean.getTag())) {
            //置顶
            presenter.myZd("0", bindSuccessBean.getId());
        }
    }
}
