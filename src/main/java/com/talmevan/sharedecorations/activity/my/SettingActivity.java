/*
 * Lets the user edit avatar, nickname, gender and signature, then saves them through
 * SettingPresenter. initData fills the form from the stored LoginUserBean JSON and chooses
 * userName or nickname by the "num" preference, which settingOk sets to "1" after a save. A newly
 * picked avatar arrives in onActivityResult as imgPath; if nothing was picked, commit falls back
 * to the current image path. gender holds "0" or "1" and is set both from the bean and from the
 * presenter's selection callback selectPop. Logging out clears stored preferences and opens
 * LoginActivity.
 */
package com.talmevan.sharedecorations.activity.my;

import com.talmevan.baselib.network.AppSettings;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISettingView;
import com.talmevan.sharedecorations.presenter.SettingPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements ISettingView {

    @BindView(R.id.set_touxiang_img)
    ImageView set_touxiang_img;

    @BindView(R.id.set_edt_nicheng)
    EditText set_edt_nicheng;

    @BindView(R.id.set_txt_xingbie)
    TextView set_txt_xingbie;

    @BindView(R.id.set_edt_gxqm)
    EditText set_edt_gxqm;
    /**
     * The order matters: selectPop maps position 0 to "0" (男) and any other position to "1".
     */
    private String[] genderList = {"男", "女"};
    /**
     * imgPath is the compressed local path of a newly picked avatar and stays null until a pick.
     * img is the user's current server-relative avatar path.
     */
    private String imgPath;
    private String img;
    /**
     * This stays null when the bean has no gender or a value other than "0" or "1", and is sent
     * that way unless the user picks one.
     */
    private String gender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();

        setTitle("个人设置");
        // A num of "-1", the default when unset, shows userName, and "1" shows nickname. Any other
        // value leaves the field blank.
        String num = SPUtil.get("num", "-1").toString().trim();
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The head image is a relative path joined to FILE_HOST for display. img keeps the
        // relative form so it can be resubmitted unchanged.
        GlideUtils.setCirclePicture(this, set_touxiang_img, AppSettings.FILE_HOST + bean.getHeadImage());
        img = bean.getHeadImage();
        if ("-1".equals(num)) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                set_edt_nicheng.setText(bean.getUserName());
            }
        } else if ("1".equals(num)) {
            if (!TextUtils.isEmpty(bean.getNickname())) {
                set_edt_nicheng.setText(bean.getNickname());
            }
        }


        if (!TextUtils.isEmpty(bean.getGender())) {
            if ("0".equals(bean.getGender())) {
                set_txt_xingbie.setText("男");
                gender = "0";
            } else if ("1".equals(bean.getGender())) {
                set_txt_xingbie.setText("女");
                gender = "1";
            }
        }

        if (!TextUtils.isEmpty(bean.getSignature())) {
            set_edt_gxqm.setText(bean.getSignature());
        }

    }

    @OnClick({R.id.ll_set_tx, R.id.ll_set_xb, R.id.btn_commit, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_tx:
                // Permissions are requested before opening a one-image picker. The picked file
                // comes back through onActivityResult.
                presenter.initPermision(SettingActivity.this);
                PictureSelectUtils.selectPic(1, SettingActivity.this);
                break;
            case R.id.ll_set_xb:
                presenter.bottomDialog(genderList, "性别");
                break;
            case R.id.btn_commit:
                // With no new pick, the existing relative image path is sent again.
                if (TextUtils.isEmpty(imgPath))
                    imgPath = img;
                presenter.settingCommit(imgPath, set_edt_nicheng.getText().toString().trim(), gender, set_edt_gxqm.getText().toString().trim());
                break;
            case R.id.tv_login_out:
                presenter.loginOut();
                break;
        }
    }

    @Override
    public void settingOk() {
        // Marks that a save has happened, so the next initData shows the nickname instead of the
        // userName.
        SPUtil.put("num", "1");
        // The picked avatar is uploaded and its local copy deleted; a later save keeps the server's.
        SPUtil.put("imgPath", "");
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        // The "setting" tag tells EventBus subscribers that the profile was saved before this
        // screen closes.
        eventSuccessBean.setTag("setting");
        EventBus.getDefault().post(eventSuccessBean);
        finish();
    }

    @Override
    public void error() {

    }

    @Override
    public void selectPop(int position) {
        // Position 0 is 男 (gender "0"); every other position is treated as 女 (gender "1").
        if (position == 0) {
            set_txt_xingbie.setText("男");
            gender = "0";
        } else {
            set_txt_xingbie.setText("女");
            gender = "1";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the picker's CHOOSE_REQUEST is handled. The first item's compressed path is
            // kept for upload and stored under "imgPath", while its original path is shown in the
            // avatar view.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                imgPath = selectList.get(0).getCompressPath();
                SPUtil.put("imgPath", imgPath);
                GlideUtils.setCirclePicture(SettingActivity.this, set_touxiang_img, selectList.get(0).getPath());
            }
        }

    }

    @Override
    public void loginOut() {

        showError("退出登录成功");
        // SPUtil.clear drops every key it holds, including "num" and "imgPath". Login type and
        // user model are then reset before the login screen opens.
        SPUtil.clear();
        SpDataUtils.putLoginType("0");
        SpDataUtils.putUserModel("");
        doAcitivity(LoginActivity.class);
        finish();
    }

}
