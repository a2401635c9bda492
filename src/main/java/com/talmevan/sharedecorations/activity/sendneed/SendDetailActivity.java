/*
 * Loads one demand by id through SendDetailPresenter and shows it. initView looks up the views.
 * initData sets up the picture list and the chat button, then sends the request. success fills the
 * texts, stores the poster in user for the chat button and refills presenter.imgList, the list the
 * picture adapter shows. The chat button reads user when tapped, so it can only open a chat after
 * a load.
 */
package com.talmevan.sharedecorations.activity.sendneed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.SendDetailsBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.contract.ISendDetailView;
import com.talmevan.sharedecorations.presenter.SendDetailPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

/**
 * 需求详情: one public demand (extra "id", from SendNeedListActivity) with its pictures; 联系TA
 * opens a chat with the poster, unless the poster is the user.
 */
public class SendDetailActivity extends BaseMvpActivity<SendDetailPresenter> implements ISendDetailView {

    TextView tvName;
    TextView tvTime;
    TextView tvIndustry;
    TextView tvAdds;
    TextView tvUser;
    TextView tvContent;
    TextView tvChat;
    View llPic;
    /**
     * The poster, set once the detail has loaded.
     */
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_detail;
    }

    @Override
    protected SendDetailPresenter createPresenter() {
        return new SendDetailPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvIndustry = findViewById(R.id.tv_industry);
        tvAdds = findViewById(R.id.tv_adds);
        tvUser = findViewById(R.id.tv_user);
        tvContent = findViewById(R.id.tv_content);
        tvChat = findViewById(R.id.tv_chat);
        llPic = findViewById(R.id.ll_pic);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("需求详情");
        // Set up before the request, so imageMoreShowAdapter exists when success notifies it.
        presenter.initAdapter(findViewById(R.id.m_pic_rv));
        tvChat.setOnClickListener(view -> {
            // This check also covers a tap before the detail has loaded, while user is still null.
            if (user == null || TextUtils.isEmpty(user.getHxName())) {
                showtoast("暂无聊天人信息");
                return;
            }
            // Extras go as value, then key: the poster as JSON under "content", the nickname under
            // "name", and the fixed role 客户 under "identify".
            doActivity(ChatActivity.class, GsonUtil.GsonString(user), "content",
                    presenter.getString(user.getNickname()), "name", "客户", "identify");
        });
        String id = getIntentExtra("id");
        // Without an id the screen closes at once and no request is sent.
        if (TextUtils.isEmpty(id)) {
            showtoast("该需求不存在或已删除");
            finish();
            return;
        }
        presenter.getDemandDetail(id);
    }

    @Override
    public void success(SendDetailsBean bean) {
        if (bean == null) {
            return;
        }
        tvName.setText(presenter.getString(bean.getTitle()));
        tvTime.setText(TextUtils.isEmpty(bean.getReleaseTime()) ? "暂无" : "发布时间：" + bean.getReleaseTime());
        tvIndustry.setText("所属行业：" + (TextUtils.isEmpty(bean.getIndustry()) ? "暂无" : bean.getIndustry()));
        tvAdds.setText("地址：" + presenter.getString(bean.getAddress()));
        tvContent.setText(presenter.getString(bean.getContent()));
        user = bean.getUser();
        // Null and empty nicknames both show 暂无.
        String poster = user == null ? null : user.getNickname();
        tvUser.setText("发布人：" + (TextUtils.isEmpty(poster) ? "暂无" : poster));
        // No chat with oneself.
        LoginUserBean me = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The button hides only when both chat names are known, the user's is non-empty and the
        // two are equal. If no stored user is read, or it has no name, the button stays visible.
        boolean mine = me != null && user != null && !TextUtils.isEmpty(me.getHxName()) && me.getHxName().equals(user.getHxName());
        tvChat.setVisibility(mine ? View.GONE : View.VISIBLE);

        // imgList is cleared before refilling, so a repeated success does not add the pictures
        // twice.
        presenter.imgList.clear();
        if (!ListUtil.isListEmpty(bean.getDemandImage())) {
            presenter.imgList.addAll(bean.getDemandImage());
        }
        // Visibility follows the list just refilled, so a demand without pictures hides the whole
        // section.
        llPic.setVisibility(presenter.imgList.isEmpty() ? View.GONE : View.VISIBLE);
        presenter.imageMoreShowAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter has already shown the message.
     */
    @Override
    public void error(String error) {
    }
}
