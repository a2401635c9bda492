/*
 * Shows three tabbed lists, each held by its own ShopsMySendDesignerListFragment. onCreate binds
 * the views, builds all three fragments and shows the first through SwitchFragmentUtils with tag
 * "0". onViewClicked then swaps the fragment and restyles the header. The fragments and the
 * switcher are created in onCreate, so tab clicks rely on it having run.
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

public class ShopsSendDesingerListActivity extends AppBaseTranslationTitleBarActivity {


    /**
     * Each tab has a label and an underline view. The label color marks the active tab, and only
     * the active tab's underline is visible.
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
     * One fragment instance per tab lives for the whole activity, so switching back hands the same
     * instance to SwitchFragmentUtils again.
     */
    private ShopsMySendDesignerListFragment checkingFragment;
    private ShopsMySendDesignerListFragment passedFragment;
    private ShopsMySendDesignerListFragment failedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_send_fitment_list);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("已发布设计师");
        checkingFragment = new ShopsMySendDesignerListFragment();
        passedFragment = new ShopsMySendDesignerListFragment();
        failedFragment = new ShopsMySendDesignerListFragment();
        switchFragmentUtils = new SwitchFragmentUtils(ShopsSendDesingerListActivity.this, getSupportFragmentManager());
        // The header is not restyled here, so the first tab starts with whatever colors and
        // underlines the layout declares.
        switchFragmentUtils.swithFragment(checkingFragment, "0");
    }


    @OnClick({R.id.ll_checking, R.id.ll_no, R.id.ll_ok})
    public void onViewClicked(View view) {
        // Each branch passes its fragment and tag to SwitchFragmentUtils. It then sets the clicked
        // label to #15B47F and the other two to #333333, and shows only the matching underline.
        // The tags do not follow tab order: ll_ok sends "2" and ll_no sends "1".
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
