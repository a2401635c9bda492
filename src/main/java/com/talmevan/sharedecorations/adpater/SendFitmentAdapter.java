/*
 * Binds an editable list of case entries, each with a title field, a description field, a cover
 * image and a three-column grid of further images. The bind records each row's two EditTexts in
 * arrays indexed by adapter position, which callers read through getAlList and getAlSMList. Text
 * watchers write non-empty edits back into the row's bean in mData. setEditInit has to run before
 * any row binds, with a size of at least the row count.
 */
package com.talmevan.sharedecorations.adpater;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.NumToChineseUtill;

import java.util.List;

public class SendFitmentAdapter extends BaseQuickAdapter<SendStyleBean, BaseViewHolder> {
    EditText[] alList;
    EditText[] alSMList;

    /**
     * Replaces both arrays with empty ones. Without this call, convert dereferences null arrays,
     * and a size below the row count makes the position index go out of bounds.
     */
    public void setEditInit(int size) {
        alSMList = new EditText[size];
        alList = new EditText[size];
    }

    public EditText[] getAlList() {
        return alList;
    }

    public EditText[] getAlSMList() {
        return alSMList;
    }

    public SendFitmentAdapter(List<SendStyleBean> data) {
        super(R.layout.item_send_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendStyleBean item) {
        // The first entry has no delete control; delete clicks on the other rows reach the
        // adapter's child click listener.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_delete, false);
        } else {
            helper.setVisible(R.id.tv_delete, true);
        }
        helper.addOnClickListener(R.id.tv_delete);

        // The heading number is the position plus one, so row 0 is entry one.
        helper.setText(R.id.tv_send_title, "装修工案例" + NumToChineseUtill.numberToChinese(helper.getAdapterPosition() + 1));
        alList[helper.getAdapterPosition()] = helper.getView(R.id.et_al_title);
        alSMList[helper.getAdapterPosition()] = helper.getView(R.id.et_al_sm);
        // Empty stored values clear the field, so a recycled view keeps no text from a previous
        // row.
        if (!TextUtils.isEmpty(item.getAlName())){
            alList[helper.getAdapterPosition()].setText(item.getAlName());
        } else {
            alList[helper.getAdapterPosition()].setText("");
        }
        if (!TextUtils.isEmpty(item.getAlsmContent())){
            alSMList[helper.getAdapterPosition()].setText(item.getAlsmContent());
        } else {
            alSMList[helper.getAdapterPosition()].setText("");
        }
        // A set cover path is loaded as given, with no host prefix; otherwise the add-picture
        // placeholder shows. The hint text is hidden in both cases.
        if (!TextUtils.isEmpty(item.getAlfmImg())) {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), item.getAlfmImg());
            helper.setVisible(R.id.tv_head_tx, false);

        } else {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), R.mipmap.bg_add_picture);
            helper.setVisible(R.id.tv_head_tx, false);

        }

        helper.addOnClickListener(R.id.iv_head);
        RecyclerView recyclerView = helper.getView(R.id.rl_select_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // The grid adapter gets the bean's image list and the row's position at bind time.
        ImageFourMoreStyleAdapter selectPicAdapter = new ImageFourMoreStyleAdapter(mContext, item.getAlzsImgList(),helper.getAdapterPosition());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(selectPicAdapter);
        helper.addOnClickListener(R.id.rl_select_pic);
        EditText alTitle = helper.getView(R.id.et_al_title);
        alTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is never written back, so clearing a field keeps the last non-empty
                // value in the bean. The position is read when the text changes, not when the row
                // was bound.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mData.get(helper.getAdapterPosition()).setAlName(editable.toString());
                }
            }
        });

        EditText alSm = helper.getView(R.id.et_al_sm);
        alSm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    mData.get(helper.getAdapterPosition()).setAlsmContent(editable.toString());
                }
            }
        });
    }
}
