/*
 * Shows a text screen whose body is the intent extra "content" after it passes through the
 * presenter's getString. The screen reuses SplashPresenter and the ISplashView interface and
 * leaves loginOk empty.
 */
package com.talmevan.sharedecorations.activity.my;

import android.widget.TextView;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

public class RuleActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    @BindView(R.id.txt_contents)
    TextView txt_contents;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("规则");
        txt_contents.setText(presenter.getString(getIntent().getStringExtra("content")));

    }

    /**
     * Required by ISplashView; this screen does nothing in it.
     */
    @Override
    public void loginOk() {

    }
}
