/*
 * Screen for submitting a decorator certification request: a work type from typeList plus front
 * and back identity-card photos. Tapping the type row has the presenter show a bottom dialog over
 * typeList, and a chosen index reaches selectPop, which writes that label into mFitmentTypeTv.
 * Photo taps open the picture selector and tag the pick "2" under imgType. onEvent later stores
 * the compressed path by request code and shows the picture. Submit sends the trimmed type text
 * and both paths. Success shows a result popup that finishes the activity when confirmed; error
 * shows a toast and finishes at once.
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
import com.talmevan.sharedecorations.contract.IFitmentBusinessAuthView;
import com.talmevan.sharedecorations.presenter.FitmentBusinessAuthPresent;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 装修工认证申请
 */
public class SendFitmentBusinessAuthenFragment extends BaseMvpFragment<FitmentBusinessAuthPresent> implements IFitmentBusinessAuthView {

    /**
     * Reused buffer for the latest picked items. It is cleared and refilled on each accepted
     * event.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed front-photo path. It is null until a CHOOSE_REQUEST result is accepted.
     */
    private String imgPos;
    /**
     * Compressed back-photo path. It is null until a result with request code 3000 is accepted.
     */
    private String imgOther;
    private View view;
    /**
     * Kept as a field so the confirm button's listener can dismiss its own popup.
     */
    private PopupWindow popupWindow;
    Unbinder unbinder;
    @BindView(R.id.iv_positive1)
    ImageView ivPositive;
    @BindView(R.id.iv_other_side1)
    ImageView ivOtherSide;
    @BindView(R.id.m_fitment_type_tv)
    TextView mFitmentTypeTv;
    /**
     * Five work-type labels. This same array is passed to the dialog and indexed by selectPop, so
     * a position means the same entry in both places.
     */
    private String[] typeList = {"水电工", "泥瓦工", "木工", "油漆工", "特殊工种"};

    public static SendFitmentBusinessAuthenFragment getSendFitmentBusinessAuthenFragment(){
        return new SendFitmentBusinessAuthenFragment();
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected FitmentBusinessAuthPresent createPresenter() {
        // The presenter is given this fragment as its view, so results come back through success,
        // error and selectPop.
        return new FitmentBusinessAuthPresent(this,getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitment_business_auth,container,false);
        // Fills the two photo views and mFitmentTypeTv and attaches the four click handlers
        // through SendFitmentBusinessAuthenFragment_ViewBinding.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.tv_sure2, R.id.m_first_identity_card_fl, R.id.m_end_identity_card_fl, R.id.m_select_fitment_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_select_fitment_rl: //选择工种
                // Passes typeList itself, so any index returned through selectPop lines up with
                // this array.
                presenter.bottomDialog(typeList, "行业选择");
                break;
            case R.id.tv_sure2:
                // Sends whatever the text view shows, trimmed. Before any selectPop call, this is
                // the view's initial content. Photo paths that were never picked are forwarded as
                // null.
                presenter.authDecorator(mFitmentTypeTv.getText().toString().trim(), imgPos, imgOther);
                break;
            case R.id.m_first_identity_card_fl: //手持身份证正面
                // CHOOSE_REQUEST marks the front photo for onEvent.
                PictureSelectUtils.selectPic(1, getActivity(), PictureConfig.CHOOSE_REQUEST);
                // The "2" tag lets only this screen's onEvent accept the picture; the designer
                // screen uses "1" and the material screen uses "0".
                SPUtil.put("imgType","2");

                break;

            case R.id.m_end_identity_card_fl: //手持身份证反面
                // Request code 3000 marks the back photo and is matched by the second case in
                // onEvent.
                PictureSelectUtils.selectPic(1, getActivity(), 3000);
                SPUtil.put("imgType","2");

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
        // The activity finishes right after the toast, so the form does not stay open after a
        // failure.
        getActivity().finish();

    }

    @Override
    public void selectPop(int position) {
        // Assumes position is a valid index into typeList. Anything out of range throws.
        mFitmentTypeTv.setText(typeList[position]);
    }

    /**
     * 显示结果的popup
     */
    private void showPopup(String message) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_exchange_ok_popup,
                null, false);
        int widthPixels = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The width is the display width less 110 pixels; for example, 1440 − 110 = 1330. The
        // final true makes the popup focusable.
        popupWindow = new PopupWindow(view,
                widthPixels-110, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView sure = view.findViewById(R.id.item_btn_sure);
        TextView text = view.findViewById(R.id.txt_tip);
        text.setText(message);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss triggers the dismiss listener, restoring window opacity before the
                // activity closes.
                popupWindow.dismiss();
                getActivity().finish();
            }
        });

        popupWindow.setOutsideTouchable(true);
        // Replaced by the transparent ColorDrawable set below, which is the background that stays.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // Fades the activity window to half alpha. The dismiss listener restores it to 1 on any
        // kind of dismissal.
        backgroundAlpha(getActivity(),0.5f);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_integral_exchange, null);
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
        // Only alpha is changed on the current attributes, which are then written back with
        // setAttributes for the change to apply.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean){
        // An unset imgType reads as "-1", which matches no screen, so the event is ignored.
        if ("2".equals(SPUtil.get("imgType", "-1").toString())) {
            selectList.clear();
            // At least one picked item is required, since both cases read get(0).
            selectList.addAll(eventSuccessBean.getStringList());
            // Any other request code leaves imgPos, imgOther and the images unchanged.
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
