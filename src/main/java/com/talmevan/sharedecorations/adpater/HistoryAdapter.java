/*
 * Shows a list of plain strings, one row per string, in the txt_name text view of the
 * item_history_name layout.
 */
package com.talmevan.sharedecorations.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(List<String> data) {
        super(R.layout.item_history_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, so an empty string gives an empty row.
        helper.setText(R.id.txt_name, item);
    }
}
