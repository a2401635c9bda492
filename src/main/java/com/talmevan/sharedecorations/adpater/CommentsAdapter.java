/*
 * Shows one comment as the author name followed by a colon and the text. A delete icon appears
 * only on comments written by the logged-in user, and taps on it go to the item-child listener of
 * whatever owns the adapter.
 */
package com.talmevan.sharedecorations.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FriendCircleBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<FriendCircleBean.CommentsListData, BaseViewHolder> {


    public CommentsAdapter(List<FriendCircleBean.CommentsListData> data) {
        super(R.layout.item_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendCircleBean.CommentsListData item) {
        holder.setText(R.id.m_name_tv, item.getUser_name() + "：");
        if (item != null && item.getContent() != null) {
            holder.setText(R.id.m_content_tv, item.getContent());
        }
        // Parses the stored user JSON again on every bind to get the current user's id.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Example: comment user_id 7 and logged-in id 7 shows the icon; any other id hides it.
        holder.setVisible(R.id.m_delete_iv, (item.getUser_id() == loginUserBean.getId()) ? true : false);
        holder.addOnClickListener(R.id.m_delete_iv);

    }
}
