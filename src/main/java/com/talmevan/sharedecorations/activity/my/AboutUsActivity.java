/*
 * Shows the about page with the installed version name read from the package manager. A
 * SplashPresenter is created only to satisfy the base activity, and loginOk does nothing.
 */
package com.talmevan.sharedecorations.activity.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

/**
 * 关于我们: the app's icon, name, installed version and a short introduction.
 */
public class AboutUsActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void loginOk() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于我们");
        TextView versionTv = findViewById(R.id.tv_about_version);
        // The version gets a "V" prefix, so "2.3" is shown as "V2.3".
        versionTv.setText("当前版本：V" + versionName());
    }

    /**
     * The installed version; "1.0" when the package declares none.
     */
    private String versionName() {
        try {
            // Flag 0 asks for the basic package info, which includes versionName.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null or empty versionName, or a missing package, falls through to the default
            // below.
            if (!TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0";
    }
}
