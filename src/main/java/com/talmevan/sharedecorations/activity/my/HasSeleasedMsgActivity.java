/*
 * Shows published entries in three tabs (designer, building material and decoration worker), each
 * held by its own fragment. initData picks the starting fragment and title from three flags in
 * shared preferences, checked in the order designer, material, worker. When none of them is "1" it
 * opens ServiceAuthenticationActivity instead. Tab clicks swap the fragment through one
 * SwitchFragmentUtils and restyle the three labels and underlines. An EventSuccessBean tagged "zd"
 * opens a centered confirmation popup that dims the window; its button dismisses the popup and
 * finishes the activity.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.my.fragment.MsgDesignerFragment;
import com.talmevan.sharedecorations.activity.my.fragment.MsgFitmentFragment;
import com.talmevan.sharedecorations.activity.my.fragment.MsgMaterialFragment;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class HasSeleasedMsgActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {
    private static final String TAG = "HasSeleasedMsgActivity";
    @BindView(R.id.msg_material)
    TextView auth_material;//装修建材
    @BindView(R.id.msg_designer)
    TextView auth_designer;//设计师
    @BindView(R.id.msg_fitment)
    TextView auth_fitment;//装修工人
    @BindView(R.id.m_line1_v)
    View mLine1V;
    @BindView(R.id.m_line2_v)
    View mLine2V;
    @BindView(R.id.m_line3_v)
    View mLine3V;
    private int num;
    private MsgDesignerFragment msgDesignerFragment;
    /**
     * Built once in initData and reused for every tab switch, so tab clicks before initData has
     * run would find it null.
     */
    private SwitchFragmentUtils switchFragmentUtils;
    private MsgMaterialFragment msgMaterialFragment;
    private MsgFitmentFragment msgFitmentFragment;
    private PopupWindow popupWindow;
    /**
     * Content view of the most recent popup; replaced each time showPopup runs.
     */
    private View view;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_has_seleased_msg;
    }

    @Override
    public void initData() {
        super.initData();
        num = getIntent().getIntExtra("statue", -1);
        // The three fragments are obtained up front so that later tab clicks only switch between
        // these instances.
        msgMaterialFragment = MsgMaterialFragment.getInstanceMsgMaterialFragment();
        msgDesignerFragment = MsgDesignerFragment.getInstanceMsgDesignerFragment();
        msgFitmentFragment = MsgFitmentFragment.getInstanceMsgFitmentFragment();
        switchFragmentUtils = new SwitchFragmentUtils(this, getSupportFragmentManager());
        // Each flag is read with a default of "0" and compared as a string, so only the exact
        // value "1" counts; for example, designer "0" and material "1" opens the material tab with
        // its title.
        String designer = SPUtil.get("haveDesigner", "0").toString();//设计师
        String material = SPUtil.get("haveMaterial", "0").toString();//建材
        String fitment = SPUtil.get("haveDecorator", "0").toString();//装修工人
        // When several flags are "1", designer wins, because the chain stops at the first match;
        // only the title and fragment are set here.
        if ("1".equals(designer)) {
            setTitle("已发布设计师");
            switchFragmentUtils.swithFragment(msgDesignerFragment);
        } else if ("1".equals(material)) {
            setTitle("已发布装修建材");
            switchFragmentUtils.swithFragment(msgMaterialFragment);
        } else if ("1".equals(fitment)) {
            setTitle("已发布装修工人");
            switchFragmentUtils.swithFragment(msgFitmentFragment);
        } else {
            // With no flag equal to "1", no fragment is shown and the user is sent on to
            // ServiceAuthenticationActivity through the base class helper.
            doAcitivity(ServiceAuthenticationActivity.class);
        }
    }

    @OnClick({R.id.m_material_ll, R.id.m_designer_ll, R.id.m_fitment_ll})
    public void onViewClicked(View view) {
        // Each branch shows one fragment and then sets all three labels and underlines together:
        // #15B47F and VISIBLE for the chosen tab, #333333 and GONE for the other two. The result
        // therefore never depends on which tab was active before.
        switch (view.getId()) {
            case R.id.m_material_ll://已发布装修建材
                switchFragmentUtils.swithFragment(msgMaterialFragment);
                auth_material.setTextColor(Color.parseColor("#15B47F"));
                auth_designer.setTextColor(Color.parseColor("#333333"));
                auth_fitment.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.VISIBLE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.m_designer_ll://已发布设计师
                switchFragmentUtils.swithFragment(msgDesignerFragment);
                auth_material.setTextColor(Color.parseColor("#333333"));
                auth_designer.setTextColor(Color.parseColor("#15B47F"));
                auth_fitment.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.VISIBLE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.m_fitment_ll://已发布装修工人
                switchFragmentUtils.swithFragment(msgFitmentFragment);
                auth_material.setTextColor(Color.parseColor("#333333"));
                auth_designer.setTextColor(Color.parseColor("#333333"));
                auth_fitment.setTextColor(Color.parseColor("#15B47F"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void loginOk() {

    }
    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        // Only the "zd" tag opens the popup and other tags are ignored; calling equals on the
        // literal also tolerates a null tag.
        if ("zd".equals(bean.getTag())) {
            showPopup();
        }
    }

    private void showPopup() {
        //设置contentView
        this.view = LayoutInflater.from(this).inflate(R.layout.item_exchange_ok_popup, null, false);
        // The popup is 110 px narrower than the display.
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int popupWidth = screenWidth - 110;
        // The final true makes the popup focusable, so it takes touch and key input while it is
        // shown.
        popupWindow = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView sureBtn = view.findViewById(R.id.item_btn_sure);
        TextView txt_tip = view.findViewById(R.id.txt_tip);
        // The tip says the message has been pinned for 48 hours and can be seen on the home page.
        txt_tip.setText("此条消息已置顶成功，置顶48小时，可以在首页看到置顶消息。");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissing first runs the dismiss listener, which restores the window alpha, and
                // then this screen is closed as well.
                finish();
            }
        });
        //参数为1.点击空白处消失2.生效为 TRUE 3.消失为 FALSE
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A non-null transparent background lets a touch outside dismiss the popup while adding no
        // visible color of its own.
        popupWindow.setBackgroundDrawable(dw);
        //设置半透明
        backgroundAlpha(this, 0.5f);
        //外部视图
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_integral_exchange, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置来消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup goes away, whether by the button or by
                // an outside touch, undoing the 0.5 set before showing.
                backgroundAlpha(HasSeleasedMsgActivity.this, 1f);
            }
        });
    }

    /*
     * 功能描述：设置窗口背景色透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the whole activity window: 0.5 renders it half transparent behind the popup and
        // 1 makes it opaque again. setAttributes is required because editing lp alone does not
        // update the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
