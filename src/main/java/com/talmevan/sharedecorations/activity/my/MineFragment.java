/*
 * Builds the profile tab from the logged-in user record that SpDataUtils stores as JSON. When the
 * view is created it fills in the name, phone, membership label, signature, avatar, gender icon,
 * app version and cache size. Each onResume asks the presenter for merchant permissions, and
 * havePermissionSuccess keeps the three flags in fields and in SPUtil, where the merchant-service
 * entry branches on them. Taps on the fifteen bound entries go through onViewClicked, mostly to
 * other screens. Logout ends in the loginOut callback, which wipes stored session data and hands
 * over to LoginActivity, and an EventBus subscriber refreshes parts of the header after sign-in,
 * exchange or settings events.
 */
package com.talmevan.sharedecorations.activity.my;

import com.talmevan.baselib.network.AppSettings;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.HavePermissionBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.activity.login.CustomerServiceActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedActivity;
import com.talmevan.sharedecorations.activity.shops.ShopsSwitchIdentifyActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMine;
import com.talmevan.sharedecorations.presenter.MinePresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.sharedecorations.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的页面
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements IMine {

    private static final String TAG = "MineFragment";
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.m_ver_tv)
    TextView mVerTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_sign_name)
    TextView tv_sign_name;
    @BindView(R.id.img_tx)
    ImageView img_tx;
    @BindView(R.id.txt_zdq_num)
    TextView txt_zdq_num;
    @BindView(R.id.txt_score_num)
    TextView txt_score_num;
    @BindView(R.id.img_sex)
    ImageView img_sex;
    @BindView(R.id.m_memory_use_tv)
    TextView mMemoryUseTv;
    Unbinder unbinder;
    private int myScore;
    private String flag = "";
    /**
     * Merchant permission flags from the last havePermissionSuccess; they stay null until the
     * first response arrives, and the service entry treats "0" in all three as having no merchant
     * role.
     */
    private String haveDesigner;
    private String haveMaterial;
    private String haveDecorator;

    /**
     * Left empty because the header is filled in onCreateView and permissions are fetched in
     * onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before any view field below is used; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The stored user JSON is parsed each time the view is built, so saved edits show on the
        // next view creation; the same bean is also captured by the avatar click listener below.
        final LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        // The nickname is used when present, and with an empty nickname the account user name is
        // shown instead.
        if (TextUtils.isEmpty(loginUserBean.getNickname())) {
            tvName.setText(presenter.getString(loginUserBean.getUserName()));
        } else {
            tvName.setText(presenter.getString(loginUserBean.getNickname()));
        }
        tvCount.setText(presenter.getString(loginUserBean.getUserPhone()));
        // An isMember value of "0" shows the ordinary-user label, and any other value shows the
        // member label.
        tvJs.setText(loginUserBean.getIsMember().equals("0") ? "普通用户" : "会员用户");
        tv_sign_name.setText(presenter.getString(loginUserBean.getSignature()));

        // The stored head image is a path relative to AppSettings.FILE_HOST; with no path the
        // layout's default image stays.
        if (!TextUtils.isEmpty(loginUserBean.getHeadImage())) {
            GlideUtils.setCirclePicture(getActivity(),img_tx,AppSettings.FILE_HOST + loginUserBean.getHeadImage());
        }

        // Gender "0" picks the male icon and "1" the female icon, while any other or empty value
        // leaves the layout's icon unchanged.
        if (!TextUtils.isEmpty(loginUserBean.getGender())) {
            if ("0".equals(loginUserBean.getGender())) {
                img_sex.setImageResource(R.mipmap.icon_sex_man);
            } else if ("1".equals(loginUserBean.getGender())) {
                img_sex.setImageResource(R.mipmap.icon_sex_woman);
            }
        }
        mVerTv.setText("V"+Utils.getVersionName(getActivity()));


        // The cache size lookup can throw; catching it lets the rest of the view build and leaves
        // this label as the layout defines it.
        try {
            mMemoryUseTv.setText(MinePresenter.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_zdq_num.setText("置顶劵");
        myScore = loginUserBean.getMyScore();
        txt_score_num.setText("积分");

        // The URL is built from the bean read in onCreateView, so after a later settings event it
        // still points at the avatar from view creation; the same URL is sent under both extra
        // keys.
        img_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("pic_path", AppSettings.FILE_HOST + loginUserBean.getHeadImage());
                intent.putExtra("path", AppSettings.FILE_HOST + loginUserBean.getHeadImage());
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are fetched again on every resume, so the merchant entry works with flags no
        // older than the last time this tab became visible.
        presenter.havePermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView so the fragment keeps none after its
        // view is gone.
        unbinder.unbind();
    }

    /**
     * Each listed id is wired to this method with a debounced listener. m_my_zdq_ll and ll_wdzdq
     * open the same coupon list, as do m_my_jf_ll and ll_wdjf for points.
     */
    @OnClick({R.id.tv_login_out, R.id.ll_gywm, R.id.ll_sz, R.id.ll_fbxq, R.id.ll_mz, R.id.ll_wdzdq, R.id.ll_wdjf, R.id.ll_sjfw, R.id.ll_qh, R.id.btn_sign, R.id.ll_yssm, R.id.m_my_zdq_ll, R.id.m_my_jf_ll, R.id.m_my_dt_ll, R.id.ll_kfrx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_my_zdq_ll:
                doAcitivity(MyMakingCouponsListActivity.class);
                break;
            case R.id.m_my_jf_ll:
                doAcitivity(MyIntegralActivity.class);
                break;
            case R.id.m_my_dt_ll://我的动态
                doAcitivity(MyDevelopmentActivity.class);
                break;

            case R.id.ll_sjfw://商家服务
                // Null or empty flags, for example before havePermission has answered, and the
                // all-"0" case both go to ServiceAuthenticationActivity. Otherwise the flags are
                // passed on: designer "1", material "0", decorator "0" opens
                // BusinessServiceActivity with those three extras.
                if (!TextUtils.isEmpty(haveDesigner)
                        && !TextUtils.isEmpty(haveMaterial)
                        && !TextUtils.isEmpty(haveDecorator))
                {
                    if ("0".equals(haveDesigner)
                            && "0".equals(haveMaterial)
                            && "0".equals(haveDecorator))
                    {
                        doAcitivity(ServiceAuthenticationActivity.class);
                    }else {
                        Intent intent = new Intent(getActivity(), BusinessServiceActivity.class);
                        intent.putExtra("Designer",haveDesigner);
                        intent.putExtra("Material",haveMaterial);
                        intent.putExtra("Decorator",haveDecorator);
                        getActivity().startActivity(intent);
                    }
                }else {
                    doAcitivity(ServiceAuthenticationActivity.class);
                }

                break;

            case R.id.ll_yssm:
                // The cache is cleared first and the size read again, so the label shows what
                // remains after clearing.
                MinePresenter.clearAllCache(getActivity());
                try {
                    mMemoryUseTv.setText(MinePresenter.getTotalCacheSize(getActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_sign://签到
                doAcitivity(CalendarSignActivity.class);
                break;

            case R.id.tv_login_out://退出登陆
                // Only the presenter is asked here; the local cleanup lives in the IMine loginOut
                // callback.
                presenter.loginOut();
                break;
            case R.id.ll_gywm://关于我们
                doAcitivity(AboutUsActivity.class);
                break;
            case R.id.ll_sz:
                doAcitivity(SettingActivity.class);
                break;
            case R.id.ll_fbxq://发布需求
                // The launch is marked with type "minefragment" as its source.
                Intent intent = new Intent(getActivity(), SendNeedActivity.class);
                intent.putExtra("type","minefragment");
                startActivity(intent);
                break;
            case R.id.ll_mz:
                doAcitivity(MemberCenterActivity.class);
                break;
            case R.id.ll_wdzdq:
                doAcitivity(MyMakingCouponsListActivity.class);
                break;
            case R.id.ll_wdjf:
                doAcitivity(MyIntegralActivity.class);
                break;
            case R.id.ll_qh:
                doAcitivity(ShopsSwitchIdentifyActivity.class);
                break;
            case R.id.ll_kfrx://客服热线
                doAcitivity(CustomerServiceActivity.class);
                break;
        }
    }


    /**
     * IMine callback after a successful logout. It clears all SPUtil entries, including the cached
     * permission flags, resets the header to the logged-out prompt, and stores login type "0" with
     * an empty user model. It then opens LoginActivity before finishing the host activity.
     */
    @Override
    public void loginOut() {
        showError("退出登录成功");
        SPUtil.clear();
        tvName.setText("登录/注册");
        tvName.setClickable(true);
        tvCount.setClickable(true);
        tvCount.setText("登录后体验更多功能");
        SpDataUtils.putLoginType("0");
        SpDataUtils.putUserModel("");
        doAcitivity(LoginActivity.class);
        getActivity().finish();
    }

    @Override
    public void havePermissionSuccess(HavePermissionBean data) {
        haveDesigner = data.getHaveDesigner();
        haveMaterial = data.getHaveMaterial();
        haveDecorator = data.getHaveDecorator();

        SPUtil.put("haveDesigner", haveDesigner);
        SPUtil.put("haveMaterial", haveMaterial);
        SPUtil.put("haveDecorator", haveDecorator);
    }

    @Override
    public void havePermissionError(String msg) {
        // Only the message is shown; the flags from any earlier success are kept.
        ToastUtils.SingleToastUtil(getActivity(), msg);
    }

    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        if ("signScore".equals(eventSuccessBean.getTag())) {
            //签到
            txt_score_num.setText("积分");
        } else if ("exchang".equals(eventSuccessBean.getTag())) {
            txt_score_num.setText("积分");
        } else if ("setting".equals(eventSuccessBean.getTag())) {
            LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
            // As in onCreateView, the user name is the fallback when no nickname is set.
            if (TextUtils.isEmpty(loginUserBean.getNickname())) {
                tvName.setText(presenter.getString(loginUserBean.getUserName()));
            } else {
                tvName.setText(presenter.getString(loginUserBean.getNickname()));
            }
            tv_sign_name.setText(presenter.getString(loginUserBean.getSignature()));


            // Same rules as in onCreateView: the avatar is loaded only when a path exists, and the
            // gender icon changes only for "0" or "1".
            if (!TextUtils.isEmpty(loginUserBean.getHeadImage())) {
                GlideUtils.setCirclePicture(getActivity(),img_tx,AppSettings.FILE_HOST + loginUserBean.getHeadImage());
            }

            if (!TextUtils.isEmpty(loginUserBean.getGender())) {
                if ("0".equals(loginUserBean.getGender())) {
                    img_sex.setImageResource(R.mipmap.icon_sex_man);
                } else if ("1".equals(loginUserBean.getGender())) {
                    img_sex.setImageResource(R.mipmap.icon_sex_woman);
                }
            }
        }
    }
}
