/*
 * Lists designers for the "type" in the fragment arguments in pages, with pull-to-refresh and
 * load-more, and opens the style detail screen for a tapped row. Data requests go to the presenter
 * built in createPresenter, which gets this fragment as its view; results come back through list
 * and error. page is the shared cursor: list moves it forward when a next page exists, refresh
 * puts it back to 1, and onLoadMoreRequested reuses it as is.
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
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.contract.IShopsMySendDesignerListView;
import com.talmevan.sharedecorations.presenter.ShopsMySendDesignerListPresenter;

import java.util.List;

public class ShopsMySendDesignerListFragment extends BaseMvpFragment<ShopsMySendDesignerListPresenter> implements IShopsMySendDesignerListView, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    /**
     * Page to request next; starts at 1 and moves only in list, so after an error the same page is
     * retried.
     */
    private int page = 1;
    Bundle bundle;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run first so presenter.shopsListAdapter exists when the click, refresh and
        // load-more listeners are attached.
        presenter.initStylistAdapter(rvList);
        presenter.myDesigner(getArguments().getString("type"), page);
        presenter.shopsListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes presenter.designers directly, so that list has to match the rows
            // the adapter shows; the id is serialized with GsonUtil.GsonString and passed under
            // "designerId".
            doActivity(StyleDetailsActvity.class, GsonUtil.GsonString(presenter.designers.get(position).getId()), "designerId");
        });
        swipeContent.setOnRefreshListener(() -> {
                    page = 1;
                    // Emptying designers and notifying the adapter before re-requesting page 1
                    // stops stale rows from pointing past the end of the list.
                    presenter.designers.clear();
                    presenter.shopsListAdapter.notifyDataSetChanged();
                    presenter.myDesigner(getArguments().getString("type"), page);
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
    protected ShopsMySendDesignerListPresenter createPresenter() {
        return new ShopsMySendDesignerListPresenter(this, getContext());
    }

    @Override
    public void error(String mes) {
        // Ends both the refresh spinner and the load-more state so the user can try again.
        swipeContent.setRefreshing(false);
        presenter.shopsListAdapter.loadMoreComplete();
    }

    @Override
    public void list(List<MyDesignerBean.DesignerListBean> designerListBeans, boolean isHasNext) {
        swipeContent.setRefreshing(false);
        // The check reads presenter.designers, not designerListBeans, so the refresh layout hides
        // whenever the presenter's list is empty at this callback.
        if (ListUtil.isListEmpty(presenter.designers)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // With isHasNext true after page 1, page becomes 2 for the next load-more; false disables
        // load-more until a later list call reports another page.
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
        presenter.myDesigner(getArguments().getString("type"), page);
    }
}
