/*
 * Lists the user's material entries in item_pushed_material rows with thumbnail, price and apply
 * time. Tapping item_zd posts an EventSuccessBean tagged "0", carrying the material id plus the
 * row's position as request code. Avatar taps go to the adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgMaterialAdapter extends BaseQuickAdapter<MyMaterialBean.MaterialListBean, BaseViewHolder> {


    public MsgMaterialAdapter(@Nullable List<MyMaterialBean.MaterialListBean> data) {
        super(R.layout.item_pushed_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean.MaterialListBean item) {
        // The thumbnail path is relative and is prefixed with FILE_HOST; 8 is passed to
        // GlideUtils.loadImg before the URL.
        GlideUtils.loadImg(mContext,(ImageView) helper.getView(R.id.iv_head), 8,AppSettings.FILE_HOST+item.getThumbnail());
        helper.setText(R.id.tv_price,"价格：¥"+item.getMaterialPrice());
        helper.setText(R.id.tv_time,""+item.getApplyTime());
        helper.getView(R.id.item_zd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventSuccessBean eventSuccessBean = new EventSuccessBean();
                eventSuccessBean.setTag("0");
                eventSuccessBean.setId(String.valueOf(item.getId()));
                // getPosition runs inside onClick, so it gives the holder's position when the tap
                // happens rather than when the row was bound.
                eventSuccessBean.setRequestCode(helper.getPosition());
                EventBus.getDefault().post(eventSuccessBean);
            }
        });
        helper.addOnClickListener(R.id.iv_head);
    }

}
