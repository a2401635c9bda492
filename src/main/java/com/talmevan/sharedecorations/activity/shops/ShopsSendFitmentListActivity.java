/*
 * Shows three tabbed lists, each held by its own ShopsListFragment. onCreate binds the views,
 * creates the fragments and shows the first one through SwitchFragmentUtils with tag "0".
 * onViewClicked swaps in the chosen fragment and recolors the header. The switcher and fragments
 * are built in onCreate, and every tab click depends on them.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

public class ShopsSendFitmentListActivity extends AppBaseTranslationTitleBarActivity {


    /**
     * A label and an underline view exist for each tab. The label's color and the underline's
     * visibility together mark which tab is active.
     */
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
    /**
     * The three fragments are created once and reused, so returning to a tab passes the same
     * instance to the switcher.
     */
    private ShopsListFragment checkingFragment;
    private ShopsListFragment passedFragment;
    private ShopsListFragment failedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_send_fitment_list);
        // Views are looked up in the layout set on the line before, so this call must come after
        // setContentView.
        ButterKnife.bind(this);
        setTitle("已发布装修建材");
        checkingFragment = new ShopsListFragment();
        passedFragment = new ShopsListFragment();
        failedFragment = new ShopsListFragment();
        switchFragmentUtils = new SwitchFragmentUtils(ShopsSendFitmentListActivity.this, getSupportFragmentManager());
        // Only the fragment is switched at start. The header keeps the colors and underlines the
        // layout declares until a tab is clicked.
        switchFragmentUtils.swithFragment(checkingFragment, "0");
    }


    @OnClick({R.id.ll_checking, R.id.ll_no, R.id.ll_ok})
    public void onViewClicked(View view) {
        // Every branch calls the switcher with its fragment and tag, then paints the clicked label
        // #15B47F and the others #333333, and leaves only its own underline visible. Tag strings
        // are not in tab order: ll_ok uses "2" and ll_no uses "1".
        switch (view.getId()) {
            case R.id.ll_checking:
                switchFragmentUtils.swithFragment(checkingFragment, "0");
                tvChecking.setTextColor(Color.parseColor("#15B47F"));
                tvOk.setTextColor(Color.parseColor("#333333"));
                tvNo.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.VISIBLE);
                mLine2V.setVisibility(View.GONE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.ll_ok:
                switchFragmentUtils.swithFragment(passedFragment, "2");
                tvChecking.setTextColor(Color.parseColor("#333333"));
                tvOk.setTextColor(Color.parseColor("#15B47F"));
                tvNo.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.VISIBLE);
                mLine3V.setVisibility(View.GONE);
                break;
            case R.id.ll_no:
                switchFragmentUtils.swithFragment(failedFragment, "1");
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
