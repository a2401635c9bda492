/*
 * Fills the merchant's demand detail screen from JSON passed in the intent rather than from a
 * request, which is why the presenter's success and error callbacks do nothing. initData parses
 * the JSON and finishes with a toast when it is empty or parses to null. Otherwise it writes the
 * title, address, time, text and poster, and copies the demand's images into the presenter's
 * imgList for the picture grid. The chat button forwards the unchanged JSON, so the next screen
 * receives exactly what this one got.
 */
package com.talmevan.sharedecorations.activity.sendneed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SendDetailsBean;
import com.talmevan.baselib.bean.ShopsMyDemandBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ShopsChatActivity;
import com.talmevan.sharedecorations.contract.ISendDetailView;
import com.talmevan.sharedecorations.presenter.SendDetailPresenter;

/**
 * 需求详情 as a merchant sees it: the demand arrives whole as JSON under "content"
 * (ShopsMyDemandBean.DemandListBean), so nothing is loaded. 联系TA opens ShopsChatActivity with the
 * same JSON; SendDetailPresenter supplies the picture grid.
 */
public class ShopsSendDetailsActivity extends BaseMvpActivity<SendDetailPresenter> implements ISendDetailView {

    private String contentJson;
    private ShopsMyDemandBean.DemandListBean content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_send_details;
    }

    @Override
    protected SendDetailPresenter createPresenter() {
        return new SendDetailPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("需求详情");
        // The grid adapter has to exist before imgList is filled and notified further down.
        presenter.initAdapter(findViewById(R.id.m_pic_rv));
        contentJson = getIntentExtra("content");
        if (!TextUtils.isEmpty(contentJson)) {
            content = GsonUtil.GsonToBean(contentJson, ShopsMyDemandBean.DemandListBean.class);
        }
        // This check covers both an empty extra and JSON that parses to null. The return stops the
        // rest of initData, which dereferences content.
        if (content == null) {
            showtoast("暂无需求信息");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(presenter.getString(content.getTitle()));
        ((TextView) findViewById(R.id.tv_adds)).setText("地址：" + presenter.getString(content.getAddress()));
        ((TextView) findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(content.getReleaseTime()) ? "暂无" : content.getReleaseTime());
        ((TextView) findViewById(R.id.tv_content)).setText(presenter.getString(content.getContent()));
        // getUserVO may be null. In that case, or when the name is empty, the poster shows 暂无.
        String poster = content.getUserVO() == null ? null : content.getUserVO().getUserName();
        ((TextView) findViewById(R.id.tv_user)).setText("发布人：" + (TextUtils.isEmpty(poster) ? "暂无" : poster));

        // imgList is cleared first so the grid holds only this demand's images.
        presenter.imgList.clear();
        if (!ListUtil.isListEmpty(content.getDemandImage())) {
            presenter.imgList.addAll(content.getDemandImage());
        }
        // The picture section is hidden when the demand has no images.
        findViewById(R.id.ll_pic).setVisibility(presenter.imgList.isEmpty() ? View.GONE : View.VISIBLE);
        presenter.imageMoreShowAdapter.notifyDataSetChanged();

        findViewById(R.id.tv_chat).setOnClickListener(view -> {
            // ShopsChatActivity needs the poster's chat account.
            if (content.getUserVO() == null || TextUtils.isEmpty(content.getUserVO().getHxName())) {
                showtoast("暂无聊天人信息");
                return;
            }
            doActivity(ShopsChatActivity.class, contentJson, "content");
        });
    }

    /**
     * Nothing is loaded here: the demand came with the intent.
     */
    @Override
    public void success(SendDetailsBean bean) {
    }

    /**
     * This is empty for the same reason as success: no request is made from this screen.
     */
    @Override
    public void error(String error) {
    }
}
