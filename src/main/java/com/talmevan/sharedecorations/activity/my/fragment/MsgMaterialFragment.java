/*
 * Lists the material entries held by MsgMaterialPresenter in a paged RecyclerView with
 * pull-to-refresh and scroll-to-end loading; a tapped entry is passed on as JSON to a detail
 * screen. onCreateView binds the views, has the presenter build its adapter and requests page 1.
 * The two-argument success() handles each page reply and error() each failure. The page field is
 * the cursor that refresh resets, success raises and load-more requests.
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
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.sendneed.ShopsSendDetailsActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMsgMaterialView;
import com.talmevan.sharedecorations.presenter.MsgMaterialPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgMaterialFragment extends BaseMvpFragment<MsgMaterialPresenter> implements IMsgMaterialView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    private int page = 1;
    /**
     * Holds the request code of the last event handled by onEvent.
     */
    private int postion;

    public static MsgMaterialFragment getInstanceMsgMaterialFragment() {
        return new MsgMaterialFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected MsgMaterialPresenter createPresenter() {
        return new MsgMaterialPresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_material, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must come before every use of presenter.adapter below.
        presenter.initStylistAdapter(recyclerView);

        presenter.myMaterial("2", page);
        presenter.adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes presenter.list directly, so that list must line up with the
            // adapter's rows; the item is sent out as Gson JSON under the key "content".
            doActivity(ShopsSendDetailsActivity.class, GsonUtil.GsonString(presenter.list.get(position)), "content");
        });
        // The page reset, clear and redraw come before the new request, so page 1 starts from an
        // empty list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.list.clear();
            presenter.adapter.notifyDataSetChanged();
            presenter.myMaterial("2", page);
        });
        presenter.adapter.setOnLoadMoreListener(this, recyclerView);

        return rootView;
    }

    @Override
    public void error(String msg) {
        // page is not changed here, so a later load-more repeats the failed page.
        swipeRefreshLayout.setRefreshing(false);
        presenter.adapter.loadMoreComplete();
    }

    @Override
    public void success(List<MyMaterialBean.MaterialListBean> list, boolean hasNextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Based on presenter.list, not on the list argument; an empty presenter list hides the
        // refresh area.
        if (ListUtil.isListEmpty(presenter.list)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // When another page exists, page goes from 1 to 2, for example, and load-more stays on;
        // otherwise load-more is turned off.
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
        // This is separate from the paging overload above; it only posts an EventSuccessBean
        // tagged "zd", which onEvent in this class ignores.
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        eventSuccessBean.setTag("zd");
        EventBus.getDefault().post(eventSuccessBean);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.myMaterial("2", page);
    }

    @Subscribe
    public void onEvent(EventSuccessBean bindSuccessBean) {
        // Acts on tag "0" only: the request code is kept in postion before myZd gets "1" and the
        // event's id.
        if ("0".equals(bindSuccessBean.getTag())) {
            //置顶
            postion = bindSuccessBean.getRequestCode();
            presenter.myZd("1", bindSuccessBean.getId());
        }
    }
}
