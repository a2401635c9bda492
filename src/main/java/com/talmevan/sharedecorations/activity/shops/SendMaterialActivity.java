/*
 * Collects a listing form for a material: a name, a text field, a main image, a detail image, two
 * picture grids owned by the presenter, and a category chosen from a two-level wheel picker. On
 * start it asks the presenter for the categories. They come back through success and fill the two
 * lists that feed the picker. Confirming a second-level item stores its id in selectId. The send
 * click then hands both image paths, that id, the two text fields and the stored city to the
 * presenter. Picked images return through onActivityResult, keyed by request code, and the
 * presenter reports the upload outcome through sendSuccess or sendError.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.MaterialClassifyBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.TypeBean;
import com.talmevan.sharedecorations.contract.ISendMaterialView;
import com.talmevan.sharedecorations.dialog.TypeDialog;
import com.talmevan.sharedecorations.presenter.SendMaterialPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class SendMaterialActivity extends BaseMvpActivity<SendMaterialPresenter> implements ISendMaterialView, TypeDialog.IClickOk {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_send_success)
    RelativeLayout rlSendSuccess;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_head_tx)
    TextView tvHeadTx;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_al_title)
    TextView tvAlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rv_list2)
    RecyclerView rvList2;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.et_cljg)
    EditText etCljg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_clxq)
    ImageView ivClxq;

    /**
     * Compressed paths of the main image and the detail image. Each stays null until its pick
     * returns, and both are sent as they are.
     */
    private String imgHeadPath;
    private String imgHeadPath1;
    /**
     * Set only by selectPos from the presenter's classify list. The send click uses selectId
     * instead.
     */
    private int id;

    private OptionsPickerView pvCustomOptions;

    /**
     * Parallel picker data: dataSecondType.get(i) holds the sub-types shown under
     * dataFirstType.get(i).
     */
    private ArrayList<TypeBean> dataFirstType = new ArrayList<>();
    private ArrayList<ArrayList<TypeBean>> dataSecondType = new ArrayList<>();
    private View view;
    private static final String TAG = "SendMaterialActivity";
    private PopupWindow popupWindow;
    private TypeDialog typeDialog;

    @Override
    protected SendMaterialPresenter createPresenter() {
        return new SendMaterialPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布装修材料");
        presenter.initAdapter(rvList);
        presenter.initSecondAdapter(rvList2);
        // The category lists stay empty until the presenter answers through success, so the type
        // picker is refused until then.
        presenter.materialClassify();
    }

    @Override
    public void sendSuccess() {
        rlSendSuccess.setVisibility(View.VISIBLE);
        rlSend.setVisibility(View.GONE);
        setTitle("装修材料发布审核");
    }

    @Override
    public void sendError() {
        rlSendSuccess.setVisibility(View.GONE);
        rlSend.setVisibility(View.VISIBLE);
        setTitle("发布装修材料");
    }

    @Override
    public void success(List<TypeBean> firstChecks, ArrayList<ArrayList<TypeBean>> secondChecks) {
        // Appends rather than replaces, so a second delivery would show each category twice in the
        // picker.
        dataFirstType.addAll(firstChecks);
        dataSecondType.addAll(secondChecks);
    }

    @Override
    public void selectPos(int pos) {
        // pos has to be a valid index into presenter.classifyList. That row's name becomes the
        // label, and its id goes into the id field.
        MaterialClassifyBean.ClassifyListBean bean = presenter.classifyList.get(pos);
        tvSelectType.setText(bean.getClassifyName());
        id = bean.getId();
    }

    @Override
    public void clickNo() {
        typeDialog.dismiss();
    }

    @Override
    public void clickOk(int index) {

    }

    @OnClick({R.id.iv_head, R.id.tv_select_type, R.id.tv_ok, R.id.tv_send, R.id.iv_clxq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                PictureSelectUtils.selectPic(1, this);
                break;
            case R.id.iv_clxq:
                PictureSelectUtils.selectPic(1, this, 3000);
                break;
            case R.id.tv_select_type:
                // While the categories have not loaded, dataSecondType is empty and a toast is
                // shown instead of the picker.
                if (ListUtil.isListEmpty(dataSecondType)) {
                    ToastUtils.SingleToastUtil(this, "暂无分类");
                    return;
                }
                showDialog();
                break;
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_send:
                // selectId is 0 until a category is confirmed, so a form with no category sends
                // the string "0".
                presenter.sendAndUpload(
                        imgHeadPath,
                        imgHeadPath1,
                        String.valueOf(selectId),
                        getText(etCljg),
                        getText(etName),
                        SPUtil.get("city", "合肥").toString()
                );
                break;
        }
    }

    /**
     * Id of the sub-type last confirmed in the picker. Both the send click and the picker callback
     * use it.
     */
    private int selectId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes: CHOOSE_REQUEST is the main image and 3000 the detail image; 2000 and
            // 4000 add to the first and second picture grids.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    imgHeadPath = localMedias.get(0).getCompressPath();
                    GlideUtils.loadImg(this, ivHead, 10, localMedias.get(0).getPath());
                    break;
                case 2000:
                    List<String> imgPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        imgPaths.add(localMedia.getCompressPath());
                    }
                    // Appends to the presenter's list, so repeated picks build up, and the whole
                    // grid is redrawn.
                    presenter.imgDatas.addAll(imgPaths);
                    presenter.imageMoreStyleAdapter.notifyDataSetChanged();
                    break;
                case 3000:
                    imgHeadPath1 = localMedias.get(0).getCompressPath();
                    GlideUtils.loadImg(this, ivClxq, 10, localMedias.get(0).getPath());
                    break;
                case 4000:
                    List<String> secondImgPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        secondImgPaths.add(localMedia.getCompressPath());
                    }
                    presenter.imgSecondDatas.addAll(secondImgPaths);
                    presenter.imageMoreStyleSecondAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds a new picker on every call, so each opening shows the current contents of the two
     * type lists. The picker is shown inside the activity window rather than as a separate dialog,
     * and a tap outside closes it without a selection.
     */
    private void initCustomOptionPicker() {

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (dataSecondType != null && dataSecondType.size() > 0
                        && dataSecondType.get(options1) != null
                        && dataSecondType.get(options1).size() > 0) {
                    // The guard above skips an empty outer list or an empty sub-list at options1.
                    // With options1 = 1 and option2 = 0, the label and selectId come from
                    // dataSecondType.get(1).get(0). The label is the item's getCardNo value, and
                    // the local id shadows the field of the same name, so only selectId changes.
                    String typeName = dataSecondType.get(options1).get(option2).getCardNo();
                    int id = dataSecondType.get(options1).get(option2).getId();
                    Log.d(TAG, "onOptionsSelect id --> : " + id);
                    tvSelectType.setText(typeName);
                    selectId = id;
                }
            }
        })
                .setLayoutRes(R.layout.dialog_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView btnCancels = v.findViewById(R.id.btn_cancels);
                        final TextView btnOks = v.findViewById(R.id.btn_oks);
                        btnCancels.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        btnOks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the OnOptionsSelectListener above with the
                                // current wheel positions, which is how a confirm updates the
                                // label and selectId. Cancel only dismisses.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                }).isDialog(false)
                .setOutSideCancelable(true)
                .build();

        // Only two levels are passed, so the third index in onOptionsSelect goes unused.
        pvCustomOptions.setPicker(dataFirstType, dataSecondType);//添加数据源
        pvCustomOptions.show();
    }

    public void showDialog() {
        initCustomOptionPicker();
    }

    private void showTypeDialog(ArrayList<TypeBean> list) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_material;
    }
}
