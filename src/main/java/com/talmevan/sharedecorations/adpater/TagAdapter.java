/*
 * Edits a list of tag strings in place. Each tag row has a delete icon, and one extra trailing
 * slot is an add button that opens a TagDialog for new text. The list given to the constructor is
 * the one mutated, and getData returns it with all edits. Every change calls notifyDataSetChanged,
 * so the positions captured by click listeners are refreshed on the next bind.
 */
package com.talmevan.sharedecorations.adpater;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.TagDialog;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    List<String> data = new ArrayList<>();
    Context context;

    public TagAdapter(Context context, List<String> data) {
        this.data = data;
        this.context = context;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_style_tag, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        // Positions below data.size() are tags. The trailing slot at data.size() is the add button
        // only while it is below 6, so adding stops once six tags exist. At six or more tags the
        // trailing slot is hidden.
        if (position < data.size()) {
            holder.content.setVisibility(View.VISIBLE);
            holder.del_image.setVisibility(View.VISIBLE);
            String tag = data.get(position);
            holder.text.setText(tag);
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.btn_type1));
            // The lambda captures this bind's position. Removing at it matches the row because
            // notifyDataSetChanged rebinds every row with updated positions after each change.
            holder.del_image.setOnClickListener(v -> {
                data.remove(position);
                notifyDataSetChanged();
            });
        } else if (position < 6) {
            holder.content.setVisibility(View.VISIBLE);
            holder.del_image.setVisibility(View.GONE);
            holder.text.setText("添加标签");
            holder.text.setTextColor(context.getResources().getColor(R.color.color_12B37D));
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.btn_type2));
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A recycled view later rebound as a tag row keeps this text listener, since
                    // the tag branch never replaces it. This check lets only the current trailing
                    // slot open the dialog.
                    if (position == data.size()) {
                        showDialog();
                    }
                }
            });
        } else {
            holder.content.setVisibility(View.GONE);
        }

    }

    private static final String TAG = "TagAdapter";

    @Override
    public int getItemCount() {
        // The extra count is the add slot, so an empty list still shows one row: the add button at
        // position 0.
        return data.size() + 1;
    }

    public int pos;

    private void showDialog() {
        TagDialog tagDialog = new TagDialog(context);
        tagDialog.setCaption("添加标签").setNegativeButton("取消", new TagDialog.OnStatusListener() {
            @Override
            public void OnStatus(Dialog dialog) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", R.color.white, R.color.color_12B37D, new TagDialog.OnStatusListener() {
            @Override
            public void OnStatus(Dialog dialog) {
                String tag = tagDialog.getEditText();
                // Empty input adds nothing, duplicates are accepted, and the dialog is dismissed
                // either way.
                if (!TextUtils.isEmpty(tag)) {
                    data.add(tag);
                    notifyDataSetChanged();
                }

                dialog.dismiss();
            }
        }).show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView del_image;
        public RelativeLayout content;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.m_tag_style_tv);
            del_image = view.findViewById(R.id.m_del_iv);
            content = view.findViewById(R.id.content);
        }
    }
}
