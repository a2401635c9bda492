/*
 * Lists the user's own videos in a pull-to-refresh RecyclerView whose list and adapter both live
 * in MyVideoPresenter, which this fragment reads and clears directly. onCreateView binds the
 * views, has the presenter build the adapter, requests the first list, and wires up refresh and
 * item clicks. A tap on an item's head image calls presenter.visitVideo and opens
 * VideoDetailActivity. A tap on its delete icon asks for confirmation before
 * presenter.deleteVideo, and deleteSuccess then reloads the list from scratch. Results come back
 * through success and error, which stop the spinners and set the load-more state from hasMore.
 */
package com.talmevan.sharedecorations.activity.video;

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
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.DeleteDialog;
import com.talmevan.sharedecorations.contract.IMyVideoView;
import com.talmevan.sharedecorations.presenter.MyVideoPresenter;

import java.util.List;

public class MyVideoFragment extends BaseMvpFragment<MyVideoPresenter> implements IMyVideoView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.m_video_rv)
    RecyclerView mVideoRv;
    @BindView(R.id.swipes)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    /**
     * Reset to 1 on refresh and after a delete, and raised by one in success whenever hasMore is
     * true.
     */
    private int page = 1;



    @Override
    protected MyVideoPresenter createPresenter() {
        return new MyVideoPresenter(this, getContext());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before the listener below, which reads presenter.videoAdapter.
        presenter.initAdapter(mVideoRv);
        presenter.getVideoList();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull starts over: page goes back to 1 and the shared list is emptied before the
            // new request.
            page = 1;
            presenter.videoList.clear();
            presenter.getVideoList();
        });

        presenter.videoAdapter.setOnItemChildClickListener((adapter, view1, position)->{
            switch (view1.getId()) {
                case R.id.iv_head:
                    // The item id is a String and must parse as a long here, or parseLong throws
                    // NumberFormatException.
                    presenter.visitVideo(Long.parseLong(presenter.videoList.get(position).getId()));
                    Intent intent=new Intent();
                    intent.setClass(getActivity(),VideoDetailActivity.class);
                    // The extra keys must match what VideoDetailActivity reads; String.valueOf
                    // turns a null URL into the text "null".
                    intent.putExtra("videoUrl",String.valueOf(presenter.videoList.get(position).getVideo_url()));
                    intent.putExtra("views",presenter.videoList.get(position).getViews());
                    intent.putExtra("userName",presenter.videoList.get(position).getUser_name());
                    startActivity(intent);
                    break;
                case R.id.m_delete_iv:
                    // The id stays a String until the user confirms, so parsing happens only in
                    // the positive handler.
                    showDialog(presenter.videoList.get(position).getId());
                     break;
            }
        });
        return view;
    }
    private void showDialog(String id) {
        new DeleteDialog(getActivity())
                .setCaption("删除视频")
                .setMessage("是否确定删除该视频？")
                .setNegativeButton("取消", new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.white, R.color.color_12B37D, new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        presenter.deleteVideo(Long.parseLong(id));
                        dialog.dismiss();
                    }
                }).show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void success(List<VideoBean.VideoListData> items, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // Visibility follows the presenter's whole list rather than this batch, so an empty list
        // hides the refresh layout and the list inside it.
        if (ListUtil.isListEmpty(presenter.videoList)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (hasMore) {
            page++;
            presenter.videoAdapter.setEnableLoadMore(true);
        } else {
            presenter.videoAdapter.setEnableLoadMore(false);
        }
        // Ends the load-more spinner before the adapter redraws every row.
        presenter.videoAdapter.loadMoreComplete();
        presenter.videoAdapter.notifyDataSetChanged();
    }
    @Override
    public void deleteSuccess() {
        page = 1;
        presenter.videoList.clear();
        presenter.getVideoList();
    }
    @Override
    public void onLoadMoreRequested() {
        presenter.getVideoList();
    }

    @Override
    public void error(String message) {
        // Only the pull-to-refresh spinner is stopped; the load-more state and page are left as
        // they were.
        swipeRefreshLayout.setRefreshing(false);
    }
}
