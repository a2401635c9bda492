/*
 * Screen for submitting a material certification request with a typed name and one picture.
 * Tapping the picture opens the selector with CHOOSE_REQUEST and tags the pick "0" under imgType.
 * onEvent then stores the compressed path and shows the picture in the same view that was tapped.
 * Submit passes the trimmed name and the path to the presenter. The presenter answers through
 * success, which shows a result popup that finishes the activity on confirm, or through error,
 * which shows a toast and finishes. onDestroyView releases the ButterKnife bindings.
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
import android.widget.EditText;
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
import com.talmevan.sharedecorations.contract.IMaterialBusinessAuthView;
import com.talmevan.sharedecorations.presenter.MaterialBusinessAuthPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：材料认证申请
 *
 */
public class SendMaterialBusinessAuthenFragment  extends BaseMvpFragment<MaterialBusinessAuthPresenter> implements IMaterialBusinessAuthView {

    /**
     * Compressed path of the chosen picture. It stays null until onEvent accepts a CHOOSE_REQUEST
     * result.
     */
    private String imgPos;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * The same view both starts the picture pick when tapped and shows the chosen picture
     * afterwards.
     */
    @BindView(R.id.iv_img)
    ImageView iv_img;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Set in onCreateView and used in onDestroyView, so the bind must have run before the view is
     * destroyed.
     */
    Unbinder unbinder;

    public static SendMaterialBusinessAuthenFragment getSendMaterialBusinessAuthenFragment(){
        return new SendMaterialBusinessAuthenFragment();
    }

    @Override
    protected MaterialBusinessAuthPresenter createPresenter() {
        // The presenter is given this fragment as its view, so its answer arrives through success
        // or error.
        return new MaterialBusinessAuthPresenter(this,getContext());
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_business_auth,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. unbind nulls et_name and iv_img and detaches both click
        // listeners, so neither view may be used afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sure, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // imgPos is null if no picture has been picked; it is forwarded unchanged together
                // with the trimmed name.
                presenter.authMaterial(et_name.getText().toString().trim(),imgPos);
                break;
            case R.id.iv_img:
                PictureSelectUtils.selectPic(1, getActivity(), PictureConfig.CHOOSE_REQUEST);
                // The "0" tag is what onEvent checks, keeping picture events from the designer
                // ("1") and decorator ("2") screens out of this form.
                SPUtil.put("imgType","0");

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
        // The activity ends right after the toast, so a failed request closes the screen.
        getActivity().finish();


    }
    /**
     * 显示结果的popup
     */
    private void showPopup(String message) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_exchange_ok_popup,
                null, false);
        int widthPixels = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The width is the display width minus 110 pixels; on a 720-pixel-wide display, for
        // example, that gives 610.
        popupWindow = new PopupWindow(view,
                widthPixels-110, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView sure = view.findViewById(R.id.item_btn_sure);
        TextView text = view.findViewById(R.id.txt_tip);
        text.setText(message);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // dismiss runs the dismiss listener first, which restores window alpha before
                // finish.
                getActivity().finish();
            }
        });

        popupWindow.setOutsideTouchable(true);
        // The transparent ColorDrawable set two lines later replaces this one and remains the
        // popup's background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // The window stays at half alpha until the dismiss listener sets it back to 1.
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
        // Copies nothing but the alpha change into the live attributes; setAttributes applies it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean){
        // When imgType was never stored, the "-1" fallback matches no tag and the event is
        // dropped.
        if ("0".equals(SPUtil.get("imgType", "-1").toString())) {
          // The event's list is read in place, without being copied; it must contain at least one
          // item.
          List<LocalMedia> selectList = eventSuccessBean.getStringList();
            // Only CHOOSE_REQUEST is handled; results with any other request code leave imgPos and
            // the image unchanged.
            switch (eventSuccessBean.getRequestCode()) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The compressed path is kept for submission, while the image view loads the
                    // original path.
                    imgPos = selectList.get(0).getCompressPath();
                    GlideUtils.loadImg(getActivity(), iv_img, 10, eventSuccessBean.getStringList().get(0).getPath());
                    break;

            }
        }
    }

}
