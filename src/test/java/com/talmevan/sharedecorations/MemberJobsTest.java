/*
 * Robolectric tests of the member center and the pin coupon shop, paid through the Alipay client,
 * whose answer the tests set with PayTask.setTestAnswerPaid. A pay button opens a sheet, and
 * picking Alipay makes the server create an order, which shows up in its log. payByAlipay drives
 * that flow and reads the newest order number from the log. stub/payNotify marks an order paid on
 * the server side, and membership is checked both before and after that notice.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talmevan.sharedecorations.Screen.tapRow;
import static com.talmevan.sharedecorations.AppFlow.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Membership (status, prices, rules, perks, buying it) and buying pin coupons. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        // The paid answer is static state, so it is cleared before and after every test to keep
        // one test's paid answer from leaking into the next.
        PayTask.setTestAnswerPaid(false);
    }

    @After
    public void unpaid() {
        PayTask.setTestAnswerPaid(false);
    }

    @Test
    public void memberCenterShowsStatusPricesRulesAndPerks() {
        Activity member = openMemberCenter("13600000001", "冯一");
        String text = Screen.text(member);
        assertTrue(text, text.contains("冯一") && text.contains("您还未开通会员") && text.contains("立即支付30元")
                && text.contains("开通会员后可直接在线联系设计师"));
        assertTrue(text, text.contains("在线联系设计师\n") && text.contains("在线联系装修工\n")
                && text.contains("在线联系建材商家\n") && text.contains("会员专属标识\n"));
        // The yearly price is shown in its own view.
        assertEquals("298", ((TextView) member.findViewById(R.id.tv_nhy)).getText().toString());
    }

    @Test
    public void membershipCountsOnlyOnceTheProviderConfirms() {
        Activity member = openMemberCenter("13600000002", "陈二");
        tapRow(member, "年度会员");
        // Picking a plan rewrites the pay button with its price: 298 for the year, then the
        // monthly 30 used below.
        assertEquals("立即支付298元", ((TextView) member.findViewById(R.id.tv_pay)).getText().toString());
        tapRow(member, "月度会员");
        // With the client answering unpaid, the order for 30 is created, but membership stays off
        // both on screen and in the server's refresh.
        String order = payByAlipay(member, R.id.tv_pay);
        assertTrue(StubServer.log().toString().contains("order " + order + " created: member 30"));
        assertTrue(Screen.text(member).contains("您还未开通会员"));
        assertTrue(AppFlow.call("GET", "v2_user/refresh?id=" + userId()).contains("\"isMember\":\"0\""));

        // Once the server has the payment notice and the client answers paid, the success popup
        // appears and the saved user model turns to member.
        AppFlow.call("POST", "stub/payNotify?orderNo=" + order);
        PayTask.setTestAnswerPaid(true);
        payByAlipay(member, R.id.tv_pay);
        Screen.waitFor(() -> PointsJobsTest.latestPopup() != null);
        assertTrue(MineJobsTest.textOf(PointsJobsTest.latestPopup().getContentView()).contains("您已成功开通会员权限，抓紧体验吧！"));
        String text = Screen.text(member);
        assertTrue(text, text.contains("已开通月度会员") && text.contains("有效期："));
        assertTrue(SpDataUtils.getUserModel().contains("\"isMember\":\"1\""));
        // Confirming the popup closes the member center.
        PointsJobsTest.latestPopup().getContentView().findViewById(R.id.item_btn_sure).performClick();
        assertTrue(member.isFinishing());
    }

    @Test
    public void buyPinCouponsWithAlipay() {
        MainActivity main = AppFlow.loggedIn("13600000003", "褚三");
        Screen.tap(main, "我的");
        tapRow(main, "我的置顶券");
        Activity coupons = AppFlow.next(main);
        Screen.tap(coupons, "券商城");
        Activity shop = AppFlow.next(coupons);
        Screen.tap(shop, "立即支付");
        // Paying with no count chosen only raises a toast.
        Screen.waitFor(() -> "请选择购买数目".equals(ShadowToast.getTextOfLatestToast()));
        // Three plus taps and one minus tap leave a count of two, shown as a total of ￥40 and
        // created as a topping order of 40.
        Screen.tap(shop, "＋");
        Screen.tap(shop, "＋");
        Screen.tap(shop, "＋");
        Screen.tap(shop, "－");
        assertTrue(Screen.text(shop), Screen.text(shop).contains("￥40"));

        PayTask.setTestAnswerPaid(true);
        String order = payByAlipay(shop, R.id.m_pay_tv);
        assertTrue(shop.isFinishing());
        assertTrue(StubServer.log().toString().contains("order " + order + " created: topping 40"));
        AppFlow.call("POST", "stub/payNotify?orderNo=" + order);
        // The coupon screen is resumed by hand after the payment notice so that it reloads, as it
        // would when shown again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coupons);
        // Split yields three pieces when the coupon label appears twice, meaning the two bought
        // coupons, unless one occurrence sits at the very end of the text.
        Screen.waitFor(() -> Screen.text(coupons).split("置顶劵").length == 3);
    }

    /** Taps the pay button, picks Alipay in the pay sheet and waits for the client's answer; answers the order number. */
    static String payByAlipay(Activity activity, int payButton) {
        activity.findViewById(payButton).performClick();
        ShadowLooper.idleMainLooper();
        // The pay sheet is the latest dialog; its Alipay icon starts the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_zfb).performClick();
        AppBaseTranslationTitleBarActivity screen = (AppBaseTranslationTitleBarActivity) activity;
        // Waits for the progress dialog to close and for no thread named AliPay to remain, so the
        // client's answer has been handled before the log is read.
        Screen.waitFor(() -> !screen.progressDiglogUtils.isShowing());
        Screen.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "AliPay".equals(t.getName())));
        ShadowLooper.idleMainLooper();
        // Keeps the last match, so after several payments in one test the newest order number is
        // returned.
        Matcher m = Pattern.compile("order (\\d+) created").matcher(StubServer.log().toString());
        String no = null;
        while (m.find()) {
            no = m.group(1);
        }
        assertNotNull(no);
        return no;
    }

    private static Activity openMemberCenter(String phone, String name) {
        MainActivity main = AppFlow.loggedIn(phone, name);
        Screen.tap(main, "我的");
        tapRow(main, "会员中心");
        Activity member = AppFlow.next(main);
        // Waits until the perks list has loaded before handing the screen back.
        Screen.waitFor(() -> Screen.text(member).contains("会员专属标识"));
        return member;
    }
}
