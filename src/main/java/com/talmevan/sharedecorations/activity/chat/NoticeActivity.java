/*
 * Shows the notice list for one kind of notice, chosen by the "from" extra, loading it through
 * INoticePresenter into a RecyclerView inside a SwipeRefreshLayout. Tapping a row opens
 * NoticeDetailActivity with that row's data, and pulling to refresh clears the list and runs the
 * same query again. The presenter reports back through success and error, which update the
 * load-more state and stop the refresh spinner.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.NoticeListDataBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

public class NoticeActivity extends BaseMvpActivity<INoticePresenter> implements INoticeView {
    @BindView(R.id.m_notice_rv)
    RecyclerView mNoticeRv;
    @BindView(R.id.swipes)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page counter: reset to 1 on refresh and raised when a result says more may follow.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected INoticePresenter createPresenter() {
        return new INoticePresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("消息");
        String from = getIntentExtra("from");
        LoginUserBean userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The adapter has to exist before the click listener is set and before any query, since
        // both use presenter.mNoticeAdapter.
        presenter.initAdapter(mNoticeRv);
        // A row opens the whole notice.
        presenter.mNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // position indexes presenter.mNoticeListData, the list the adapter was built on; the
            // row goes out as a Serializable extra under "data".
            intent.putExtra("data", presenter.mNoticeListData.get(position));
            startActivity(intent);
        });
        // praise maps to type 1, comment to 2 and system_notice to 3; any other value, or no extra
        // at all, loads nothing.
        if (from != null) {
            if (from.equals("praise")) {
                presenter.querySystemNoticeList(userBean.getId(), "1");
            } else if (from.equals("comment")) {
                presenter.querySystemNoticeList(userBean.getId(), "2");
            } else if (from.equals("system_notice")) {
                presenter.querySystemNoticeList(userBean.getId(), "3");
            }
        }

        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            // Old rows are cleared and the adapter notified before the new query, because results
            // are appended to the list rather than replacing it.
            presenter.mNoticeListData.clear();
            presenter.mNoticeAdapter.notifyDataSetChanged();
            if (from != null) {
                if (from.equals("praise")) {
                    presenter.querySystemNoticeList(userBean.getId(), "1");
                } else if (from.equals("comment")) {
                    presenter.querySystemNoticeList(userBean.getId(), "2");
                } else if (from.equals("system_notice")) {
                    presenter.querySystemNoticeList(userBean.getId(), "3");
                }
            }
        });
    }

    @Override
    public void success(List<NoticeListDataBean.NoticeListData> noticeListData, boolean hasMor) {
        // Visibility depends on the whole stored list, not on this batch: after a refresh that
        // returns nothing the list stays empty and the swipe layout is hidden.
        if (ListUtil.isListEmpty(presenter.mNoticeListData)) {
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (hasMor) {
            page++;
            presenter.mNoticeAdapter.setEnableLoadMore(true);
        } else {
            presenter.mNoticeAdapter.setEnableLoadMore(false);
        }
        // The pending load-more state is closed whether or not more pages follow.
        presenter.mNoticeAdapter.loadMoreComplete();
        presenter.mNoticeAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void error(String msg) {
        // A failed load shows its message and stops the refresh spinner; list and visibility stay
        // unchanged.
        ToastUtils.SingleToastUtil(this, msg);
        swipeRefreshLayout.setRefreshing(false);
    }

}
