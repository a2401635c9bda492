/*
 * Shows one comment on the post-detail screen as the author name plus a colon and the text. The
 * delete icon appears only when the comment's user id matches the logged-in user's id, which is
 * read from stored JSON, and taps on it go to the owner's item-child listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FriendCircleDetailBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

public class FriendCircleDetailCommentsAdapter extends BaseQuickAdapter<FriendCircleDetailBean.CommentsListData, BaseViewHolder> {


    public FriendCircleDetailCommentsAdapter(List<FriendCircleDetailBean.CommentsListData> data) {
        super(R.layout.item_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendCircleDetailBean.CommentsListData item) {
        holder.setText(R.id.m_name_tv, item.getUser_name() + "：");
        if (item != null && item.getContent() != null) {
            holder.setText(R.id.m_content_tv, item.getContent());
        }
        // The stored user model is parsed again on each bind; the comparison relies on its id.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Example: a comment by user 12 shows the icon only when the logged-in id is also 12.
        holder.setVisible(R.id.m_delete_iv, (item.getUser_id() == loginUserBean.getId()) ? true : false);
        // Delete taps are routed to the owner's child-click listener, which handles the removal.
        holder.addOnClickListener(R.id.m_delete_iv);

    }
}
