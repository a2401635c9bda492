/*
 * Binds each friend-circle post: circular avatar, name, time, an optional village line, the text,
 * a nested image grid served by FriendCirclePicAdapter, and at most two inline comments served by
 * CommentsAdapter. It also shows the comment and like counts. Tapping an image opens ImageActivity
 * with every image URL joined into one string plus the tapped URL. Tapping an inline comment's
 * delete icon opens a confirm dialog that posts EventBus events for a subscriber to act on.
 * Avatar, like and comment-area taps are left to the owner's item-child listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.DeleteDialog;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendCircleAdapter extends BaseQuickAdapter<FriendCircleBean.FriendCircleListData, BaseViewHolder> {


    public FriendCircleAdapter(List<FriendCircleBean.FriendCircleListData> data) {
        super(R.layout.item_friend_root, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendCircleBean.FriendCircleListData item) {
        GlideUtils.setCirclePicture(mContext, (ImageView) holder.getView(R.id.m_head_iv), AppSettings.FILE_HOST + item.getHead_image());
        holder.addOnClickListener(R.id.m_head_iv);

        holder.setText(R.id.m_name_tv, item.getUser_name());
        holder.setText(R.id.m_time_tv, item.getCreateDt());
        // The village line is hidden when it has no text, so a recycled row never keeps an old
        // address.
        if (TextUtils.isEmpty(item.getVillage_name())) {
            holder.setVisible(R.id.m_address_tv, false);
        } else {
            holder.setVisible(R.id.m_address_tv, true);
            holder.setText(R.id.m_address_tv, item.getVillage_name());
        }
        holder.setText(R.id.m_content_tv, item.getContent());
        List<String> imageList = new ArrayList<String>();
        // Images arrive as one comma-separated string, and split always yields at least one
        // element, so the list is filled only from a non-empty string: a text-only post shows none.
        String[] split = item.getImages().split(",");
        if (!TextUtils.isEmpty(item.getImages())) {
            imageList.addAll(Arrays.asList(split));
        }
        RecyclerView imgRecyclerView = holder.getView(R.id.m_pic_rv);
        // Example: 1 image gives 1 column and 2 images give 2 columns; 0 images or 3 and more give
        // 3 columns.
        if (imageList.size() == 1) {
            imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        } else if (imageList.size() == 2) {
            imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // A fresh image adapter and click listener are created on every bind, and each captures
        // this post's own imageList.
        FriendCirclePicAdapter imageAdapter = new FriendCirclePicAdapter(imageList);
        imgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // Example: images a.jpg and b.jpg give FILE_HOST+a.jpg, then the .,,. separator,
                // then FILE_HOST+b.jpg; no separator follows the last entry.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imageList.size(); i++) {
                    stringBuffer.append(AppSettings.FILE_HOST);
                    stringBuffer.append(imageList.get(i));
                    if (i < imageList.size() - 1) {
                        stringBuffer.append(".,,.");
                    }
                }
                intent.putExtra("pic_path", stringBuffer.toString());
                // position comes from the image adapter, so it indexes the same imageList that was
                // joined above.
                intent.putExtra("path", AppSettings.FILE_HOST + imageList.get(position));
                mContext.startActivity(intent);
            }
        });


        // The comment list and the more label are shown only for a non-null, non-empty comment
        // list; otherwise both are hidden.
        if (item.getCommentsList() != null && item.getCommentsList().size() > 0) {
            holder.setVisible(R.id.m_comment_rv, true);
            List<FriendCircleBean.CommentsListData> commentsList = item.getCommentsList();
            List<FriendCircleBean.CommentsListData> inlineComments = new ArrayList<>();
            if (!ListUtil.isListEmpty(commentsList)) {
                // Example: 5 comments show the first two and the more label; 2 comments show both
                // and hide the label.
                if (commentsList.size() > 2) {
                    holder.setVisible(R.id.m_more_comment_tv, true);
                    inlineComments.add(commentsList.get(0));
                    inlineComments.add(commentsList.get(1));
                } else {
                    holder.setVisible(R.id.m_more_comment_tv, false);
                    inlineComments.addAll(commentsList);
                }
            } else {
                holder.setVisible(R.id.m_more_comment_tv, false);
            }
            RecyclerView commentRecyclerView = holder.getView(R.id.m_comment_rv);
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The inline adapter receives its own list, so the full comment list is not handed to
            // it.
            CommentsAdapter commentsAdapter = new CommentsAdapter(inlineComments);
            commentRecyclerView.setAdapter(commentsAdapter);
            commentsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position comes from inlineComments' adapter, but it indexes commentsList.
                    // These line up because inlineComments holds commentsList's first entries in
                    // order.
                    showDeleteDialog(commentsList.get(position).getId());

                }
            });
        } else {
            holder.setVisible(R.id.m_comment_rv, false);
            holder.setVisible(R.id.m_more_comment_tv, false);
        }


        // The count uses the full list size, not the number of inline rows; 5 comments show 5 even
        // though only 2 are listed.
        if (item.getCommentsList() != null && item.getCommentsList().size() > 0) {
            holder.setText(R.id.m_comment_tv, item.getCommentsList().size() + "");
        } else {
            holder.setText(R.id.m_comment_tv, "0");
        }
        holder.setText(R.id.m_praise_tv, item.getFabulous_count() + "");
        //点赞
        holder.addOnClickListener(R.id.m_praise_tv);

        // The owner's item-child listener receives taps on the comment area, the like count and
        // the avatar.
        holder.addOnClickListener(R.id.m_comment_ll);
    }

    /**
     * Confirms deleting the comment with the given id. Cancel only dismisses the dialog. Confirm
     * posts one EventSuccessBean twice: first with no id or tag set, then with the id as text and
     * the tag friendCircleFragmentDeleteComments, so a subscriber can match on the tag before the
     * dialog closes.
     */
    private void showDeleteDialog(long id) {
        //全部评论，弹出删除评论dialog
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setCaption("删除评论")
                .setMessage("是否确定删除此条评论？")
                .setNegativeButton("取消", new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.white, R.color.color_12B37D, new DeleteDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        EventSuccessBean eventSuccessBean = new EventSuccessBean();
                        //先简单处理为刷新界面
                        EventBus.getDefault().post(eventSuccessBean);
                        // The subscriber receives the numeric comment id as a string.
                        eventSuccessBean.setId(String.valueOf(id));
                        eventSuccessBean.setTag("friendCircleFragmentDeleteComments");
                        EventBus.getDefault().post(eventSuccessBean);
                        dialog.dismiss();
                    }
                }).show();
    }
}
