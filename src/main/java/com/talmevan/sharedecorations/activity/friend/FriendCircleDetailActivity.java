/*
 * Shows one post, fetched by the "id" extra through presenter.selectMoments, and redraws the whole
 * screen in onSuccess each time a result arrives. Liking, sending a comment and confirming a
 * comment delete each go to the presenter. Each success callback asks for the post again, then
 * posts an EventBus tag for other screens. Tapping a picture or the avatar opens ImageActivity
 * with ".,,."-joined URLs in "pic_path" and the starting URL in "path".
 */
package com.talmevan.sharedecorations.activity.friend;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.FriendCircleDetailBean;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.DeleteDialog;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.FriendCircleDetailCommentsAdapter;
import com.talmevan.sharedecorations.adpater.FriendCirclePicAdapter;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IFriendCircleDetailView;
import com.talmevan.sharedecorations.presenter.FriendCircleDetailPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态详情：one post with its pictures, like count and all comments. The user can like it, write
 * a comment and delete their own comments; each change reloads the post and tells the lists
 * through EventBus ("praiseSuccess", "sendCommentsSuccess",
 * "deleteFriendCircleDetailCommentsSuccess").
 */
public class FriendCircleDetailActivity extends BaseMvpActivity<FriendCircleDetailPresenter> implements IFriendCircleDetailView {

    private ImageView mHeadIv;
    private TextView mNameTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private RecyclerView mPicRv;
    private TextView mAddressTv;
    private TextView mPraiseTv;
    private TextView mCommentTv;
    private RecyclerView mCommentRv;
    private TextView mNoCommentTv;
    private EditText mCommentEt;

    /**
     * Id of the post, from the "id" extra.
     */
    private String id;
    /**
     * Full avatar URL, with FILE_HOST already prefixed, or null when the post has no head image; a
     * null value makes avatar taps do nothing.
     */
    private String headUrl;
    /**
     * Both lists are refilled in place by onSuccess, never replaced, and then their adapters are
     * notified; imageList holds paths without FILE_HOST.
     */
    private final List<String> imageList = new ArrayList<>();
    private final List<FriendCircleDetailBean.CommentsListData> commentsList = new ArrayList<>();
    private FriendCirclePicAdapter picAdapter;
    private FriendCircleDetailCommentsAdapter commentsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_circle_detail;
    }

    @Override
    protected FriendCircleDetailPresenter createPresenter() {
        return new FriendCircleDetailPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("动态详情");
        mHeadIv = findViewById(R.id.m_head_iv);
        mNameTv = findViewById(R.id.m_name_tv);
        mTimeTv = findViewById(R.id.m_time_tv);
        mContentTv = findViewById(R.id.m_content_tv);
        mPicRv = findViewById(R.id.m_pic_rv);
        mAddressTv = findViewById(R.id.m_address_tv);
        mPraiseTv = findViewById(R.id.m_praise_tv);
        mCommentTv = findViewById(R.id.m_comment_tv);
        mCommentRv = findViewById(R.id.m_comment_rv);
        mNoCommentTv = findViewById(R.id.m_no_comment_tv);
        mCommentEt = findViewById(R.id.m_comment_et);

        picAdapter = new FriendCirclePicAdapter(imageList);
        // Vertical scrolling is turned off so the grid does not scroll inside the page. onSuccess
        // casts this manager to GridLayoutManager to change its span count, so it has to stay one.
        mPicRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPicRv.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // All pictures go to the viewer joined by ".,,.", opened at the tapped one.
            StringBuilder builder = new StringBuilder();
            // With imageList ["a.jpg", "b.jpg"] and the second picture tapped, pic_path is
            // FILE_HOST+"a.jpg.,,."+FILE_HOST+"b.jpg". path is FILE_HOST+"b.jpg", which
            // ImageActivity finds at index 1.
            for (int i = 0; i < imageList.size(); i++) {
                builder.append(AppSettings.FILE_HOST).append(imageList.get(i));
                if (i < imageList.size() - 1) {
                    builder.append(".,,.");
                }
            }
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("pic_path", builder.toString());
            intent.putExtra("path", AppSettings.FILE_HOST + imageList.get(position));
            startActivity(intent);
        });

        commentsAdapter = new FriendCircleDetailCommentsAdapter(commentsList);
        mCommentRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentRv.setAdapter(commentsAdapter);
        // Only the user's own comments show m_delete_iv (decided in the adapter).
        commentsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                showDeleteDialog(commentsList.get(position).getId()));

        // headUrl already carries FILE_HOST, so it goes into both extras unchanged, as a single
        // URL with no separator.
        mHeadIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(headUrl)) {
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra("pic_path", headUrl);
                intent.putExtra("path", headUrl);
                startActivity(intent);
            }
        });
        mPraiseTv.setOnClickListener(v -> {
            // id is empty until initData sets it, so an early tap sends no like.
            if (!TextUtils.isEmpty(id)) {
                presenter.likeContent(id);
            }
        });
        findViewById(R.id.m_send_tv).setOnClickListener(v -> {
            String content = mCommentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showtoast("请输入评论内容");
                return;
            }
            // The input is cleared only in onSendCommentsSuccess, so a failed send keeps the typed
            // text.
            presenter.saveComments(id, content);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing id closes the screen before any request is made.
        id = getIntentExtra("id");
        if (TextUtils.isEmpty(id)) {
            showtoast("该动态不存在");
            finish();
            return;
        }
        presenter.selectMoments(id);
    }

    @Override
    public void onSuccess(FriendCircleDetailBean bean) {
        // An empty head image clears both the URL and the picture, so an avatar from an earlier
        // load does not remain.
        if (TextUtils.isEmpty(bean.getHead_image())) {
            headUrl = null;
            mHeadIv.setImageDrawable(null);
        } else {
            headUrl = AppSettings.FILE_HOST + bean.getHead_image();
            GlideUtils.setCirclePicture(this, mHeadIv, headUrl);
        }
        mNameTv.setText(presenter.getString(bean.getUser_name()));
        mTimeTv.setText(presenter.getString(bean.getCreateDt()));
        mContentTv.setText(presenter.getString(bean.getContent()));
        if (TextUtils.isEmpty(bean.getVillage_name())) {
            mAddressTv.setVisibility(View.GONE);
        } else {
            mAddressTv.setVisibility(View.VISIBLE);
            mAddressTv.setText(bean.getVillage_name());
        }

        imageList.clear();
        if (!TextUtils.isEmpty(bean.getImages())) {
            // Images come as one comma-separated string; "a,,b" yields ["a", "b"] because empty
            // pieces are skipped.
            for (String image : bean.getImages().split(",")) {
                if (!TextUtils.isEmpty(image)) {
                    imageList.add(image);
                }
            }
        }
        // One picture fills the width, two share it, three or more make a 3-column grid.
        ((GridLayoutManager) mPicRv.getLayoutManager()).setSpanCount(Math.max(1, Math.min(3, imageList.size())));
        // With no pictures the span count above is still 1, since a grid needs at least one
        // column, and the grid is hidden instead.
        mPicRv.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
        picAdapter.notifyDataSetChanged();

        // The like count is shown exactly as the server sends it, while the comment count below is
        // the size of the received list.
        mPraiseTv.setText("赞 " + bean.getFabulous_count());
        commentsList.clear();
        if (!ListUtil.isListEmpty(bean.getCommentsList())) {
            commentsList.addAll(bean.getCommentsList());
        }
        mCommentTv.setText("评论 " + commentsList.size());
        mNoCommentTv.setVisibility(commentsList.isEmpty() ? View.VISIBLE : View.GONE);
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showtoast(error);
    }

    @Override
    public void onSendCommentsSuccess() {
        // The box is cleared and the keyboard closed before the reload, so the refreshed list
        // appears with an empty input.
        mCommentEt.setText("");
        closeKeyBoard();
        presenter.selectMoments(id);
        // FriendCircleFragment reloads its feed on this tag, as it does on "praiseSuccess" and
        // "deleteFriendCircleDetailCommentsSuccess".
        EventBus.getDefault().post(new EventSuccessBean("sendCommentsSuccess", 0));
    }

    @Override
    public void onLikeContentSuccess() {
        presenter.selectMoments(id);
        EventBus.getDefault().post(new EventSuccessBean("praiseSuccess", 0));
    }

    @Override
    public void onDeleteSuccess() {
        presenter.selectMoments(id);
        EventBus.getDefault().post(new EventSuccessBean("deleteFriendCircleDetailCommentsSuccess", 0));
    }

    /**
     * Asks before deleting; only the positive button sends the delete.
     */
    private void showDeleteDialog(long commentId) {
        new DeleteDialog(this)
                .setCaption("删除评论")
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
                        // The dialog closes right after the request is sent, without waiting for
                        // it. The result arrives later through onDeleteSuccess or onError.
                        presenter.deleteComments(commentId);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
