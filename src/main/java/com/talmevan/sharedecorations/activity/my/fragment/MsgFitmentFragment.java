/*
 * Lists the decorator entries held by MsgFitmentPresenter in a paged RecyclerView with
 * pull-to-refresh and scroll-to-end loading, and passes a tapped entry on to a detail screen.
 * onCreateView binds the views, lets the presenter build its adapter and requests page 1. list()
 * handles each page reply and error() each failure. The page field links refresh, which resets it
 * to 1, list(), which raises it, and onLoadMoreRequested, which requests it.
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
import com.talmevan.baselib.bean.MyDecoratorBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.sendneed.ShopsSendDetailsActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMsgFitmentView;
import com.talmevan.sharedecorations.presenter.MsgFitmentPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgFitmentFragment extends BaseMvpFragment<MsgFitmentPresenter> implements IMsgFitmentView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Next page to request; it is 1 after creation and after each refresh.
     */
    private int page = 1;

    public static MsgFitmentFragment getInstanceMsgFitmentFragment() {
        return new MsgFitmentFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected MsgFitmentPresenter createPresenter() {
        return new MsgFitmentPresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_material, container, false);
        // Binding comes first, since every view used below is null until then.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.initStylistAdapter(recyclerView);
        presenter.myDecorator("2", page);
        presenter.adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row is turned into JSON with Gson and given to doActivity for
            // ShopsSendDetailsActivity under the key "content". Because position indexes
            // presenter.list, that list must match the adapter's rows.
            doActivity(ShopsSendDetailsActivity.class, GsonUtil.GsonString(presenter.list.get(position)), "content");
        });
        // Clearing and redrawing before asking for page 1 keeps stale rows from sitting above the
        // fresh first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.list.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.myDecorator("2", page);
        });
        presenter.adapter.setOnLoadMoreListener(this, recyclerView);

        return rootView;
    }

    @Override
    public void error(String msg) {
        // A failure leaves page unchanged, so the next load-more asks for the same page again; no
        // message is shown.
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void list(List<MyDecoratorBean.DecoratorListBean> list, boolean hasNextPage) {
        int size = list.size();
        swipeRefreshLayout.setRefreshing(false);
        // Uses presenter.list rather than the list argument: with no rows, the whole refresh area
        // is hidden.
        if (ListUtil.isListEmpty(presenter.list)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // hasNextPage advances page for the next load-more; false turns further loading off.
        if (hasNextPage) {
            page++;
            presenter.adapter.setEnableLoadMore(true);
        } else {
            presenter.adapter.setEnableLoadMore(false);
        }
        // Ends the footer's loading state, then redraws from the presenter's data.
        presenter.adapter.loadMoreComplete();
        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public void success() {
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        // onEvent in this class does not act on the "zd" tag.
        eventSuccessBean.setTag("zd");
        EventBus.getDefault().post(eventSuccessBean);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.myDecorator("2", page);
    }

    @Subscribe
    public void onEvent(EventSuccessBean bindSuccessBean) {
        // Only tag "2" triggers myZd, with "2" and the event's id; other tags, null included, are
        // ignored.
        if ("2".equals(bindSuccessBean.getTag())) {
            //置顶
            presenter.myZd("2", bindSuccessBean.getId());
        }
    }
}
