/*
 * Lists decorator entries with avatar, name, introduction, apply time and daily construction
 * price. Tapping item_zd posts an EventSuccessBean tagged "2" with the decorator id over EventBus.
 * Avatar taps are reported through the adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDecoratorBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgFitmentAdapter extends BaseQuickAdapter<MyDecoratorBean.DecoratorListBean, BaseViewHolder> {
    public MsgFitmentAdapter( @Nullable List<MyDecoratorBean.DecoratorListBean> data) {
        super(R.layout.item_msg_fitment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDecoratorBean.DecoratorListBean item) {
        GlideUtils.loadImg(mContext,(ImageView) helper.getView(R.id.iv_head),8, AppSettings.FILE_HOST+item.getDecoratorHeader());
        helper.setText(R.id.tv_name,""+item.getDecoratorName());
        helper.setText(R.id.tv_price,"装修工介绍："+item.getDecoratorInfo());
        helper.setText(R.id.tv_time,""+item.getApplyTime());
        // The price is shown per day; a construct price of 300 renders "¥300/天".
        helper.setText(R.id.tv_avary_price,"¥"+item.getConstructPrice()+"/天");
        helper.getView(R.id.item_zd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventSuccessBean eventSuccessBean = new EventSuccessBean();
                // "2" tells receivers the id belongs to a decorator, as opposed to "1" for
                // designers and "0" for materials.
                eventSuccessBean.setTag("2");
                eventSuccessBean.setId(String.valueOf(item.getId()));
                EventBus.getDefault().post(eventSuccessBean);
            }
        });
        // Registers iv_head so the owner's child-click listener receives avatar taps; the row tap
        // is handled by the direct listener above.
        helper.addOnClickListener(R.id.iv_head);
    }
}
