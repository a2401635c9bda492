/*
 * Shows a payment-choice dialog from the dialog_pay layout. Each tap becomes a numeric pay type
 * sent to the listener set through setiClickOk, and the close image only dismisses.
 */
package com.talmevan.sharedecorations.dialog;

import android.view.View;
import android.widget.ImageView;

import com.talmevan.baselib.base.dialog.BaseFragmentDialog;
import com.talmevan.sharedecorations.R;

public class PayDialog extends BaseFragmentDialog {

    ImageView iv_close,ivWXPay,zfbPay;
    IClickOk iClickOk;
    public interface IClickOk {
        void clickOk(int payType);
    }
    public void setiClickOk(IClickOk iClickOk){
        this.iClickOk=iClickOk;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_pay;
    }

    @Override
    public void initView(View view) {
        ivWXPay=view.findViewById(R.id.iv_wx);
        // The iv_wx image reports pay type 1 and the iv_zfb image below reports 0. The dialog
        // stays open after either tap, so the listener decides whether to dismiss it.
        ivWXPay.setOnClickListener(view1 -> {
           iClickOk.clickOk(1);
        });
        zfbPay=view.findViewById(R.id.iv_zfb);
        zfbPay.setOnClickListener(view1 -> {
            iClickOk.clickOk(0);
        });
        iv_close=view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view12 -> dismiss());

    }
}
