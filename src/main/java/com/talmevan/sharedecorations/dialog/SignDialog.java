/*
 * Shows the item_sign_success layout and passes a tap on its confirm text to the listener set
 * through setiClickOk, which must be set before that tap.
 */
package com.talmevan.sharedecorations.dialog;

import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.dialog.BaseFragmentDialog;
import com.talmevan.sharedecorations.R;

public class SignDialog extends BaseFragmentDialog {

    IClickOk iClickOk;
    TextView item_btn_sure;
    public interface IClickOk {
        void clickOk();
    }

    public void setiClickOk(IClickOk iClickOk){
        this.iClickOk=iClickOk;
    }

    @Override
    public int setLayout() {
        return R.layout.item_sign_success;
    }

    @Override
    public void initView(View view) {
        item_btn_sure=view.findViewById(R.id.item_btn_sure);
        // The dialog does not dismiss itself here; closing is left to the listener.
        item_btn_sure.setOnClickListener(view1 -> iClickOk.clickOk());
    }

}
