/*
 * Shows one coupon row per string in the list. The item's text is not read: each row gets the same
 * fixed title and rule label. The rule and use buttons report through the adapter's child-click
 * listener.
 */
package com.talmevan.sharedecorations.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class MyMakingCouponsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyMakingCouponsAdapter(@Nullable List<String> data) {
        super(R.layout.item_my_making_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        helper.setText(R.id.txt_zdq, "置顶劵");
        helper.setText(R.id.txt_remark, "使用规则");

        helper.addOnClickListener(R.id.txt_remark);
        helper.addOnClickListener(R.id.txt_use);

    }
}
