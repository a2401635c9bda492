/*
 * Shows a message screen with four category tabs and a business/user toggle, each backed by its
 * own MsgListFragment. The list fragments are created when the view is inflated and handed to a
 * SwitchFragmentUtils built on the child fragment manager, which shows the designers list first.
 * Every click goes through onViewClicked. It asks the switcher for the matching list along with a
 * string code. In each tab case it also recolors the four tab labels so only the clicked one
 * appears selected.
 */
package com.talmevan.sharedecorations.activity.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IMsgView;
import com.talmevan.sharedecorations.presenter.MsgPresenter;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseMvpFragment<MsgPresenter> implements IMsgView {
    @BindView(R.id.msg_look_designers)
    TextView msg_look_designers;
    @BindView(R.id.msg_decoration_materials)
    TextView msg_decoration_materials;
    @BindView(R.id.msg_look_worker)
    TextView msg_look_worker;
    @BindView(R.id.msg_customer_demand)
    TextView msg_customer_demand;
    @BindView(R.id.msg_title)
    TextView msg_title;
    @BindView(R.id.layout_switch)
    LinearLayout layout_switch;
    @BindView(R.id.msg_switch)
    TextView msg_switch;
    @BindView(R.id.layout_business)
    LinearLayout layout_business;
    /**
     * Five separate list instances: one per category tab plus the business list. Keeping them in
     * fields means repeated clicks hand the switcher the same instance rather than a fresh one.
     */
    private MsgListFragment desMsgListFragment, decMsgListFragment, worMsgListFragment, cusMsgListFragment, busMsgListFragment;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in onCreateView on the child fragment manager, so the lists are nested inside this
     * fragment. onViewClicked relies on this field being set, which holds once the view has been
     * created.
     */
    private SwitchFragmentUtils switchFragmentUtils;

    @Override
    protected MsgPresenter createPresenter() {
        // Passes this fragment as the view callback together with the current context.
        return new MsgPresenter(this, getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // The factory returns a new object on every call, so no two of the five fields share a
        // fragment.
        desMsgListFragment = MsgListFragment.getInstanceMsgListFragment();
        decMsgListFragment = MsgListFragment.getInstanceMsgListFragment();
        worMsgListFragment = MsgListFragment.getInstanceMsgListFragment();
        cusMsgListFragment = MsgListFragment.getInstanceMsgListFragment();
        busMsgListFragment = MsgListFragment.getInstanceMsgListFragment();
        // The child fragment manager scopes the nested lists to this fragment's lifecycle, not the
        // activity's.
        switchFragmentUtils = new SwitchFragmentUtils(getContext(), getChildFragmentManager());
        // Shows the designers list as the initial screen, matching the designers tab. This
        // one-argument call passes no category code, unlike the click handler.
        switchFragmentUtils.swithFragment(desMsgListFragment);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * One handler serves all five clickable views, and the branch is picked by view id.
     */
    @OnClick({R.id.layout_business, R.id.msg_look_designers, R.id.msg_decoration_materials, R.id.msg_look_worker, R.id.msg_customer_demand})
    public void onViewClicked(View view) {
        // Green is used for unselected tab text; selected tabs use white text.
        int greenColor = Color.parseColor("#12B37D");
        int whiteColor = Color.parseColor("#ffffff");
        switch (view.getId()) {
            case R.id.layout_business:
                // The toggle state is read back from the label text rather than from a field. If
                // the label shows the first literal, the screen moves to the business list with
                // code "5", hides the tab row and flips both labels. Otherwise it shows the tab
                // row again and returns to the designers list with code "1".
                if ("商家消息".equals(msg_switch.getText().toString().trim())) {
                    msg_switch.setText("用户消息");
                    msg_title.setText("消息中心");
                    layout_switch.setVisibility(View.GONE);
                    switchFragmentUtils.swithFragment(busMsgListFragment, "5");
                } else {
                    msg_switch.setText("商家消息");
                    msg_title.setText("消息");
                    layout_switch.setVisibility(View.VISIBLE);
                    switchFragmentUtils.swithFragment(desMsgListFragment, "1");
                }
                break;
            // Each tab case follows the same pattern. It switches to its list with a code from "1"
            // to "4". The clicked label gets white text and a selected background, and the other
            // three get green text and an unselected background. The first and last tabs use their
            // own position-specific drawables.
            case R.id.msg_look_designers://看设计师
                switchFragmentUtils.swithFragment(desMsgListFragment, "1");
                msg_look_designers.setTextColor(whiteColor);
                msg_look_designers.setBackgroundResource(R.drawable.bg_corn_msg_yes1);
                msg_decoration_materials.setTextColor(greenColor);
                msg_decoration_materials.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_look_worker.setTextColor(greenColor);
                msg_look_worker.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_customer_demand.setTextColor(greenColor);
                msg_customer_demand.setBackgroundResource(R.drawable.bg_corn_right_no);
                break;
            // Same as the designers case, but here the designers label takes its unselected
            // left-hand drawable.
            case R.id.msg_decoration_materials://装修材料
                switchFragmentUtils.swithFragment(decMsgListFragment, "2");
                msg_look_designers.setTextColor(greenColor);
                msg_look_designers.setBackgroundResource(R.drawable.bg_corn_msg_no_left1);
                msg_decoration_materials.setTextColor(whiteColor);
                msg_decoration_materials.setBackgroundResource(R.drawable.bg_corn_msg_middle_yes);
                msg_look_worker.setTextColor(greenColor);
                msg_look_worker.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_customer_demand.setTextColor(greenColor);
                msg_customer_demand.setBackgroundResource(R.drawable.bg_corn_right_no);
                break;
            case R.id.msg_look_worker://看工人
                switchFragmentUtils.swithFragment(worMsgListFragment, "3");
                msg_look_designers.setTextColor(greenColor);
                msg_look_designers.setBackgroundResource(R.drawable.bg_corn_msg_no_left1);
                msg_decoration_materials.setTextColor(greenColor);
                msg_decoration_materials.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_look_worker.setTextColor(whiteColor);
                msg_look_worker.setBackgroundResource(R.drawable.bg_corn_msg_middle_yes);
                msg_customer_demand.setTextColor(greenColor);
                msg_customer_demand.setBackgroundResource(R.drawable.bg_corn_right_no);
                break;
            // The last tab uses the right-hand drawables in both its selected and unselected
            // states.
            case R.id.msg_customer_demand://客户需求
                switchFragmentUtils.swithFragment(cusMsgListFragment, "4");
                msg_look_designers.setTextColor(greenColor);
                msg_look_designers.setBackgroundResource(R.drawable.bg_corn_msg_no_left1);
                msg_decoration_materials.setTextColor(greenColor);
                msg_decoration_materials.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_look_worker.setTextColor(greenColor);
                msg_look_worker.setBackgroundResource(R.drawable.bg_corn_msg_middle_no);
                msg_customer_demand.setTextColor(whiteColor);
                msg_customer_demand.setBackgroundResource(R.drawable.bg_corn_right_yes);
                break;
        }
    }
}
