/*
 * Collects a new demand and hands it to SendDetailsPresenter. initView finds the fields, and
 * initData sets up the picture grid, the industry sheet and the send button. send checks title,
 * address and description in that order, and stops with a toast at the first empty one. Pictures
 * from the picker arrive in onActivityResult and go into presenter.imgDatas, the grid's list.
 * selectPop fills industry from the sheet.
 */
package com.talmevan.sharedecorations.activity.sendneed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISendDetailsView;
import com.talmevan.sharedecorations.presenter.SendDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布需求: title, industry, address, description and up to 9 pictures. The presenter uploads the
 * pictures and posts the demand; on success this screen closes and tells the lists
 * ("releaseDemandSuccess").
 */
public class SendDetailsActivity extends BaseMvpActivity<SendDetailsPresenter> implements ISendDetailsView {

    /**
     * The industries a demand can be filed under, offered in the bottom sheet.
     */
    private static final String[] INDUSTRIES = {"设计师", "装修材料", "装修工人"};

    EditText etTitle;
    TextView tvIndustry;
    EditText etAddress;
    EditText etContent;
    RecyclerView mPicRv;
    /**
     * Stays empty until a choice is made in the sheet, and send passes it on as it is, since
     * industry is not one of the checked fields.
     */
    private String industry = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_details;
    }

    @Override
    protected SendDetailsPresenter createPresenter() {
        return new SendDetailsPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        etTitle = findViewById(R.id.et_title);
        tvIndustry = findViewById(R.id.tv_industry);
        etAddress = findViewById(R.id.et_address);
        etContent = findViewById(R.id.et_content);
        mPicRv = findViewById(R.id.m_pic_rv);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布需求");
        presenter.initAdapter(mPicRv);
        // The index chosen in the sheet comes back in selectPop.
        tvIndustry.setOnClickListener(view -> presenter.bottomDialog(INDUSTRIES, "请选择所属行业"));
        findViewById(R.id.tv_send).setOnClickListener(view -> send());
    }

    private void send() {
        String title = etTitle.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showtoast("请输入需求标题");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showtoast("请输入地址");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showtoast("请输入需求描述");
            return;
        }
        // The city is the one stored under "city", or a fixed default when none is stored.
        presenter.releaseDemand(title, address, content, SPUtil.get("city", "合肥").toString(), industry);
    }

    @Override
    public void selectPop(int pos) {
        // pos indexes INDUSTRIES, the same array the sheet was built from.
        industry = INDUSTRIES[pos];
        tvIndustry.setText(industry);
    }

    @Override
    public void success() {
        // SendNeedActivity reloads its list when it receives this tag.
        EventBus.getDefault().post(new EventSuccessBean("releaseDemandSuccess", 0));
        finish();
    }

    /**
     * The presenter has already shown the message.
     */
    @Override
    public void error(String error) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000: the picture grid's picker; new picks are added after the ones already chosen.
        if (resultCode == RESULT_OK && requestCode == 4000) {
            // A null result leaves the current pictures untouched.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) {
                return;
            }
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // A demand holds at most 9 pictures.
                if (presenter.imgDatas.size() + paths.size() >= 9) {
                    break;
                }
                // The path of the compressed copy is the one stored.
                paths.add(media.getCompressPath());
            }
            // imgDatas is the list the grid shows, so notifying its adapter redraws the grid with
            // the new pictures.
            presenter.imgDatas.addAll(paths);
            presenter.imageMoreStyleAdapter.notifyDataSetChanged();
        }
    }
}
