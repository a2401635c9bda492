/*
 * Shows server images read-only: each entry is prefixed with FILE_HOST and loaded with Glide, with
 * no delete button and no add cell. Tapping the content view opens ImageActivity with the full
 * URL, using a shared-element transition on API 21 and later. A tap on the whole item view is
 * passed to an optional OnItemClickListener together with its position.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;

import java.util.List;

/**
 * 多图展示 适配器
 * 服务器返回的图片,放大
 */
public class ImageMoreShowAdapter extends RecyclerView.Adapter<ImageMoreShowAdapter.ViewHolder> {
    List<String> data;
    Context context;
    public int pos;//操作那个item
    boolean isHistory;//是否只读

    public ImageMoreShowAdapter(Context context, List<String> data, int pos) {
        this.data = data;
        this.context = context;
        this.pos = pos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses item_show_img, but it must still contain the image, del_image, content and img_bg
        // ids that the ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Set on every bind, so a recycled holder never shows a delete button.
        holder.del_image.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        // Entries are paths relative to FILE_HOST; the joined URL is both loaded here and passed
        // on to ImageActivity.
        String url = AppSettings.FILE_HOST + data.get(position);
        holder.bg_img.setVisibility(View.GONE);
        Glide.with(context).load(url).error(R.mipmap.ic_load_img_error).centerCrop().into(holder.image);
        // On API 21 and later the cast below needs context to be an Activity, or the tap throws
        // ClassCastException.
        holder.content.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageActivity.class);
            // Only pic_path is set, unlike the home page, which also sends path.
            intent.putExtra("pic_path", url);//列表页小图
            //版本判断，只有5.0及以上才执行动画
            if (Build.VERSION.SDK_INT < 21) {
                context.startActivity(intent);
                return;
            }
            // The name passed here must match the transition name of the receiving view in
            // ImageActivity, or the two views are not linked by the animation.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(((Activity) context), v,//关键的一句，将新老activity上的两个特定view和在一起
                            "shareAnimTexView");//跟新旧界面的动画效果有关系
            context.startActivity(intent, activityOptionsCompat.toBundle());
        });
        // Does nothing until setOnItemClickListener has been given a non-null listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(v, position);
                }
            }
        });


    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    /**
     * Can be called before or after binding, because the click handler reads the field at the
     * moment of the tap.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // No extra cell here, unlike the editable adapters, so an empty list shows nothing.
        return data.size();
    }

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
