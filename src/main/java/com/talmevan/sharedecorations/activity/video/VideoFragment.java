/*
 * Shows the public video feed for the city saved under "city" in SPUtil (default 合肥), in pages,
 * with pull-to-refresh and load-more. page holds the next page to request: each request goes out
 * with it, success raises it while hasMore is true, and reload sets it back to 1 after emptying
 * the presenter's list. Item taps call presenter.visitVideo and open VideoDetailActivity. The
 * publish button opens PushVideoActivity, and a "pushVideoSuccess" event, which that screen posts,
 * reloads the feed.
 */
package com.talmevan.sharedecorations.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.VideoBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IVideoView;
import com.talmevan.sharedecorations.presenter.VideoPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements IVideoView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.m_video_rv)
    RecyclerView mVideoRv;
    @BindView(R.id.swipes)
    SwipeRefreshLayout swipeRefreshLayout;


    Unbinder unbinder;
    /**
     * For example, the first load asks for page 1; if it reports hasMore, page becomes 2 and the
     * next load-more asks for 2.
     */
    private int page = 1;


    @Override
    protected VideoPresenter createPresenter() {

        return new VideoPresenter(this, getContext());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.initAdapter(mVideoRv);
        // Needs the adapter that initAdapter has just created.
        presenter.videoAdapter.setOnLoadMoreListener(this, mVideoRv);
        // The city is read from SPUtil on every request, so a change takes effect on the next
        // load.
        presenter.getVideoList(SPUtil.get("city", "合肥").toString(), page);
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        presenter.videoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The id must parse as a long, or parseLong throws NumberFormatException.
            presenter.visitVideo(Long.parseLong(presenter.videoList.get(position).getId()));
            Intent intent = new Intent();
            intent.setClass(getActivity(), VideoDetailActivity.class);
            intent.putExtra("videoUrl", String.valueOf(presenter.videoList.get(position).getVideo_url()));
            intent.putExtra("views", presenter.videoList.get(position).getViews());
            intent.putExtra("userName", presenter.videoList.get(position).getUser_name());
            startActivity(intent);
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.m_push_video_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_push_video_tv) {
            doAcitivity(PushVideoActivity.class);
        }
    }

    @Override
    public void error(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Both spinners stop and page is not advanced, so the next request asks for the same page
        // again.
        presenter.videoAdapter.loadMoreComplete();
        showError(message);
    }

    @Override
    public void success(List<VideoBean.VideoListData> items, boolean hasMore) {
        // Judged on the whole list, not this batch: an empty feed hides the refresh layout.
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
        presenter.videoAdapter.loadMoreComplete();
        presenter.videoAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getVideoList(SPUtil.get("city", "合肥").toString(), page);
    }

    private void reload() {
        page = 1;
        presenter.videoList.clear();
        presenter.getVideoList(SPUtil.get("city", "合肥").toString(), page);
    }

    /**
     * Reloads from page 1 on the publish tag, with the list emptied as a refresh does.
     */
    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        // The constant is the receiver, so a null tag is simply ignored.
        if ("pushVideoSuccess".equals(bean.getTag())) {
            reload();
        }
    }
}
