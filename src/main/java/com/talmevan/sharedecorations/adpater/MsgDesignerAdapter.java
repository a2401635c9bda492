/*
 * Lists designer entries with avatar, name, design style, apply time and a row of label tags.
 * Tapping item_zd posts an EventSuccessBean tagged "1" with the designer id over EventBus, and
 * avatar taps go to the adapter's child-click listener. For the tags, convert refills the shared
 * tags list from the item, then installs a new horizontal, non-scrolling TipAdapter on the row's
 * nested RecyclerView.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgDesignerAdapter extends BaseQuickAdapter<MyDesignerBean.DesignerListBean, BaseViewHolder> {

    /**
     * Scratch buffer that every convert refills. After binding it holds only the labels of the
     * last bound row, and getTags returns this same list.
     */
    public List<String> tags = new ArrayList<>();


    public MsgDesignerAdapter(@Nullable List<MyDesignerBean.DesignerListBean> data) {
        super(R.layout.item_msg_designer, data);

    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDesignerBean.DesignerListBean item) {
        // The header path is relative and is prefixed with FILE_HOST; 8 is passed to
        // GlideUtils.loadImg ahead of the URL.
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 8, AppSettings.FILE_HOST + item.getDesignerHeader());
        helper.setText(R.id.tv_name, "" + item.getDesignerName());
        helper.setText(R.id.tv_price, "设计风格：" + item.getDesignStyle());
        helper.setText(R.id.tv_time, "" + item.getApplyTime());
        helper.getView(R.id.item_zd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventSuccessBean eventSuccessBean = new EventSuccessBean();
                // Tag "1" marks designers, while the fitment and material adapters post "2" and
                // "0" through the same event type.
                eventSuccessBean.setTag("1");
                eventSuccessBean.setId(String.valueOf(item.getId()));
                EventBus.getDefault().post(eventSuccessBean);
            }
        });
        helper.addOnClickListener(R.id.iv_head);

        RecyclerView tagRv = helper.getView(R.id.m_tips_rv);
        // Cleared first so the previous row's labels don't carry over; a null or empty label list
        // leaves this row with no tags.
        tags.clear();
        if (!ListUtil.isListEmpty(item.getDesignerLableList())) {
            tags.addAll(item.getDesignerLableList());
        }
        initTipAdapter(tagRv);

    }

    /**
     * Runs on every bind and replaces both the nested RecyclerView's layout manager and its
     * adapter.
     */
    private void initTipAdapter(final RecyclerView tagRv) {

        // Each row gets its own copy, since tags is reused for every bound item
        TipAdapter tipAdapter = new TipAdapter(new ArrayList<>(tags));
        // Horizontal scrolling is disabled, so labels beyond the row's width cannot be reached by
        // swiping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRv.setLayoutManager(layoutManager);
        tagRv.setAdapter(tipAdapter);
    }

}
