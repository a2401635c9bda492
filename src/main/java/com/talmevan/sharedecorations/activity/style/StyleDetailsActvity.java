/*
 * Shows one designer's profile (name, head image and style description) and a list of that
 * designer's cases. initData reads the designer id from the intent, asks StyleDetailsPresenter for
 * the profile and builds the case adapter the presenter owns; showDetail, the view callback, fills
 * the header and the merchant data. Tapping a case opens StyleDetailImageActivity, and tapping the
 * head opens the full image in ImageActivity. tv_relation starts a chat, or sends non-members to
 * the member centre. The back button and the back key both close the llStyleDetail panel first if
 * it is showing, and finish the screen only when it is hidden.
 */
package com.talmevan.sharedecorations.activity.style;

import com.talmevan.baselib.network.AppSettings;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.StyleDetailBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.contract.IStyleDetailsView;
import com.talmevan.sharedecorations.presenter.StyleDetailsPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class StyleDetailsActvity extends BaseMvpActivity<StyleDetailsPresenter> implements IStyleDetailsView {


    private static final String TAG = "StyleDetailsActvity";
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
    @BindView(R.id.mz_view_pager)
    MZBannerView banner;
    @BindView(R.id.tv_style_describe)
    TextView tvStyleDescribe;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_style_detail)
    RelativeLayout llStyleDetail;


    private List<String> stringList = new ArrayList<>();
    private LoginUserBean userBean;
    private String designerId;
    private String headPath;
    private int positions;
    private UserBean merchantBean;
    private String name;

    @Override
    protected StyleDetailsPresenter createPresenter() {
        return new StyleDetailsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_details;
    }

    @Override
    public void initData() {
        super.initData();
        hideTitle();
        StatusBarUtils.with(this).init();
        tv_title.setText("设计师信息");
        // Read from the stored user JSON; its membership flag decides what tv_relation opens.
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        designerId = getIntentExtra("designerId");
        presenter.designerInfo(designerId);
        // Runs before the listener is set, since the next statement uses
        // presenter.styleCaseListAdapter.
        presenter.initAdapter(rlStyleList);
        presenter.styleCaseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A case with no display images shows a message instead of opening an empty image
            // screen.
            if (ListUtil.isListEmpty(presenter.caseListBeans.get(position).getDisplayImage())){
                showError("暂无详情信息");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(StyleDetailsActvity.this, StyleDetailImageActivity.class);
            StyleDetailBean.DesignerBean.CaseListBean bean = presenter.caseListBeans.get(position);
            // Type "1" tells StyleDetailImageActivity to cast styleDetail to StyleDetailBean's
            // case class. The merchant JSON and name let that screen start the same chat; both
            // come from fields that showDetail sets.
            intent.putExtra("type",  "1");
            intent.putExtra("styleDetail", bean);
            intent.putExtra("content", GsonUtil.GsonString(merchantBean));
            intent.putExtra("name", name);
            startActivity(intent);
        });

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StyleDetailsActvity.this, ImageActivity.class);
                // The same head URL goes under both "pic_path" and "path"; headPath stays null
                // until showDetail has run.
                intent.putExtra("pic_path", headPath);
                intent.putExtra("path", headPath);
                startActivity(intent);
            }
        });

    }


    @OnClick({R.id.button_backward1,R.id.tv_relation})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_relation:
                // merchantBean stays null until showDetail has run, so a tap before the profile
                // arrives does nothing.
                if (merchantBean == null) {
                    break;
                }
                if (userBean.getIsMember().equals("1") || userBean.getIsMember().equals("2")) {
                    // Unlike the image screen, this chat call also passes 设计师 under the "identify"
                    // key.
                    doActivity(ChatActivity.class, GsonUtil.GsonString(merchantBean), "content", name, "name","设计师","identify");
                } else {
                    doAcitivity(MemberCenterActivity.class);
                }
                break;
            case R.id.button_backward1:
                // With the detail panel open, the back button closes it and restores the list,
                // rlNext and the title. Only when the panel is hidden does it finish the activity.
                if (llStyleDetail.getVisibility() == View.VISIBLE) {
                    llStyleDetail.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                    rlStyleList.setVisibility(View.VISIBLE);
                    tv_title.setText("设计师信息");
                    return;
                } else {
                    finish();
                    return;
                }
        }
    }

    @Override
    public void showDetail(StyleDetailBean detailBean) {
        // merchantBean and name are filled here; tv_relation does nothing before this call.
        merchantBean = detailBean.getUser();
        StyleDetailBean.DesignerBean designerBean = detailBean.getDesigner();
        tvName.setText(presenter.getString(designerBean.getDesignerName()));
        name = presenter.getString(designerBean.getDesignerName());
        // The span covers characters 0 to 5, the five-character label 风格介绍：, so only the label is
        // coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder("风格介绍：" + presenter.getString(designerBean.getDesignStyle()));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1B1B1B)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
        GlideUtils.loadImg(this, ivHead, 99, AppSettings.FILE_HOST + designerBean.getDesignerHeader());
        // Stored with the file host prefix, so the head tap opens the same full URL that Glide
        // loaded.
        headPath = AppSettings.FILE_HOST + designerBean.getDesignerHeader();

    }

    @Override
    public void error(String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: returning true consumes the key while the panel closes. Any
        // other key, or back with the panel hidden, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llStyleDetail.getVisibility() == View.VISIBLE) {
                llStyleDetail.setVisibility(View.GONE);
                rlNext.setVisibility(View.VISIBLE);
                rlStyleList.setVisibility(View.VISIBLE);
                tv_title.setText("设计师信息");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
