/*
 * Shows a picture grid backed by a list of image URLs. One trailing "add" cell always follows the
 * list, so the item count is the list size plus one. Tapping the add cell or any image calls
 * PictureSelectUtils.selectPic with request code 4000 and posts an EventSelectBean carrying pos,
 * which lets the receiver tell which grid the pick belongs to. The delete icon removes an entry
 * from the list and redraws every row. When isHistory is set, the grid is read-only: no delete
 * icons, and the add cell is blank.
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

public class ImageMoreStyleThreeAdapter extends RecyclerView.Adapter<ImageMoreStyleThreeAdapter.ViewHolder> {
    List<String> data;
    Context context;
    /**
     * Index identifying this grid to receivers of EventSelectBean; it is public, so the owner can
     * reassign it.
     */
    public int pos;
    /**
     * Defaults to false, which leaves the grid editable; when true, delete icons are hidden and
     * the add cell shows nothing.
     */
    boolean isHistory ;

    /**
     * The list is kept by reference, so deletions made through this adapter change the caller's
     * list as well.
     */
    public ImageMoreStyleThreeAdapter(Context context, List<String> data, int pos) {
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The extra last item is the "add picture" cell
        if (position == data.size()) {
            // The add cell never shows the delete icon or the background overlay.
            holder.del_image.setVisibility(View.GONE);
            holder.bg_img.setVisibility(View.GONE);
            if (isHistory) {
                holder.image.setVisibility(View.GONE);
                return;
            }
            // Nine is the cap, so picking is offered only while fewer than nine images exist.
            // selectPic gets the remaining room: with 6 images the add cell sits at position 6 and
            // asks for 3 more.
            if (position < 9) {
                Glide.with(context)
                        .load(R.mipmap.bg_add_picture)
                        .centerCrop()
                        .into(holder.image);
                holder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelectUtils.selectPic(9 - position,(Activity) context,4000);
                        EventBus.getDefault().post(new EventSelectBean("",pos));
                    }
                });
            } else {
                // A holder recycled from an image cell is cleared, so the cell stays blank.
                Glide.with(context).clear(holder.image);
                holder.content.setOnClickListener(null);
            }
        } else {
            // The image is made visible again because this holder may have last been the add cell,
            // which hides it in history mode.
            if (isHistory){
                holder.del_image.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }else {
                holder.del_image.setVisibility(View.VISIBLE);
            }
            String url = data.get(position);
            holder.bg_img.setVisibility(View.GONE);
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.ic_load_img_error)
                    .centerCrop()
                    .into(holder.image);
            // Tapping an existing image also opens the picker, but it passes the full 9 rather
            // than the remaining room.
            holder.content.setOnClickListener(v -> {
                PictureSelectUtils.selectPic(9,(Activity) context,4000);
                EventBus.getDefault().post(new EventSelectBean("",pos));
            });
            holder.del_image.setOnClickListener(v -> {
                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // row, so later cells get fresh positions and the add cell moves up by one.
                data.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the add cell, bound when position equals data.size(); an empty list
        // still shows it.
        return data.size() + 1;
    }


    /**
     * Holds the four views of item_pro_img; bg_img is hidden on every bind path.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView del_image;
        public RelativeLayout content;
        View bg_img;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            del_image = view.findViewById(R.id.del_image);
            content = view.findViewById(R.id.content);
            bg_img = view.findViewById(R.id.img_bg);
        }
    }
}
