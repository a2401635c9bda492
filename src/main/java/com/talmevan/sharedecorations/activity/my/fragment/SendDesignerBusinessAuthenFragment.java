/*
 * Screen for submitting a designer certification request with two identity-card photos, front and
 * back. Tapping either photo area opens the picture selector with its own request code and stores
 * "1" under the shared imgType key. The chosen picture arrives later as an EventSuccessBean, and
 * onEvent puts it into imgPos or imgOther by request code and shows it. The submit button passes
 * both paths to the presenter, which answers through success or error. Success shows a centred
 * result popup that finishes the activity when confirmed; error shows a toast and finishes at
 * once.
 */
package com.talmevan.sharedecorations.activity.my.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IDesignerBusinessAuthView;
import com.talmevan.sharedecorations.presenter.DesignerBusinessAuthPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：设计师认证申请
 *
 */
public class SendDesignerBusinessAuthenFragment  extends BaseMvpFragment<DesignerBusinessAuthPresenter> implements IDesignerBusinessAuthView {

    /**
     * Compressed path of the front photo. It stays null until onEvent handles a CHOOSE_REQUEST
     * result.
     */
    private String imgPos;
    /**
     * Compressed path of the back photo. It stays null until onEvent handles a result with request
     * code 3000.
     */
    private String imgOther;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_other_side)
    ImageView ivOtherSide;
    /**
     * Reused buffer for the latest picked items. It is cleared and refilled on each accepted
     * event, so it holds only the most recent pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private View view;
    /**
     * Kept as a field so the confirm button's listener can dismiss the popup it belongs to. Each
     * showPopup call replaces it.
     */
    private PopupWindow popupWindow;
    Unbinder unbinder;

    public static SendDesignerBusinessAuthenFragment getSendDesignerBusinessAuthenFragment(){
        return new SendDesignerBusinessAuthenFragment();
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected DesignerBusinessAuthPresenter createPresenter() {
        // The presenter is given this fragment as its view, so its outcome comes back through
        // success or error.
        return new DesignerBusinessAuthPresenter(this,getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_designerl_business_auth,container,false);
        // Fills ivPositive and ivOtherSide and attaches the click handlers through
        // SendDesignerBusinessAuthenFragment_ViewBinding. The returned Unbinder is what releases
        // them.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.tv_sure1, R.id.m_first_identity_card_fl,R.id.m_end_identity_card_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure1:
                // Either path may still be null if that side was never picked; both are forwarded
                // unchanged.
                presenter.authDesigner(imgPos,imgOther);
                break;
            case R.id.m_first_identity_card_fl: //手持身份证正面
                // Request code CHOOSE_REQUEST marks the front photo; onEvent uses it to choose
                // imgPos and ivPositive.
                PictureSelectUtils.selectPic(1, getActivity(), PictureConfig.CHOOSE_REQUEST);
                // The "1" tag is what onEvent checks, so picture events tagged "2" or "0" by the
                // other certification screens are ignored here.
                SPUtil.put("imgType","1");

                break;

            case R.id.m_end_identity_card_fl: //手持身份证反面
                // Request code 3000 marks the back photo and is matched by the second case in
                // onEvent.
                PictureSelectUtils.selectPic(1, getActivity(), 3000);
                SPUtil.put("imgType","1");

                break;
        }
    }

    @Override
    public void success(String message) {

        showPopup(message);
    }

    @Override
    public void error(String message) {

        ToastUtils.SingleToastUtil(getActivity(),message);
        // The hosting activity ends right after the toast, so the form is not kept open for
        // another attempt.
        getActivity().finish();

    }
    /**
     * 显示结果的popup
     */
    private void showPopup(String message) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_exchange_ok_popup,
                null, false);
        // The popup width is the display width less 110 pixels; for example, 1080 − 110 = 970.
        int widthPixels = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The final true makes the popup focusable, as the later setFocusable call does too.
        popupWindow = new PopupWindow(view,
                widthPixels-110, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView sure = view.findViewById(R.id.item_btn_sure);
        TextView text = view.findViewById(R.id.txt_tip);
        text.setText(message);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs the dismiss listener below, which restores full window opacity
                // before the activity finishes.
                popupWindow.dismiss();
                getActivity().finish();
            }
        });

        popupWindow.setOutsideTouchable(true);
        // The transparent ColorDrawable set a few lines below replaces this BitmapDrawable, so the
        // transparent one is the background that remains.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // Halves the activity window's alpha while the popup is shown. The dismiss listener sets
        // it back to 1 whether the popup closes by the button or by an outside touch.
        backgroundAlpha(getActivity(),0.5f);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_integral_exchange, null);
        // Gravity.CENTER with zero offsets places the popup in the middle of the screen.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(getActivity(),1f);
            }
        });
    }
    //设置屏幕背景透明效果
    public void backgroundAlpha(Activity context, float bgAlpha){
        // Reads the current window attributes, changes only alpha and writes them back; the new
        // alpha takes effect only through setAttributes. A value of 0.5 half-fades the window and
        // 1 makes it opaque again.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean){
        // SPUtil.get falls back to "-1" when nothing is stored, which matches no screen's tag, so
        // the event is skipped.
        if ("1".equals(SPUtil.get("imgType", "-1").toString())) {
            selectList.clear();
            // The event must carry at least one item, because each case reads get(0).
            selectList.addAll(eventSuccessBean.getStringList());
            // Request codes other than CHOOSE_REQUEST and 3000 match no case and change nothing.
            switch (eventSuccessBean.getRequestCode()) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The compressed path is kept for submission, while the image view loads the
                    // original path.
                    imgPos=selectList.get(0).getCompressPath();
                    GlideUtils.loadImg(getActivity(), ivPositive, 10, eventSuccessBean.getStringList().get(0).getPath());
                    break;
                case 3000:
                    imgOther = selectList.get(0).getCompressPath();

                    GlideUtils.loadImg(getActivity(), ivOtherSide, 10, selectList.get(0).getPath());
                    break;
            }
        }
    }

}
