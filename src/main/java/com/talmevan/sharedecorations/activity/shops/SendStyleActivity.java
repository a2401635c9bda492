package com.talmevan.sharedecorations.activity.shops;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSelectBean;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.contract.ISendStyleView;
import com.talmevan.sharedecorations.presenter.SendStylePresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发布设计师: name, head image, design style, price, tags and case entries. On success the form
 * is swapped for the "submitted for review" panel. Mirrors SendFitmentActivity.
 */
public class SendStyleActivity extends BaseMvpActivity<SendStylePresenter> implements ISendStyleView {

    RelativeLayout rlSend;
    RelativeLayout rlSendSuccess;
    EditText etName;
    ImageView ivHead;
    TextView tvHeadTx;
    EditText etStyle;
    EditText etPrice;
    RecyclerView rvTag;
    RecyclerView rvList;

    /**
     * Compressed path of the picked head image (request 188).
     */
    private String imgPath;
    /**
     * Case row whose display images are being picked (request 2000); set from EventSelectBean.
     */
    private int selectPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_style;
    }

    @Override
    protected SendStylePresenter createPresenter() {
        return new SendStylePresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        rlSend = findViewById(R.id.rl_send);
        rlSendSuccess = findViewById(R.id.rl_send_success);
        etName = findViewById(R.id.et_name);
        ivHead = findViewById(R.id.iv_head);
        tvHeadTx = findViewById(R.id.tv_head_tx);
        etStyle = findViewById(R.id.et_sjfg);
        etPrice = findViewById(R.id.et_sjjg);
        rvTag = findViewById(R.id.rv_tag);
        rvList = findViewById(R.id.rv_list);
        // One listener serves the four clickable views, and onViewClicked tells them apart by id.
        View.OnClickListener listener = this::onViewClicked;
        ivHead.setOnClickListener(listener);
        findViewById(R.id.ll_add).setOnClickListener(listener);
        findViewById(R.id.tv_ok).setOnClickListener(listener);
        findViewById(R.id.tv_send).setOnClickListener(listener);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布设计师");
        // The presenter owns the lists and adapters that the clicks and results below use.
        presenter.initTagAdapter(rvTag);
        presenter.initAdapter(rvList);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                PictureSelectUtils.selectPic(1, this);
                break;
            case R.id.ll_add:
                // A new case starts with no cover, an empty picture list and no text.
                presenter.sendStyleBeanList.add(new SendStyleBean(null, null, new ArrayList<String>(), null));
                // This gets the new count, after the add and before the notifications.
                presenter.sendStyleAdapter.setEditInit(presenter.sendStyleBeanList.size());
                // The new case is the last row. With 3 cases after the add, row 2 is inserted and
                // then rebound.
                presenter.sendStyleAdapter.notifyItemInserted(presenter.sendStyleBeanList.size() - 1);
                presenter.sendStyleAdapter.notifyItemRangeChanged(presenter.sendStyleBeanList.size() - 1, 1);
                break;
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_send:
                // imgPath is still null here when no head image was picked.
                presenter.sendAndUpload(
                        etName.getText().toString().trim(),
                        imgPath,
                        etStyle.getText().toString().trim(),
                        SPUtil.get("city", "合肥").toString(),
                        etPrice.getText().toString().trim()
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        // A result with no files changes nothing either.
        if (localMedias == null || localMedias.isEmpty()) {
            return;
        }
        switch (requestCode) {
            // Head image: the compressed file is uploaded, the original is previewed.
            case PictureConfig.CHOOSE_REQUEST:
                imgPath = localMedias.get(0).getCompressPath();
                GlideUtils.loadImg(this, ivHead, 10, localMedias.get(0).getPath());
                tvHeadTx.setVisibility(View.GONE);
                break;
            // Cover of the case row the presenter recorded when its iv_head was tapped.
            case 1000:
                // Only the first picked file is used, as its compressed path.
                presenter.sendStyleBeanList.get(presenter.tvHeadTxPos).setAlfmImg(localMedias.get(0).getCompressPath());
                presenter.sendStyleAdapter.notifyItemChanged(presenter.tvHeadTxPos);
                break;
            // Display pictures replace the list of the row named by the last EventSelectBean.
            case 2000:
                // An index past the end, for instance a row removed after the event, is ignored.
                if (selectPos >= presenter.sendStyleBeanList.size()) {
                    return;
                }
                // The new list replaces the row's pictures rather than adding to them.
                List<String> list = new ArrayList<>();
                for (LocalMedia localMedia : localMedias) {
                    list.add(localMedia.getCompressPath());
                }
                presenter.sendStyleBeanList.get(selectPos).setAlzsImgList(list);
                presenter.sendStyleAdapter.notifyItemChanged(selectPos);
                break;
        }
    }

    @Subscribe
    public void onEvent(EventSelectBean selectBean) {
        // The case grid posts its row index just before opening the picker (request 2000).
        selectPos = selectBean.getSuccess();
    }

    @Override
    public void sendSuccess() {
        // The form stays hidden behind the success panel, and tv_ok then closes the screen.
        rlSendSuccess.setVisibility(View.VISIBLE);
        rlSend.setVisibility(View.GONE);
        setTitle("设计师发布审核");
    }

    @Override
    public void sendError() {
        // On failure the form returns with everything typed still in place.
        rlSendSuccess.setVisibility(View.GONE);
        rlSend.setVisibility(View.VISIBLE);
    }
}
