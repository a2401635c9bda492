/*
 * Binds each case of a style submission as an editable row with a title field, a description
 * field, a cover image and a three-column grid of showcase images. Each bind stores the row's two
 * EditText views in alList and alSMList at the row's adapter position, so setEditInit must size
 * both arrays to at least the item count before the first bind. Text typed into the fields is
 * written back into the matching SendStyleBean in mData. Clicks on the delete button, the cover
 * and the grid go to the host's item-child click listener.
 */
package com.talmevan.sharedecorations.adpater;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.NumToChineseUtill;

import java.util.List;

public class SendStyleAdapter extends BaseQuickAdapter<SendStyleBean, BaseViewHolder> {
    /**
     * Indexed by adapter position. Each bind overwrites the slot with the view that row now holds,
     * so an entry is the field last bound at that position.
     */
    EditText[] alList;
    EditText[] alSMList;


    /**
     * Replaces both arrays with new empty ones and drops every view recorded so far. Each slot
     * stays null until its row is bound again.
     */
    public void setEditInit(int length) {
        alSMList = new EditText[length];
        alList = new EditText[length];
    }

    public EditText[] getAlList() {
        return alList;
    }

    public EditText[] getAlSMList() {
        return alSMList;
    }

    public SendStyleAdapter(List<SendStyleBean> data) {
        super(R.layout.item_send_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendStyleBean item) {
        //edittext,清除焦点
        final View focusView = ((Activity) mContext).getCurrentFocus();
        // The cast requires mContext to be an Activity. If the focused view is a description
        // field, clearing its focus runs its focus listener, which removes its watcher before the
        // text is reset below.
        if (focusView != null) focusView.clearFocus();

        //多条案例
        if (helper.getAdapterPosition() == 0) {
            // The first case gets no delete button, so it cannot be removed from its row.
            helper.setVisible(R.id.tv_delete, false);
        } else {
            helper.setVisible(R.id.tv_delete, true);
        }
        helper.addOnClickListener(R.id.tv_delete);

        // The title uses the 1-based position converted by NumToChineseUtill, so position 0 passes
        // 1.
        helper.setText(R.id.tv_send_title, "案例" + NumToChineseUtill.numberToChinese(helper.getAdapterPosition() + 1));
        alList[helper.getAdapterPosition()] = helper.getView(R.id.et_al_title);
        alSMList[helper.getAdapterPosition()] = helper.getView(R.id.et_al_sm);

        // Empty values clear the field, so a reused row shows no text from the item it showed
        // before.
        if (!TextUtils.isEmpty(item.getAlName())) {
            alList[helper.getAdapterPosition()].setText(item.getAlName());

        } else {
            alList[helper.getAdapterPosition()].setText("");
        }
        if (!TextUtils.isEmpty(item.getAlsmContent())) {
            alSMList[helper.getAdapterPosition()].setText(item.getAlsmContent());

        } else {
            alSMList[helper.getAdapterPosition()].setText("");
        }
        if (!TextUtils.isEmpty(item.getAlfmImg())) {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), item.getAlfmImg());
            helper.setVisible(R.id.tv_head_tx, false);
        } else {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), R.mipmap.bg_add_picture);
            helper.setVisible(R.id.tv_head_tx, false);
        }

        //封面点击
        helper.addOnClickListener(R.id.iv_head);
        //九宫格图片
        RecyclerView rl_select_pic = helper.getView(R.id.rl_select_pic);
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_select_pic.setLayoutManager(gridLayoutManager);
        // A new grid adapter is built on each bind from this case's image list, and it is also
        // given the row position.
        ImageFourMoreStyleAdapter mMediaAdapter = new ImageFourMoreStyleAdapter(mContext, item.getAlzsImgList(), helper.getAdapterPosition());
        rl_select_pic.setHasFixedSize(true);
        rl_select_pic.setAdapter(mMediaAdapter);
        helper.addOnClickListener(R.id.rl_select_pic);

        ((EditText) helper.getView(R.id.et_al_title)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The position is read when the text changes, not at bind time, so the edit
                    // goes to whichever case the row shows then. Empty text is not written, so
                    // clearing the field leaves the bean's last value in place.
                    mData.get(helper.getAdapterPosition()).setAlName(s.toString());
                }
            }
        });

        EditText et_al_sm = helper.getView(R.id.et_al_sm);
        // Each bind makes this row's own watcher, so the row's description is saved into its own
        // case.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mData.get(helper.getAdapterPosition()).setAlsmContent(s.toString());
                }

            }
        };
        et_al_sm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The watcher is attached only while the field has focus. The setText calls
                    // made during binding, after focus was cleared, therefore do not write back
                    // into the bean.
                    et_al_sm.addTextChangedListener(textWatcher);
                } else {
                    et_al_sm.removeTextChangedListener(textWatcher);
                }

            }
        });

    }

}
