package com.talmevan.sharedecorations.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

/**
 * 商家服务
 * Opened from the mine page once the user holds at least one merchant role, with the role flags
 * as String extras "Designer", "Material" and "Decorator" ("0" or empty: not certified). A
 * certified role shows 已认证; an uncertified one leads to its authentication tab. 已发布信息 lists
 * what the user has published, and 商务合作 gives the contact line.
 */
public class BusinessServiceActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void loginOk() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_service;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("商家服务");
        // The type values are ServiceAuthenticationActivity's tabs: 0 material, 1 designer, 2 worker.
        showRole(R.id.ll_service_designer, R.id.tv_service_designer_status, getIntentExtra("Designer"), "1");
        showRole(R.id.ll_service_material, R.id.tv_service_material_status, getIntentExtra("Material"), "0");
        showRole(R.id.ll_service_decorator, R.id.tv_service_decorator_status, getIntentExtra("Decorator"), "2");
        findViewById(R.id.ll_service_published).setOnClickListener(v -> doAcitivity(HasSeleasedMsgActivity.class));
    }

    private void showRole(int rowId, int statusId, String flag, final String authType) {
        TextView statusTv = findViewById(statusId);
        // null, "" and "0" mean not certified; any other value, such as "1", counts as certified.
        final boolean certified = !TextUtils.isEmpty(flag) && !"0".equals(flag);
        if (certified) {
            statusTv.setText("已认证");
            statusTv.setTextColor(Color.parseColor("#12B37D"));
        } else {
            statusTv.setText("去认证");
            statusTv.setTextColor(Color.parseColor("#7B7C80"));
        }
        // The status is fixed from the extras when the screen is built; coming back from
        // authentication does not refresh it.
        findViewById(rowId).setOnClickListener(v -> {
            if (certified) {
                showtoast("已通过认证，可在已发布信息中查看");
            } else {
                Intent intent = new Intent(this, ServiceAuthenticationActivity.class);
                // The tab type is passed as a String, not an int.
                intent.putExtra("type", authType);
                startActivity(intent);
            }
        });
    }
}
