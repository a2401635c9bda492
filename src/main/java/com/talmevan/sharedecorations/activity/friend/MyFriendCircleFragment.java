/*
 * Shows the user's own friend-circle posts in a pull-to-refresh list and handles taps, deletes,
 * likes and app-wide events. The presenter owns the list and its adapter, and the fragment reads
 * and clears presenter.friendCircleList directly. The presenter reports each fetch back through
 * success, which updates the refresh state, the load-more state and the page counter. Every reload
 * path resets page to 1, clears the list and then calls getFiendCircleList, so any new reload
 * trigger should follow the same three steps.
 */
package com.talmevan.sharedecorations.activity.friend;

import com.talmevan.baselib.network.AppSettings;
import android.app.Dialog;
import android.content.Intent;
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
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.DeleteDialog;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMyFriendCircleView;
import com.talmevan.sharedecorations.presenter.MyFriendCirclePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyFriendCircleFragment extends BaseMvpFragment<MyFriendCirclePresenter> implements IMyFriendCircleView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipes)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.m_friend_circle_rv)
    RecyclerView mFriendCircleRv;

    Unbinder unbinder;
    /**
     * Starts at 1, goes back to 1 on every reload and rises by one each time success reports that
     * more data exists.
     */
    private int page = 1;

    @Override
    public void success(List<FriendCircleBean.FriendCircleListData> friendCircleList, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // Visibility is decided from the presenter's list, so an empty result hides the whole
        // refresh layout, including the recycler view inside it.
        if (ListUtil.isListEmpty(presenter.friendCircleList)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // When hasMore is false, load-more is switched off so the adapter stops calling
        // onLoadMoreRequested at the end of the list.
        if (hasMore) {
            page++;
            presenter.friendCircleAdapter.setEnableLoadMore(true);
        } else {
            presenter.friendCircleAdapter.setEnableLoadMore(false);
        }
        // Ends the adapter's loading-footer state before notifyDataSetChanged redraws the rows.
        presenter.friendCircleAdapter.loadMoreComplete();
        presenter.friendCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeContentSuccess() {
        // A successful like reloads from the first page so the changed like state is fetched
        // again.
        page = 1;
        presenter.friendCircleList.clear();
        presenter.getFiendCircleList();
    }

    @Override
    public void onDeleteSuccess() {
        page = 1;
        presenter.friendCircleList.clear();
        presenter.getFiendCircleList();
    }

    @Override
    protected MyFriendCirclePresenter createPresenter() {
        return new MyFriendCirclePresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friend_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before the fetch and the listener setup below, both of which work through the
        // presenter's adapter.
        presenter.initAdapter(mFriendCircleRv);
        presenter.getFiendCircleList();
        // Pull-to-refresh uses the same reset, clear and fetch sequence as the other reload paths.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.friendCircleList.clear();
            presenter.getFiendCircleList();
        });
        // The position indexes presenter.friendCircleList directly, so the list and the adapter
        // rows must stay in the same order.
        presenter.friendCircleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.m_delete_tv:
                    showDialog(presenter.friendCircleList.get(position).getId());
                    break;
                case R.id.m_head_iv:
                    Intent intent = new Intent(getActivity(), ImageActivity.class);
                    // Both extras carry the same full URL, built by prefixing FILE_HOST to the
                    // stored head image path.
                    intent.putExtra("pic_path", AppSettings.FILE_HOST + presenter.friendCircleList.get(position).getHead_image());
                    intent.putExtra("path", AppSettings.FILE_HOST + presenter.friendCircleList.get(position).getHead_image());
                    getActivity().startActivity(intent);
                    break;
                case R.id.m_main_rl:
                    // Passes the post id as a string under the key "id".
                    doActivity(FriendCircleDetailActivity.class, String.valueOf(presenter.friendCircleList.get(position).getId()), "id");
                    break;
                case R.id.m_praise_tv:
                    presenter.likeContent(presenter.friendCircleList.get(position).getId());
                    break;
            }
        });
        return view;
    }

    /**
     * Builds a confirm dialog. The positive button asks the presenter to delete the post and then
     * dismisses the dialog, and the list reloads later in onDeleteSuccess. The negative button
     * only dismisses.
     */
    private void showDialog(long id) {
        new DeleteDialog(getActivity())
                .setCaption("删除动态")
                .setMessage("是否确定删除此条动态？")
                .setNegativeButton("取消", new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.white, R.color.color_12B37D, new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        presenter.deleteFriendCircle(id);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void error(String msg) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches the next batch without clearing, so new items are appended to the existing list.
     */
    @Override
    public void onLoadMoreRequested() {
        presenter.getFiendCircleList();
    }

    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        if ("praiseSuccess".equals(eventSuccessBean.getTag())) {
            page = 1;
            presenter.friendCircleList.clear();
            presenter.getFiendCircleList();
        }
        if ("sendCommentsSuccess".equals(eventSuccessBean.getTag())) {
            page = 1;
            presenter.friendCircleList.clear();
            presenter.getFiendCircleList();
        }
        if ("deleteFriendCircleDetailCommentsSuccess".equals(eventSuccessBean.getTag())) {
            page = 1;
            presenter.friendCircleList.clear();
            presenter.getFiendCircleList();
        }
    }
}
