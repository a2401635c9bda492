/*
 * Shows one notice's title, time and content, taken from the NoticeListData row that
 * NoticeActivity puts in the "data" extra.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.widget.TextView;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.NoticeListDataBean;
import com.talmevan.sharedecorations.R;

public class NoticeDetailActivity extends BaseMvpActivity<INoticeDetailPresenter> implements INoticeDetailView {


    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_content_tv)
    TextView mContentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected INoticeDetailPresenter createPresenter() {
        return new INoticeDetailPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("消息详情");
        // The extra is read as Serializable and cast; without it the value is null and the three
        // text views keep their layout text.
        NoticeListDataBean.NoticeListData noticeListData = (NoticeListDataBean.NoticeListData) getIntent().getSerializableExtra("data");
        if (noticeListData != null) {
            mTitleTv.setText(noticeListData.getTitle());
            mTimeTv.setText(noticeListData.getTime());
            mContentTv.setText(noticeListData.getContent());
        }
    }


}
