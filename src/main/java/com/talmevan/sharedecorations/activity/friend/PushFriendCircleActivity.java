/*
 * Lets the user write a new friend-circle post with text, an address and a grid of pictures. The
 * presenter owns the image list and its adapter. Pictures chosen in the picker come back through
 * onActivityResult and are appended to presenter.imgDatas. The commit click hands the trimmed text
 * and address to pushFriendCircle. On success the screen closes and posts an event tagged
 * "pushFriendCircleSuccess" on the default EventBus so other screens can react.
 */
package com.talmevan.sharedecorations.activity.friend;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IPushFriendCircleView;
import com.talmevan.sharedecorations.presenter.PushFriendCirclePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushFriendCircleActivity extends BaseMvpActivity<PushFriendCirclePresenter> implements IPushFriendCircleView, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "PushFriendCircleActivity";
    @BindView(R.id.m_comment_content_et)
    EditText mCommentContentEt;
    @BindView(R.id.m_pic_rv)
    RecyclerView mPicRv;
    @BindView(R.id.m_address_et)
    EditText mAddressEt;
    @BindView(R.id.m_commit_v)
    TextView mCommitTv;



    @Override
    protected PushFriendCirclePresenter createPresenter() {
        return new PushFriendCirclePresenter(this, this);
    }


    @Override
    public void initData() {
        super.initData();
        setTitle("发布友圈");
        presenter.initAdapter(mPicRv);
    }

    @OnClick({R.id.m_commit_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the commit view is bound to this handler, so the default branch is never
            // reached.
            default:
                break;
            case R.id.m_commit_v:
                // Both values are trimmed, so input made only of spaces reaches the presenter as
                // an empty string.
                String content = mCommentContentEt.getText().toString().trim();
                String address = mAddressEt.getText().toString().trim();
                presenter.pushFriendCircle(content,address);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 4000: request code used when opening the picture selector
            if (requestCode == 4000) {
                List<String> stringList = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Uses the compressed file path, not the original media path.
                    String path = media.getCompressPath();
                    stringList.add(path);
                }

                Log.d(TAG, "onActivityResult  JSON.toJSONString(stringList) --> : " + JSON.toJSONString(stringList));
                // Appends rather than replaces, so several picker rounds add up in the same grid.
                presenter.imgDatas.addAll(stringList);
                presenter.imageMoreStyleAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onPushSuccess() {
        // finish only schedules the close, so the event below is still posted.
        finish();
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        eventSuccessBean.setTag("pushFriendCircleSuccess");
        EventBus.getDefault().post(eventSuccessBean);
    }

    @Override
    public void onLoadMoreRequested() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_friend_circle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
