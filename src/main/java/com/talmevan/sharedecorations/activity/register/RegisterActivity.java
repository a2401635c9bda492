package com.talmevan.sharedecorations.activity.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IRegisterView;
import com.talmevan.sharedecorations.presenter.RegisterPresenter;

/**
 * 注册页面
 * Opened from the login screen with "selectType" ("0" user, "1" merchant), which only decides the
 * title. Phone, user name and gender go to the server; the user then logs in with an SMS code.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    /**
     * Index 0 is "男" (gender "0") and index 1 "女" (gender "1"), the values the rest of the app
     * reads back from the user's gender.
     */
    private String[] genderList = {"男", "女"};

    private EditText etPhone;
    private EditText etName;
    private TextView tvGender;
    /**
     * Stays null until the user picks one from the sheet.
     */
    private String gender;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        // Any value other than "1", including a missing extra, gives the user title.
        if ("1".equals(getIntentExtra("selectType"))) {
            setTitle("商家注册");
        } else {
            setTitle("用户注册");
        }
        etPhone = findViewById(R.id.et_register_phone);
        etName = findViewById(R.id.et_register_name);
        tvGender = findViewById(R.id.tv_register_gender);
        findViewById(R.id.ll_register_gender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first so it does not cover the gender sheet.
                closeKeyBoard();
                presenter.bottomDialog(genderList, "性别");
            }
        });
        findViewById(R.id.tv_register_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // Both fields are trimmed before the checks, so input made only of spaces counts as empty.
        String userPhone = etPhone.getText().toString().trim();
        String userName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            showtoast("请输入手机号");
            return;
        }
        // Only the length is checked: exactly 11 characters after trimming.
        if (userPhone.length() != 11) {
            showtoast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            showtoast("请输入用户名");
            return;
        }
        // gender is null until selectPop runs, and TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(gender)) {
            showtoast("请选择性别");
            return;
        }
        // The checks run in order, and only the first one that fails shows a toast.
        presenter.register(userPhone, userName, gender);
    }

    @Override
    public void selectPop(int pos) {
        // Any position other than 0 maps to "女" and "1".
        if (pos == 0) {
            tvGender.setText("男");
            gender = "0";
        } else {
            tvGender.setText("女");
            gender = "1";
        }
    }

    @Override
    public void registerOk() {
        showtoast("注册成功，请登录");
        // The login screen is still underneath, so finishing goes back to it.
        finish();
    }

    @Override
    public void error(String error) {
        // An empty or null message falls back to the generic failure text.
        showtoast(TextUtils.isEmpty(error) ? "注册失败" : error);
    }
}
