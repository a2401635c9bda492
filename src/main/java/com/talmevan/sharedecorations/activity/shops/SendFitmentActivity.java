/*
 * Collects a listing form made of a name, one picked image, an address, two text fields and a list
 * of case entries shown in a RecyclerView, and hands it to the presenter for upload. The presenter
 * owns the entry list and its adapter. This activity changes that list directly on add clicks and
 * on picker results, then notifies the adapter. Picked images return through onActivityResult,
 * where the request code decides the target: the main image, a single image for the entry at
 * presenter.tvHeadTxPos, or the image list of the entry at selectPos, which an EventBus event sets
 * beforehand. The presenter reports the outcome through sendSuccess or sendError, which swap the
 * form and success panels.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSelectBean;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.contract.ISendFitmentView;
import com.talmevan.sharedecorations.presenter.SendFitmentPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SendFitmentActivity extends BaseMvpActivity<SendFitmentPresenter> implements ISendFitmentView {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_send_success)
    RelativeLayout rlSendSuccess;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_yyzz_title)
    TextView tvYyzzTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_head_tx)
    TextView tvHeadTx;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_al_title)
    TextView tvAlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.et_cljg)
    EditText etCljg;
    @BindView(R.id.et_gzlx)
    EditText et_gzlx;
    /**
     * Compressed path of the picked main image. It stays null until a CHOOSE_REQUEST result
     * arrives, and it is passed to the presenter as it is.
     */
    private String imgPath;
    /**
     * Row index whose image list a request-code 2000 result replaces. It is 0 until an
     * EventSelectBean arrives through onEvent.
     */
    private int selectPos;

    @Override
    protected SendFitmentPresenter createPresenter() {
        return new SendFitmentPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布装修工");
        // The presenter owns the list and adapter. Click and result handlers below reach into
        // presenter.sendStyleBeanList and sendFitmentAdapter, so this must run before any of them.
        presenter.initAdapter(rvList);
    }

    @OnClick({R.id.iv_head, R.id.ll_add, R.id.tv_ok, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                PictureSelectUtils.selectPic(1, this);
                break;
            case R.id.ll_add:
                // Appends a blank entry. setEditInit receives the new size, so adding to a list of
                // 2 passes 3 and inserts at position 2.
                presenter.sendStyleBeanList.add(new SendStyleBean(null, null, new ArrayList<String>(), null));
                presenter.sendFitmentAdapter.setEditInit(presenter.sendStyleBeanList.size());
                presenter.sendFitmentAdapter.notifyItemInserted(presenter.sendStyleBeanList.size() - 1);
                // Also marks only the inserted row as changed: a range of one item starting at the
                // new index.
                presenter.sendFitmentAdapter.notifyItemRangeChanged(presenter.sendStyleBeanList.size() - 1, 1);
                break;
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_send:
                // The city comes from stored preferences, with a fixed default when none is saved.
                // The last field is trimmed, while the name and address are sent untrimmed.
                presenter.sendAndUpload(
                        etName.getText().toString(),
                        imgPath,
                        etXxdz.getText().toString(),
                        getText(etCljg),
                        SPUtil.get("city", "合肥").toString(),
                        et_gzlx.getText().toString().trim()
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The compressed path is kept for upload, while the original path is used for
                    // the preview.
                    imgPath = localMedias.get(0).getCompressPath();
                    GlideUtils.loadImg(this, ivHead, 10, localMedias.get(0).getPath());
                    break;
                case 1000:
                    // Sets a single image on the entry at presenter.tvHeadTxPos, an index the
                    // presenter keeps, and redraws only that row.
                    presenter.sendStyleBeanList.get(presenter.tvHeadTxPos).setAlfmImg(localMedias.get(0).getCompressPath());
                    presenter.sendFitmentAdapter.notifyItemChanged(presenter.tvHeadTxPos);
                    break;
                case 2000:
                    // Replaces the entry's image list instead of appending to it, using the
                    // compressed paths of every picked item.
                    List<String> list = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        list.add(localMedia.getCompressPath());
                    }
                    presenter.sendStyleBeanList.get(selectPos).setAlzsImgList(list);
                    presenter.sendFitmentAdapter.notifyItemChanged(selectPos);
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(EventSelectBean selectBean) {
        // Stores the event's getSuccess value as the target row for the next 2000 result, so the
        // event has to arrive before that result.
        selectPos = selectBean.getSuccess();
    }

    @Override
    public void sendSuccess() {
        // Hides the form, shows the success panel and switches the title. sendError swaps the
        // panels back but leaves the title as it is.
        rlSendSuccess.setVisibility(View.VISIBLE);
        rlSend.setVisibility(View.GONE);
        setTitle("装修工发布审核");
    }

    @Override
    public void sendError() {
        rlSendSuccess.setVisibility(View.GONE);
        rlSend.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_fitment;
    }
}
