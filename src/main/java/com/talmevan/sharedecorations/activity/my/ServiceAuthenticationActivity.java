/*
 * Hosts a three-tab authentication screen in which each tab shows one of three fragments through
 * SwitchFragmentUtils. initData reads the optional "type" extra ("0", "1" or "2", default "0") and
 * shows the matching fragment. Later tab clicks switch fragments and restyle the tab labels and
 * underlines. The switcher and the three fragment instances are created once in initData, so
 * onViewClicked depends on initData having run. Picked images arrive in onActivityResult and are
 * republished on EventBus together with their request code.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.my.fragment.SendDesignerBusinessAuthenFragment;
import com.talmevan.sharedecorations.activity.my.fragment.SendFitmentBusinessAuthenFragment;
import com.talmevan.sharedecorations.activity.my.fragment.SendMaterialBusinessAuthenFragment;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务认证
 */
public class ServiceAuthenticationActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {


    @BindView(R.id.auth_material)
    TextView auth_material;
    @BindView(R.id.auth_designer)
    TextView auth_designer;
    @BindView(R.id.auth_fitment)
    TextView auth_fitment;
    @BindView(R.id.m_line1_v)
    View mLine1V;
    @BindView(R.id.m_line2_v)
    View mLine2V;
    @BindView(R.id.m_line3_v)
    View mLine3V;

    private SwitchFragmentUtils switchFragmentUtils;
    private SendDesignerBusinessAuthenFragment sendDesignerBusinessAuthenFragment;
    private SendFitmentBusinessAuthenFragment sendFitmentBusinessAuthenFragment;
    private SendMaterialBusinessAuthenFragment sendMaterialBusinessAuthenFragment;

    /**
     * Decides which fragment is shown first. It keeps "0" when the extra is missing or empty.
     */
    private String type = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_authentication;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void initData() {
        setTitle("服务认证");
        super.initData();

        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null and
        // "" alike, so both cases keep the default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }

        switchFragmentUtils = new SwitchFragmentUtils(ServiceAuthenticationActivity.this, getSupportFragmentManager());
        // Each fragment is built once by its static factory method and stored, so every later
        // switch reuses the same instance.
        sendDesignerBusinessAuthenFragment = SendDesignerBusinessAuthenFragment.getSendDesignerBusinessAuthenFragment();
        sendMaterialBusinessAuthenFragment = SendMaterialBusinessAuthenFragment.getSendMaterialBusinessAuthenFragment();
        sendFitmentBusinessAuthenFragment = SendFitmentBusinessAuthenFragment.getSendFitmentBusinessAuthenFragment();

        // Any other value, such as "3", matches no branch, and no fragment is shown at start.
        if ("0".equals(type)) {
            switchFragmentUtils.swithFragment(sendMaterialBusinessAuthenFragment, type);
        } else if ("1".equals(type)) {
            switchFragmentUtils.swithFragment(sendDesignerBusinessAuthenFragment, type);
        } else if ("2".equals(type)) {
            switchFragmentUtils.swithFragment(sendFitmentBusinessAuthenFragment, type);
        }


    }

    @OnClick({R.id.m_material_ll, R.id.m_designer_ll, R.id.m_fitment_ll})
    public void onViewClicked(View view) {
        // Each case shows its fragment with its type code, colors its own label with the highlight
        // and the other two plain, and shows only its own underline. For example, tapping the
        // designer row passes "1", highlights auth_designer and leaves only mLine2V visible.
        switch (view.getId()) {
            case R.id.m_material_ll:
                switchFragmentUtils.swithFragment(sendMaterialBusinessAuthenFragment, "0");
                auth_material.setTextColor(Color.parseColor("#15B47F"));
                auth_designer.setTextColor(Color.parseColor("#333333"));
                auth_fitment.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.VISIBLE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.m_designer_ll:
                switchFragmentUtils.swithFragment(sendDesignerBusinessAuthenFragment, "1");
                auth_material.setTextColor(Color.parseColor("#333333"));
                auth_designer.setTextColor(Color.parseColor("#15B47F"));
                auth_fitment.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.VISIBLE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.m_fitment_ll:
                switchFragmentUtils.swithFragment(sendFitmentBusinessAuthenFragment, "2");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only RESULT_OK data is read.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            EventSuccessBean eventSuccessBean = new EventSuccessBean();
            eventSuccessBean.setStringList(selectList);
            // The request code travels with the list so that subscribers can tell which pick
            // produced it.
            eventSuccessBean.setRequestCode(requestCode);
            EventBus.getDefault().post(eventSuccessBean);
        }
    }

    @Override
    public void loginOk() {

    }

}
