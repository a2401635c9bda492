/*
 * Pages through decorators for the "type" argument with pull-to-refresh and load-more, and opens a
 * details screen for a tapped row. onCreateView prepares the presenter's adapter, requests page 1
 * and wires the listeners. The presenter, created with this fragment as its view, answers through
 * list or error. The page field links the three request paths: list advances it when a next page
 * is reported, refresh resets it, and onLoadMoreRequested sends its current value.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.contract.IShopsMySendFitmentListView;
import com.talmevan.sharedecorations.presenter.ShopsMySendFitmentListPresenter;

import java.util.List;

public class ShopsMySendFitmentListFragment extends BaseMvpFragment<ShopsMySendFitmentListPresenter>
        implements IShopsMySendFitmentListView, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    /**
     * Starts at 1; error never changes it, so a failed page is requested again on the next
     * load-more.
     */
    private int page = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Creates presenter.shopsListAdapter, which every listener registration below depends on.
        presenter.initStylistAdapter(rvList);
        // Throws if the fragment was created without an arguments Bundle; "type" is read again on
        // each later request.
        presenter.myDecorator(getArguments().getString("type"), page);
        // The decorator id is also passed under "designerId"; rows are looked up in
        // presenter.decorators by position.
        presenter.shopsListAdapter.setOnItemClickListener((adapter, view1, position) -> doActivity(UpfitterDetailsActvity.class, GsonUtil.GsonString(presenter.decorators.get(position).getId()), "designerId"));
        swipeContent.setOnRefreshListener(() -> {
                    page = 1;
                    // The list is emptied and the adapter told before the request, so no row is
                    // shown for an index that no longer exists.
                    presenter.decorators.clear();
                    presenter.shopsListAdapter.notifyDataSetChanged();
                    presenter.myDecorator(getArguments().getString("type"), page);
                }
        );
        // Load-more is tied to rvList scrolling and calls onLoadMoreRequested when the adapter
        // reaches its end.
        presenter.shopsListAdapter.setOnLoadMoreListener(this, rvList);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected ShopsMySendFitmentListPresenter createPresenter() {
        return new ShopsMySendFitmentListPresenter(this, getContext());
    }

    @Override
    public void error(String mes) {
        // Clears the refreshing indicator and completes load-more so the footer does not stay in
        // its loading state.
        swipeContent.setRefreshing(false);
        presenter.shopsListAdapter.loadMoreComplete();
    }

    @Override
    public void list(List<MyDecoratorBean.DecoratorListBean> decoratorListBeans, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // Judged from presenter.decorators rather than decoratorListBeans; an empty list hides the
        // refresh layout entirely.
        if (ListUtil.isListEmpty(presenter.decorators)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // Example: a request sent with page 3 that comes back with isHasNext true moves page to 4
        // and keeps load-more on; false turns it off.
        if (isHasNext) {
            page++;
            presenter.shopsListAdapter.setEnableLoadMore(true);
        } else {
            presenter.shopsListAdapter.setEnableLoadMore(false);
        }
        presenter.shopsListAdapter.loadMoreComplete();
        presenter.shopsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.myDecorator(getArguments().getString("type"), page);
    }
}
