/*
 * Fills the left category column: each row shows a classify name, green on white when its adapter
 * position equals clickPos and grey otherwise. The adapter also keeps each row's divider view in
 * an array. When the last row is bound, it hides the divider of the selected row and of the row
 * above it, and shows all the other dividers. setViews must size that array before binding, and
 * setClickPos followed by a refresh drives the highlight.
 */
package com.talmevan.sharedecorations.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FindMaterialBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class BookOfficeLeftAdapter extends BaseQuickAdapter<FindMaterialBean.ClassifiesBean, BaseViewHolder> {
    /**
     * One slot per category, indexed by adapter position; it stays null until setViews runs, and
     * divider handling is skipped while it is null.
     */
    private View[] views;
    private int clickPos = -1;
    private int topPos = -1;
    private int nextPos = -1;


    public BookOfficeLeftAdapter(List<FindMaterialBean.ClassifiesBean> data) {
        super(R.layout.item_office_left, data);
    }

    /**
     * Only the list's size is used, so call this again whenever the number of categories changes.
     */
    public void setViews(List<FindMaterialBean.ClassifiesBean> data) {
        views = new View[data.size()];
    }

    /**
     * 正确执行此方法应该有两次执行
     * 一次是setCliclPos
     * 另一次是convert（动态加载item到界面中）
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindMaterialBean.ClassifiesBean item) {
        holder.setText(R.id.tv_left_name, item.getClassifyName() + "");
        LinearLayout llLeft = holder.getView(R.id.ll_left);
        TextView tvLeftName = holder.getView(R.id.tv_left_name);
        View leftView = holder.getView(R.id.left_view);
        // The same position selects both the highlight and the array slot.
        int pos = holder.getAdapterPosition();
        if (clickPos == pos) {
            tvLeftName.setTextColor(mContext.getResources().getColor(R.color.color_12B37D));
            llLeft.setBackground(mContext.getResources().getDrawable(R.color.white));
        } else {
            tvLeftName.setTextColor(mContext.getResources().getColor(R.color.color_7B7C80));
            llLeft.setBackground(mContext.getResources().getDrawable(R.color.color_F5F6FA));
        }

        if (views != null) {
            views[pos] = leftView;
            // The hide/show pass runs only when the last position is bound, after earlier binds
            // have filled the slots.
            if (views.length == pos + 1) {
                // Example: clickPos 3 hides dividers 3 and 2; clickPos 0 hides only divider 0;
                // clickPos -1 gives topPos -1 and nextPos -2, so every divider is shown.
                if (clickPos == 0) {
                    topPos = clickPos;
                    nextPos = -1;
                } else {
                    topPos = clickPos;
                    nextPos = clickPos - 1;
                }
                //整个执行过程：首先更改了clickPos，然后根据刷新后的clickPos更改了nextPos和topPos位置，
                // 但是如果当前的view ,也就是convert的方法是最后一个，才执行下列方法，那么此时，所有的nextPos和topPos位置也已经确定了
                for (int i = 0; i < views.length; i++) {
                    if (i == topPos) {
                        views[topPos].setVisibility(View.GONE);
                    } else if (i == nextPos) {
                        views[nextPos].setVisibility(View.GONE);
                    } else {
                        views[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
