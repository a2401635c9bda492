/*
 * Shows three tabs, each a separate instance of the same list fragment, told apart by a string
 * code passed to the fragment switcher. onCreate sets the layout and title, binds the views and
 * opens the first tab with code "0". Each tab click shows its fragment, colors its own label green
 * and the others gray, and shows only its own underline.
 */
package com.talmevan.sharedecorations.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.shops.ShopsMySendFitmentListFragment;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

public class MySendFitmentActivity extends AppBaseTranslationTitleBarActivity {
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.m_line1_v)
    View mLine1V;
    @BindView(R.id.m_line2_v)
    View mLine2V;
    @BindView(R.id.m_line3_v)
    View mLine3V;
    private SwitchFragmentUtils switchFragmentUtils;
    private ShopsMySendFitmentListFragment reviewingFragment;
    private ShopsMySendFitmentListFragment approvedFragment;
    private ShopsMySendFitmentListFragment rejectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send_fitment);
        setTitle("已发布装修维修工");
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);

        // Each tab keeps its own fragment object, so switching tabs selects an existing instance
        // rather than creating one.
        reviewingFragment = new ShopsMySendFitmentListFragment();
        approvedFragment = new ShopsMySendFitmentListFragment();
        rejectedFragment = new ShopsMySendFitmentListFragment();
        switchFragmentUtils = new SwitchFragmentUtils(MySendFitmentActivity.this, getSupportFragmentManager());
        // The starting tab uses the same fragment and code as the first case of onViewClicked.
        switchFragmentUtils.swithFragment(reviewingFragment, "0");


    }

    /**
     * Every case sets all three labels and all three underlines, so the result never depends on
     * which tab was shown before.
     */
    @OnClick({R.id.ll_checking, R.id.ll_ok, R.id.ll_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_checking:
                switchFragmentUtils.swithFragment(reviewingFragment, "0");
                tvChecking.setTextColor(Color.parseColor("#15B47F"));
                tvOk.setTextColor(Color.parseColor("#333333"));
                tvNo.setTextColor(Color.parseColor("#333333"));
                // GONE rather than INVISIBLE, so the hidden underlines take no space.
                mLine1V.setVisibility(View.VISIBLE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.ll_ok:
                // The codes do not follow tab order: the second tab passes "2" and the third
                // passes "1", so each code must stay with its own fragment.
                switchFragmentUtils.swithFragment(approvedFragment, "2");
                tvChecking.setTextColor(Color.parseColor("#333333"));
                tvOk.setTextColor(Color.parseColor("#15B47F"));
                tvNo.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.VISIBLE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.ll_no:
                switchFragmentUtils.swithFragment(rejectedFragment, "1");
                tvChecking.setTextColor(Color.parseColor("#333333"));
                tvOk.setTextColor(Color.parseColor("#333333"));
                tvNo.setTextColor(Color.parseColor("#15B47F"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.VISIBLE);

                break;
        }
    }


}
