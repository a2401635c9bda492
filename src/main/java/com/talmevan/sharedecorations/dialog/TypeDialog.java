/*
 * Lets the user pick one TypeBean from a wheel and reports either the chosen position or a cancel
 * through IClickOk. setiClickOk supplies both the listener and the list, and it must run before
 * initView. That is because the wheel adapter is built from whatever list the field holds when the
 * view is created. The wheel's current selection is kept in indexs until confirm is tapped.
 */
package com.talmevan.sharedecorations.dialog;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talmevan.baselib.base.dialog.BaseFragmentDialog1;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeDialog extends BaseFragmentDialog1 {

    IClickOk iClickOk;
    WheelView wheelView;
    List<TypeBean> typeBeansList=new ArrayList<>();
    TextView btn_cancels;
    TextView btn_oks;
    /**
     * Starts at 0 and changes only when the wheel reports a selection, so confirming an untouched
     * wheel reports the first position.
     */
    private int indexs;
    public interface IClickOk {
        void clickOk(int index);
        void clickNo();
    }

    public void setiClickOk(IClickOk iClickOk, List<TypeBean> typeBeansList){
        this.iClickOk=iClickOk;
        this.typeBeansList=typeBeansList;
    }

    @Override
    public int setLayout() {
        return R.layout.item_type_dialog;
    }

    @Override
    public void initView(View view) {
        btn_cancels=view.findViewById(R.id.btn_cancels);
        btn_oks=view.findViewById(R.id.btn_oks);
        wheelView=view.findViewById(R.id.options1);
        wheelView.setAdapter(new ArrayWheelAdapter<>(typeBeansList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                indexs=i;
            }
        });
        btn_cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither button dismisses the dialog here; that is left to the listener.
                iClickOk.clickNo();
            }
        });
        btn_oks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClickOk.clickOk(indexs);
            }
        });
    }
}
