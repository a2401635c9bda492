/*
 * Renders the user's own circle posts: round avatar, name, time, village, text, a nested image
 * grid, and comment and like counts. The images field becomes relative paths shown through a
 * FriendCirclePicAdapter whose column count depends on how many images there are. Tapping an image
 * opens ImageActivity with every full URL joined into one string, plus the tapped image's URL.
 * Taps on the avatar, body, like and delete views go to the adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFriendCircleAdapter extends BaseQuickAdapter<FriendCircleBean.FriendCircleListData, BaseViewHolder> {

    public MyFriendCircleAdapter(@Nullable List<FriendCircleBean.FriendCircleListData> data) {
        super(R.layout.item_my_friend_root, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean.FriendCircleListData item) {
        GlideUtils.setCirclePicture(mContext, (ImageView) helper.getView(R.id.m_head_iv), AppSettings.FILE_HOST + item.getHead_image());
        helper.addOnClickListener(R.id.m_head_iv);
        helper.setText(R.id.m_name_tv, item.getUser_name());
        helper.setText(R.id.m_time_tv, item.getCreateDt());
        helper.setText(R.id.m_address_tv, item.getVillage_name());

        helper.setText(R.id.m_content_tv, item.getContent());

        final List<String> imageList = new ArrayList<>();

        // The images field is comma-separated relative paths. split returns one empty path for "",
        // so the list is filled only from a non-empty field: a text-only post shows no image.
        String[] split = item.getImages().split(",");
        if (!TextUtils.isEmpty(item.getImages())) {
            imageList.addAll(Arrays.asList(split));
        }

        RecyclerView m_pic_rv = helper.getView(R.id.m_pic_rv);

        // One image gets a single-column list and two get a 2-column grid. Three or more, and also
        // none, get a 3-column grid.
        if (imageList.size() == 1) {
            m_pic_rv.setLayoutManager(new LinearLayoutManager(mContext));
        } else if (imageList.size() == 2) {
            m_pic_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            m_pic_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // A new nested adapter and listener are made on every bind, each capturing this row's own
        // imageList.
        FriendCirclePicAdapter imageAdapter = new FriendCirclePicAdapter(imageList);
        m_pic_rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // Full URLs are joined with ".,,." between entries and none after the last. Paths
                // a.jpg and b.jpg give FILE_HOST+"a.jpg" + ".,,." + FILE_HOST+"b.jpg".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imageList.size(); i++) {
                    stringBuffer.append(AppSettings.FILE_HOST + imageList.get(i));
                    if (i < imageList.size() - 1) {
                        stringBuffer.append(".,,.");
                    }
                }


                intent.putExtra("pic_path", stringBuffer.toString());
                // position comes from the nested adapter, so it indexes imageList directly.
                intent.putExtra("path", AppSettings.FILE_HOST + imageList.get(position));
                mContext.startActivity(intent);
            }
        });


        // A null comment list and an empty one both display 0.
        if (item.getCommentsList() != null && item.getCommentsList().size() > 0) {
            helper.setText(R.id.m_comment_tv, item.getCommentsList().size() + "");
        } else {
            helper.setText(R.id.m_comment_tv, 0 + "");
        }

        helper.setText(R.id.m_praise_tv, item.getFabulous_count() + "");

        helper.addOnClickListener(R.id.m_main_rl);
        helper.addOnClickListener(R.id.m_praise_tv);
        helper.addOnClickListener(R.id.m_delete_tv);

    }
}
