/*
 * Shows the logged-in merchant's profile and routes its menu entries to other screens or to
 * logout. onCreateView fills the header from the user model JSON kept in SpDataUtils, so a user
 * model must be stored before this fragment is shown. Clicks arrive in onViewClicked through the
 * binding, and logout is handed to the presenter, which gets this fragment as its IMine view in
 * createPresenter. loginOut, part of IMine, clears stored state and returns to the login screen.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.activity.my.MySendFitmentActivity;
import com.talmevan.sharedecorations.contract.IMine;
import com.talmevan.sharedecorations.presenter.MinePresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

public class ShopsMineFragment extends BaseMvpFragment<MinePresenter> implements IMine{
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    Unbinder unbinder;
    @BindView(R.id.tv_qy_name)
    TextView tv_qy_name;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this,getContext());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The stored JSON is parsed on every view creation, so the header reflects whatever was
        // last saved rather than a copy held by the fragment.
        LoginUserBean userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        tvName.setText(presenter.getString(userBean.getMerchantName()));
        tvCount.setText(presenter.getString(userBean.getMerchantPhone()));
        // "0" selects the first label and any other value the second; a null isMember throws here
        // because equals is called on it.
        tvJs.setText(userBean.getIsMember().equals("0")?"普通商家":"会员商家");
        // Company name is always set to a fixed placeholder, not read from the user model.
        tv_qy_name.setText("企业名称：暂无");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_login_out, R.id.ll_mz, R.id.ll_qh, R.id.ll_wfbdsjs,
            R.id.ll_zxcl, R.id.ll_zxg})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only ids registered in the @OnClick list reach
        // here, and an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.tv_login_out:
                // Logout goes through the presenter rather than clearing state here.
                presenter.loginOut();
                break;
            case R.id.ll_mz:
                doAcitivity(MemberCenterActivity.class);
                break;
            case R.id.ll_qh:
                doAcitivity(ShopsSwitchIdentifyActivity.class);
                break;
            case R.id.ll_wfbdsjs:
                doAcitivity(ShopsSendDesingerListActivity.class);
                break;
            case R.id.ll_zxcl:
                doAcitivity(ShopsSendFitmentListActivity.class);
                break;
            case R.id.ll_zxg:
                doAcitivity(MySendFitmentActivity.class);
                break;
        }
    }



    @Override
    public void loginOut() {
        showError("退出登录成功");
        // Stored preferences are cleared before the login type and an empty user model are written
        // back, so those two values survive the clear.
        SPUtil.clear();
        tvName.setText("登录/注册");
        tvName.setClickable(true);
        tvCount.setClickable(true);
        tvCount.setText("登录后体验更多功能");
        SpDataUtils.putLoginType("1");
        SpDataUtils.putUserModel("");
        doAcitivity(LoginActivity.class);
        // Finishing the host activity after starting LoginActivity keeps this profile screen off
        // the back stack.
        getActivity().finish();
    }

    @Override
    public void havePermissionSuccess(HavePermissionBean permissionBean) {

    }

    @Override
    public void havePermissionError(String message) {

    }
}
