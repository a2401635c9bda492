/*
 * Shows one worker's profile (name, intro text, head image) and their case list, fetched by the id
 * passed under "designerId". initData reads the logged-in user from stored JSON, asks the
 * presenter for the profile and sets up the case adapter. The presenter answers through
 * showDetail, which fills the header and stores the user bean, name and head path that the click
 * handlers use later. Tapping a case opens an image detail screen. The contact button opens chat
 * for members and the member center for others.
 */
package com.talmevan.sharedecorations.activity.upfitter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.DecoratorInfoBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailImageActivity;
import com.talmevan.sharedecorations.contract.IUpfitterDetailsView;
import com.talmevan.sharedecorations.presenter.UpfitterDetailsPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.zhouwei.mzbanner.MZBannerView;

public class UpfitterDetailsActvity extends BaseMvpActivity<UpfitterDetailsPresenter> implements IUpfitterDetailsView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_next)
    LinearLayout rlNext;
    @BindView(R.id.rl_style_list)
    RecyclerView rlStyleList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mz_view_pager)
    MZBannerView banner;
    @BindView(R.id.tv_style_describe)
    TextView tvStyleDescribe;
    @BindView(R.id.ll_style_detail)
    RelativeLayout llStyleDetail;
    /**
     * Worker id taken from the launching intent; the profile request uses it.
     */
    private String designerId;
    /**
     * User part of the profile reply. It stays null until showDetail runs, and the contact handler
     * uses that to ignore early taps.
     */
    private UserBean merchantBean;
    /**
     * Display name from the profile; it is passed to the chat and case detail screens.
     */
    private String name;
    /**
     * Full head image address built from AppSettings.FILE_HOST and the relative path. It is null
     * until showDetail runs.
     */
    private String headPath;
    /**
     * Logged-in user parsed from stored JSON; its isMember value decides whether contact opens
     * chat.
     */
    private LoginUserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upfitter_details;
    }

    @Override
    protected UpfitterDetailsPresenter createPresenter() {
        return new UpfitterDetailsPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        hideTitle();
        StatusBarUtils.with(this).init();
        tv_title.setText("装修工信息");
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        designerId = getIntentExtra("designerId");
        // The profile request starts before the adapter is set up; the reply fills the header
        // fields in showDetail.
        presenter.decoratorInfo(designerId);

        presenter.initAdapter(rlStyleList);
        presenter.styleCaseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Cases without display images show a message instead of opening an empty detail
            // screen.
            if (ListUtil.isListEmpty(presenter.caseListBeans.get(position).getDisplayImage())) {
                showError("暂无详情信息");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, StyleDetailImageActivity.class);
            DecoratorInfoBean.DecoratorBean.CaseListBean data = presenter.caseListBeans.get(position);
            // Passes the case itself, the worker's user bean as JSON and the name to the image
            // detail screen.
            intent.putExtra("type", "2");
            intent.putExtra("styleDetail", data);
            intent.putExtra("content", GsonUtil.GsonString(merchantBean));
            intent.putExtra("name", name);
            startActivity(intent);

        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpfitterDetailsActvity.this, ImageActivity.class);
                // The same head image address is sent under both the "pic_path" and "path" keys.
                intent.putExtra("pic_path", headPath);
                intent.putExtra("path", headPath);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.button_backward1, R.id.tv_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_backward1:
                // The back button follows the same rule as onKeyDown: it closes the detail panel
                // if it is open, and only otherwise finishes.
                if (llStyleDetail.getVisibility() == View.VISIBLE) {
                    llStyleDetail.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                    rlStyleList.setVisibility(View.VISIBLE);
                    tv_title.setText("装修工信息");
                } else {
                    finish();
                }

                break;
            case R.id.tv_relation:
                // merchantBean stays null until showDetail has run, so a tap before the profile
                // arrives does nothing.
                if (merchantBean == null) {
                    break;
                }
                // Only the isMember values "1" and "2" open chat; any other value sends the user
                // to the member center.
                if (userBean.getIsMember().equals("1") || userBean.getIsMember().equals("2")) {
                    // Extras are given as a value followed by its key, as on the list screen, so
                    // the user JSON goes under "content", the name under "name" and the label
                    // under "identify".
                    doActivity(ChatActivity.class,
                            GsonUtil.GsonString(merchantBean), "content",
                            name, "name",
                            "装修工", "identify");
                } else {
                    doAcitivity(MemberCenterActivity.class);
                }
                break;
        }
    }

    /**
     * Failures are ignored here, so the header stays blank and merchantBean stays null, which
     * keeps the contact button inert.
     */
    @Override
    public void error(String message) {

    }


    @Override
    public void showDetail(DecoratorInfoBean decoratorInfoBean) {
        merchantBean = decoratorInfoBean.getUser();
        DecoratorInfoBean.DecoratorBean decorator = decoratorInfoBean.getDecorator();
        tvName.setText(presenter.getString(decorator.getDecoratorName()));
        name = presenter.getString(decorator.getDecoratorName());
        // The label prefix is five characters long, so the span from 0 to 5 colours exactly the
        // label. If the label text changes, the end index must change with it.
        SpannableStringBuilder wordtoSpan = new SpannableStringBuilder("风格介绍：" +
                presenter.getString(decorator.getDecoratorInfo()));
        wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1B1B1B)),
                0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(wordtoSpan);
        // The Glide request and headPath use the same joined address, so the full-screen view
        // shows the same image as the header.
        GlideUtils.loadImg(this, ivHead, 4, AppSettings.FILE_HOST + decorator.getDecoratorHeader());
        headPath = AppSettings.FILE_HOST + decorator.getDecoratorHeader();
    }


    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so closing the open panel does not also leave the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && llStyleDetail.getVisibility() == View.VISIBLE) {
            llStyleDetail.setVisibility(View.GONE);
            rlNext.setVisibility(View.VISIBLE);
            rlStyleList.setVisibility(View.VISIBLE);
            tv_title.setText("装修工信息");
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
