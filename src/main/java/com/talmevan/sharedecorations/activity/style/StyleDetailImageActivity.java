/*
 * Shows one design case: its name as the title, its introduction with a coloured label, and its
 * display images in a list run by StyleDetailImagePresenter. initData reads the case from the
 * intent and the logged-in user from stored preferences. The "type" extra chooses which bean class
 * the "styleDetail" extra is cast to. Tapping tv_relation opens a chat with the merchant passed in
 * for members, or the member centre for anyone else.
 */
package com.talmevan.sharedecorations.activity.style;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.DecoratorInfoBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.StyleDetailBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.contract.IStyleDetailsView;
import com.talmevan.sharedecorations.presenter.StyleDetailImagePresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class StyleDetailImageActivity extends BaseMvpActivity<StyleDetailImagePresenter> implements IStyleDetailsView {

    @BindView(R.id.m_images_rv)
    RecyclerView mImagesRv;
    @BindView(R.id.m_content_tv)
    TextView mContentTv;


    private List<String> stringList = new ArrayList<>();
    private LoginUserBean userBean;
    private String designerId;
    private String headPath;
    private int positions;
    private UserBean merchantBean;
    private String name;

    @Override
    protected StyleDetailImagePresenter createPresenter() {
        return new StyleDetailImagePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_images;
    }

    @Override
    public void initData() {
        super.initData();
        // The detail screen that opens this one hands on its merchant and name for 立即联系.
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        merchantBean = GsonUtil.GsonToBean(getIntent().getStringExtra("content"), UserBean.class);
        name = getIntent().getStringExtra("name");
        // Type "1" means a designer case (StyleDetailBean). Any other value, including a missing
        // extra, is read as a decorator case (DecoratorInfoBean). Both branches do the same steps
        // on different bean classes.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            StyleDetailBean.DesignerBean.CaseListBean caselistbean = (StyleDetailBean.DesignerBean.CaseListBean) getIntent().getSerializableExtra("styleDetail");
            setTitle(caselistbean.getCaseName());
            StatusBarUtils.with(this).init();
            SpannableStringBuilder builder = new SpannableStringBuilder("案例说明：" + caselistbean.getCaseIntro());
            // Characters 0 to 5 are exactly the five-character label 案例说明：, so only the label
            // takes color_1B1B1B and the intro keeps the view's default colour.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1B1B1B)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mContentTv.setText(builder);
            presenter.setItems(caselistbean.getDisplayImage());
            presenter.initAdapter(mImagesRv);
        } else {
            DecoratorInfoBean.DecoratorBean.CaseListBean caselistbean = (DecoratorInfoBean.DecoratorBean.CaseListBean) getIntent().getSerializableExtra("styleDetail");
            setTitle(caselistbean.getCaseName());
            StatusBarUtils.with(this).init();
            SpannableStringBuilder builder = new SpannableStringBuilder("案例说明：" + caselistbean.getCaseIntro());
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1B1B1B)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mContentTv.setText(builder);
            presenter.setItems(caselistbean.getDisplayImage());
            presenter.initAdapter(mImagesRv);
        }
    }

    @OnClick(R.id.tv_relation)
    public void onViewClicked(View view) {
        if (R.id.tv_relation == view.getId()) {
            // Membership values "1" and "2" both allow chat. The merchant goes on as JSON under
            // "content" and the name under "name", the same keys this screen read them from.
            if (userBean.getIsMember().equals("1") || userBean.getIsMember().equals("2")) {
                doActivity(ChatActivity.class, GsonUtil.GsonString(merchantBean), "content", name, "name");
            } else {
                doAcitivity(MemberCenterActivity.class);
            }
        }
    }
    /**
     * Left empty: this screen gets its case from the intent, not from this callback.
     */
    @Override
    public void showDetail(StyleDetailBean detailBean) {

    }

    @Override
    public void error(String message) {

    }
}
