/*
 * Loads one of the user's demands by id through SendDetailLookPresenter and shows it. initView
 * finds the views. initData prepares the picture list and sends the request. success fills the
 * texts, the audit label and presenter.imgList, the list the picture adapter draws from.
 */
package com.talmevan.sharedecorations.activity.sendneed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SendDetailBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISendDetailLookView;
import com.talmevan.sharedecorations.presenter.SendDetailLookPresenter;

/**
 * 我的需求详情: one of the user's own demands (extra "id", from SendNeedActivity) with its audit
 * state and pictures.
 */
public class SendDetailLookActivity extends BaseMvpActivity<SendDetailLookPresenter> implements ISendDetailLookView {

    TextView tvName;
    TextView mStatusTv;
    TextView tvTime;
    TextView tvIndustry;
    TextView tvAdds;
    TextView tvContent;
    View llPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_detail_look;
    }

    @Override
    protected SendDetailLookPresenter createPresenter() {
        return new SendDetailLookPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tvName = findViewById(R.id.tv_name);
        mStatusTv = findViewById(R.id.m_status_tv);
        tvTime = findViewById(R.id.tv_time);
        tvIndustry = findViewById(R.id.tv_industry);
        tvAdds = findViewById(R.id.tv_adds);
        tvContent = findViewById(R.id.tv_content);
        llPic = findViewById(R.id.ll_pic);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("需求详情");
        // Done before the request, so imageMoreShowAdapter exists when success notifies it.
        presenter.initAdapter(findViewById(R.id.m_pic_rv));
        String id = getIntentExtra("id");
        // A missing id closes the screen without any request.
        if (TextUtils.isEmpty(id)) {
            showtoast("该需求不存在或已删除");
            finish();
            return;
        }
        presenter.getDemandDetail(id);
    }

    @Override
    public void success(SendDetailBean bean) {
        if (bean == null) {
            return;
        }
        tvName.setText(presenter.getString(bean.getTitle()));
        // Same states and colours as the rows of SendNeedActivity.
        if ("0".equals(bean.getAudit_status())) {
            mStatusTv.setText("审核中");
            mStatusTv.setTextColor(Color.parseColor("#FF7315"));
        } else if ("1".equals(bean.getAudit_status())) {
            mStatusTv.setText("审核失败");
            mStatusTv.setTextColor(Color.parseColor("#FF7315"));
        } else if ("2".equals(bean.getAudit_status())) {
            mStatusTv.setText("审核通过");
            mStatusTv.setTextColor(Color.parseColor("#15B47F"));
        } else {
            // Any other status leaves the label empty and keeps its previous colour.
            mStatusTv.setText("");
        }
        // With no time, the label is dropped and only 暂无 shows, while industry keeps its label.
        tvTime.setText(TextUtils.isEmpty(bean.getReleaseTime()) ? "暂无" : "发布时间：" + bean.getReleaseTime());
        tvIndustry.setText("所属行业：" + (TextUtils.isEmpty(bean.getIndustry()) ? "暂无" : bean.getIndustry()));
        tvAdds.setText("地址：" + presenter.getString(bean.getAddress()));
        tvContent.setText(presenter.getString(bean.getContent()));

        // Cleared first, so a repeated success does not add the pictures twice. The section is
        // then hidden if the list stays empty.
        presenter.imgList.clear();
        if (!ListUtil.isListEmpty(bean.getDemandImage())) {
            presenter.imgList.addAll(bean.getDemandImage());
        }
        llPic.setVisibility(presenter.imgList.isEmpty() ? View.GONE : View.VISIBLE);
        presenter.imageMoreShowAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter has already shown the message.
     */
    @Override
    public void error(String error) {
    }
}
