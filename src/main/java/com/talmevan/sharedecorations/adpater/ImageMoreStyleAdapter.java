/*
 * Shows a list of picked images plus one trailing cell, and supplies the ViewHolder that
 * ImageFourMoreStyleAdapter also uses. The trailing cell offers to add pictures while fewer than
 * six are shown. Tapping the add cell or an image calls the picture picker with request code 2000
 * and posts an EventSelectBean carrying pos, so the receiver of the picked result knows which item
 * it is for. A delete button removes an image from the list in place. With isHistory set, delete
 * buttons and the add tile are hidden.
 */
package com.talmevan.sharedecorations.adpater;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSelectBean;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多图展示 适配器
 */
public class ImageMoreStyleAdapter extends RecyclerView.Adapter<ImageMoreStyleAdapter.ViewHolder> {
    /**
     * Kept by reference, so removing an image also changes the caller's list.
     */
    List<String> data;
    Context context;
    public int pos;//操作那个item
    /**
     * Read on every bind; a change only shows after the cells are bound again.
     */
    boolean isHistory;//是否只读

    public ImageMoreStyleAdapter(Context context, List<String> data, int pos) {
        this.data = data;
        this.context = context;
        this.pos = pos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The count is data.size() plus one, so this index is always the trailing add cell.
        if (position == data.size()) {//最后一个展示添加图片
            holder.del_image.setVisibility(View.GONE);
            holder.bg_img.setVisibility(View.GONE);
            if (isHistory) {
                holder.image.setVisibility(View.GONE);
            } else {
                // position equals the number of images here; for example, with 6 images the tile
                // is left blank and taps on it do nothing.
                if (position < 6) {
                    Glide.with(context).load(R.mipmap.bg_add_picture).centerCrop().into(holder.image);
                    holder.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requests the remaining room: 6 minus the images present, so 1 image
                            // gives 5.
                            PictureSelectUtils.selectPic(6-position, (Activity) context, 2000);
                            // Posted right after selectPic returns, tagging the pending result
                            // with this adapter's pos.
                            EventBus.getDefault().post(new EventSelectBean("", pos));
                        }
                    });
                } else {
                    // A holder recycled from an image cell is cleared, so the tile stays blank.
                    Glide.with(context).clear(holder.image);
                    holder.content.setOnClickListener(null);
                }
            }

        } else {
            if (isHistory) {
                holder.del_image.setVisibility(View.GONE);
                // Reset to visible because, in history mode, a holder recycled from the add tile
                // has its image set to GONE.
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.del_image.setVisibility(View.VISIBLE);
            }
            // Loaded without a FILE_HOST prefix, so entries are used exactly as stored.
            String url = data.get(position);
            holder.bg_img.setVisibility(View.GONE);
            Glide.with(context).load(url).error(R.mipmap.ic_load_img_error).centerCrop().into(holder.image);
            holder.content.setOnClickListener(v -> {
                // An existing image passes 6, not the remaining room.
                PictureSelectUtils.selectPic(6, (Activity) context, 2000);
                EventBus.getDefault().post(new EventSelectBean("", pos));
            });
            holder.del_image.setOnClickListener(v -> {
                //执行删除操作
                data.remove(position);
                // Refreshing everything makes every cell bind again, so their listeners capture
                // positions that match the shortened list.
                notifyDataSetChanged();
            });
        }


    }

    @Override
    public int getItemCount() {
        return data.size() + 1;//+1,给添加按钮项
    }

    /**
     * Also used by ImageFourMoreStyleAdapter, so changing these fields or ids affects both
     * adapters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView del_image;
        public RelativeLayout content;
        View bg_img;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            del_image = itemView.findViewById(R.id.del_image);
            content = itemView.findViewById(R.id.content);
            bg_img = itemView.findViewById(R.id.img_bg);
        }
    }


}
