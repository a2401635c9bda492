/*
 * Shows a paged, pull-to-refresh list of materials for the "type" given in the fragment arguments,
 * and opens a material detail screen when a row is tapped. onCreateView sets up the adapter
 * through the presenter and asks for page 1. The presenter gets this fragment as its view in
 * createPresenter and reports back through list or error. The page field is shared by the refresh,
 * load-more and list paths: list advances it only when more pages exist, refresh resets it, and
 * load-more requests whatever value it holds.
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
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.contract.IShopsListView;
import com.talmevan.sharedecorations.presenter.ShopsListPresenter;

import java.util.List;

public class ShopsListFragment extends BaseMvpFragment<ShopsListPresenter> implements IShopsListView, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    /**
     * Next page number to request; starts at 1 and is only advanced in list, so a failed request
     * leaves it unchanged and the same page is asked for again.
     */
    private int page = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter has to exist before the listeners below are attached to
        // presenter.shopsListAdapter.
        presenter.initStylistAdapter(rvList);
        // getArguments() must be non-null and carry "type"; the same lookup is repeated on every
        // refresh and load-more.
        presenter.myMaterial(getArguments().getString("type"), page);
        // The position indexes presenter.materials, so that list must stay in step with what the
        // adapter shows.
        presenter.shopsListAdapter.setOnItemClickListener((adapter, view1, position) -> doActivity(MaterialDetailActivity.class, GsonUtil.GsonString(presenter.materials.get(position).getId()), "id"));
        swipeContent.setOnRefreshListener(() -> {
                    page = 1;
                    // Clearing and notifying before the new request keeps the adapter from showing
                    // rows whose positions no longer exist in presenter.materials.
                    presenter.materials.clear();
                    presenter.shopsListAdapter.notifyDataSetChanged();
                    presenter.myMaterial(getArguments().getString("type"), page);
                }
        );
        presenter.shopsListAdapter.setOnLoadMoreListener(this, rvList);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected ShopsListPresenter createPresenter() {
        return new ShopsListPresenter(this, getContext());
    }

    @Override
    public void error(String mes) {
        // Stops the refresh spinner and ends the load-more state so a later load-more can fire;
        // page is left untouched.
        swipeContent.setRefreshing(false);
        presenter.shopsListAdapter.loadMoreComplete();
    }

    @Override
    public void list(List<MyMaterialBean.MaterialListBean> materialListBeans, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // Visibility follows presenter.materials rather than the list passed in, so an empty
        // presenter list hides the whole refresh layout.
        if (ListUtil.isListEmpty(presenter.materials)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // E.g. page 1 arrives with isHasNext true: page becomes 2 and the next load-more asks for
        // page 2; with false, load-more stays off until a later list call reports another page.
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
        presenter.myMaterial(getArguments().getString("type"), page);
    }
}
