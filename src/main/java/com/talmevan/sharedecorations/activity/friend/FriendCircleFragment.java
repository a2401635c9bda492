/*
 * Shows the feed of everyone's posts, with the list and its adapter held by FriendCirclePresenter
 * and read directly here. Every change, whether a like, a comment delete or an EventBus tag from
 * the post or detail screens, goes through reload(). reload() empties the presenter's list and
 * fetches the whole feed again. success() then stops the refresh spinner, shows or hides the list
 * by whether the presenter's list is empty, and notifies the adapter.
 */
package com.talmevan.sharedecorations.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IFriendCircleView;
import com.talmevan.sharedecorations.presenter.FriendCirclePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子：所有人的动态。The presenter owns the list and the adapter; this fragment reloads, likes,
 * opens a post's detail and deletes the user's own comments (confirmed in the adapter).
 */
public class FriendCircleFragment extends BaseMvpFragment<FriendCirclePresenter> implements IFriendCircleView {

    /**
     * Both views are assigned in onCreateView; the callbacks check for null because a response can
     * arrive when they are not set.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView mFriendCircleRv;

    @Override
    protected FriendCirclePresenter createPresenter() {
        return new FriendCirclePresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_circle, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipes);
        mFriendCircleRv = view.findViewById(R.id.m_friend_circle_rv);
        view.findViewById(R.id.m_push_friend_circle_tv).setOnClickListener(v -> doAcitivity(PushFriendCircleActivity.class));
        // The adapter's listeners are attached only after initAdapter has been called, and the
        // first load starts here, not in lazyLoad.
        presenter.initAdapter(mFriendCircleRv);
        presenter.getFiendCircleList();
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        presenter.friendCircleAdapter.setOnItemClickListener((adapter, view1, position) -> openDetail(position));
        presenter.friendCircleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Only the avatar, like and comment-area children react; clicks on any other child id
            // fall through the switch.
            switch (view1.getId()) {
                case R.id.m_head_iv:
                    String head = presenter.friendCircleList.get(position).getHead_image();
                    if (!TextUtils.isEmpty(head)) {
                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        intent.putExtra("pic_path", AppSettings.FILE_HOST + head);
                        intent.putExtra("path", AppSettings.FILE_HOST + head);
                        startActivity(intent);
                    }
                    break;
                case R.id.m_praise_tv:
                    presenter.likeContent(presenter.friendCircleList.get(position).getId());
                    break;
                case R.id.m_comment_ll:
                    openDetail(position);
                    break;
            }
        });
        return view;
    }

    private void openDetail(int position) {
        // The numeric post id is sent as a String under "id", the extra FriendCircleDetailActivity
        // reads.
        doActivity(FriendCircleDetailActivity.class, String.valueOf(presenter.friendCircleList.get(position).getId()), "id");
    }

    /**
     * The feed comes in one piece, so every reload clears the shared list and asks again.
     */
    private void reload() {
        presenter.friendCircleList.clear();
        if (presenter.friendCircleAdapter != null) {
            presenter.friendCircleAdapter.notifyDataSetChanged();
        }
        presenter.getFiendCircleList();
    }

    @Override
    public void success(List<FriendCircleBean.FriendCircleListData> list, boolean hasMore) {
        // Without the view there is nothing to update, so a late response is dropped.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // An empty feed hides the list and shows the "暂无动态" text behind it.
        if (ListUtil.isListEmpty(presenter.friendCircleList)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // success reads presenter.friendCircleList rather than its own list argument, and it
        // closes any load-more state even though the feed comes in one piece.
        presenter.friendCircleAdapter.loadMoreComplete();
        presenter.friendCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showError(error);
    }

    @Override
    public void onLikeContentSuccess() {
        // A like reloads the whole feed, not just one row.
        reload();
    }

    @Override
    public void onDeleteSuccess() {
        reload();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * A comment delete confirmed in FriendCircleAdapter arrives here with the comment id; posting,
     * or a like, comment or delete made on the detail screen, reloads the feed.
     */
    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        String tag = eventSuccessBean.getTag();
        // A comment-delete tag with an empty id is ignored, and tags not named here do nothing.
        if ("friendCircleFragmentDeleteComments".equals(tag)) {
            if (!TextUtils.isEmpty(eventSuccessBean.getId())) {
                presenter.deleteComments(eventSuccessBean.getId());
            }
        } else if ("pushFriendCircleSuccess".equals(tag)
                || "praiseSuccess".equals(tag)
                || "sendCommentsSuccess".equals(tag)
                || "deleteFriendCircleDetailCommentsSuccess".equals(tag)) {
            reload();
        }
    }
}
