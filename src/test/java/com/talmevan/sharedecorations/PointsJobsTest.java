/*
 * Checks daily sign-in, the points balance and history, exchanging 100 points for a pin coupon,
 * buying coupons and spending one to pin a post, all under Robolectric against the stub server.
 * Tests set up server state through direct calls, including stub endpoints that grant points or
 * confirm a payment. They then drive the screens and compare what is shown with what the server
 * reports afterwards. Successes are shown in popup windows, read through the application shadow's
 * latest popup, while refusals show as toasts.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talmevan.sharedecorations.Screen.tapRow;
import static com.talmevan.sharedecorations.AppFlow.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily sign-in and the points screens: balance, history, exchanging points for a pin coupon. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * Starts and resets the stub server before each test, ahead of any login.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void signInOncePerDayEarnsPoints() {
        MainActivity main = AppFlow.loggedIn("13700000001", "钱一");
        Screen.tap(main, "我的");
        tapRow(main, "签到");
        Activity sign = AppFlow.next(main);
        // A new user's score reads "0" once the sign-in screen has loaded.
        Screen.waitFor(() -> "0".equals(text(sign, R.id.txt_sign_score)));
        Screen.tap(sign, "签到规则");
        Activity rule = AppFlow.next(sign);
        assertTrue(Screen.text(rule), Screen.text(rule).contains("每次签到获得10积分"));

        // One sign-in earns 10 points, a count of 1 and a one-day streak, and leaves a dialog
        // showing.
        Screen.tap(sign, "签到");
        Screen.waitFor(() -> Screen.text(sign).contains("今日已签到"));
        assertEquals("10", text(sign, R.id.txt_sign_score));
        assertEquals("1", text(sign, R.id.txt_yes_sgin_num));
        assertTrue(Screen.text(sign), Screen.text(sign).contains("已连续签到1天"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Tapping the button again, now reading already-signed, only toasts. The server score
        // stays at 10, so no second sign-in counted.
        Screen.tap(sign, "今日已签到");
        Screen.waitFor(() -> ShadowToast.getLatestToast() != null);
        Screen.waitFor(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppFlow.call("GET", "v2_user/myScore?id=" + userId()).contains("\"myScore\":10"));
    }

    @Test
    public void balanceHistoryAndExchangeForCoupon() {
        MainActivity main = AppFlow.loggedIn("13700000002", "孙二");
        // The sign-in gives 10 and the grant 100, so the balance must read 110, with +10 in the
        // history.
        AppFlow.call("POST", "v2_user/sign?userId=" + userId());
        AppFlow.call("POST", "stub/grantScore?id=" + userId() + "&score=100");
        Screen.tap(main, "我的");
        tapRow(main, "我的积分");
        Activity points = AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(points).contains("+10"));
        assertEquals("110", text(points, R.id.txt_integral));
        assertTrue(Screen.text(points).contains("签到"));

        tapRow(points, "积分兑换");
        Activity exchange = AppFlow.next(points);
        Screen.waitFor(() -> "100积分".equals(text(exchange, R.id.txt_need_nums)));
        // Exchanging costs 100. The popup confirms it, and the points screen underneath drops from
        // 110 to 10 without being reopened.
        Screen.tap(exchange, "立即兑换");
        Screen.waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("您已兑换成功，请前往“我的置顶券”中使用",
                ((TextView) popup.getContentView().findViewById(R.id.txt_tip)).getText().toString());
        assertEquals("10", text(points, R.id.txt_integral));
        // Confirming the popup finishes the exchange screen.
        popup.getContentView().findViewById(R.id.item_btn_sure).performClick();
        assertTrue(exchange.isFinishing());

        // The exchange history shows -100, and the server now counts one coupon.
        tapRow(points, "兑换记录");
        Screen.waitFor(() -> Screen.text(points).contains("-100"));
        assertTrue(Screen.text(points).contains("置顶券兑换"));
        assertTrue(AppFlow.call("GET", "v2_user/myTopping?id=" + userId()).contains("\"topNum\":1"));
    }

    @Test
    public void exchangeRefusedWithoutEnoughPoints() {
        // A new user has 0 points, below the 100 needed, so the exchange is refused with a toast
        // and the server still counts no coupon.
        MainActivity main = AppFlow.loggedIn("13700000003", "李三");
        Screen.tap(main, "我的");
        tapRow(main, "我的积分");
        Activity points = AppFlow.next(main);
        tapRow(points, "积分兑换");
        Activity exchange = AppFlow.next(points);
        Screen.waitFor(() -> "100积分".equals(text(exchange, R.id.txt_need_nums)));
        Screen.tap(exchange, "立即兑换");
        Screen.waitFor(() -> "您当前积分还不够兑换一张置顶券".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppFlow.call("GET", "v2_user/myTopping?id=" + userId()).contains("\"topNum\":0"));
    }

    @Test
    public void pinCouponListRulesAndPinningAPost() throws IOException {
        MainActivity main = AppFlow.loggedIn("13700000004", "周四");
        AuthJobsTest.publishOneOfEach(userId());
        // Orders one coupon for 20 and cuts the order number out of the JSON reply with a regex.
        // The stub payment notice then settles it, so the coupon list shows one row.
        String order = AppFlow.call("POST", "v2_pay/aliPayTopping?userId=" + userId() + "&totalAmount=20&count=1")
                .replaceAll(".*\"orderNo\":\"(\\d+)\".*", "$1");
        AppFlow.call("POST", "stub/payNotify?orderNo=" + order);
        Screen.tap(main, "我的");
        // Publishing sets the designer flag. The wait lets it reach stored state before the list
        // opens.
        Screen.waitFor(() -> "1".equals(SPUtil.get("haveDesigner", "")));
        tapRow(main, "我的置顶券");
        Activity coupons = AppFlow.next(main);
        RecyclerView rows = coupons.findViewById(R.id.m_zdq_rv);
        Screen.waitFor(() -> rows.getChildCount() == 1);
        Screen.tap(coupons, "券商城");
        Activity shop = AppFlow.next(coupons);
        // The shop shows one coupon owned, a price of 20 each, a quantity of 1 and a total of ￥20.
        // Paying through MemberJobsTest's helper writes an order line to the stub log.
        Screen.waitFor(() -> Screen.text(shop).contains("1张"));
        assertTrue(Screen.text(shop), Screen.text(shop).contains("每张20元"));
        assertEquals("1", text(shop, R.id.m_buy_num_tv));
        assertEquals("￥20", text(shop, R.id.m_all_count_tv));
        String bought = MemberJobsTest.payByAlipay(shop, R.id.m_pay_tv);
        assertTrue(StubServer.log().toString().contains("order " + bought + " created: topping 20元"));
        Screen.tap(coupons, "使用规则");
        assertTrue(MineJobsTest.textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("每张置顶券可将一条已审核通过的信息置顶48小时"));

        // Using the coupon opens the published posts. Pinning shows the 48-hour popup, closes the
        // coupon list, drops the server's coupon count to 0 and marks the designer post with isTop
        // "1".
        rows.getChildAt(0).findViewById(R.id.txt_use).performClick();
        Activity released = AppFlow.next(coupons);
        Screen.waitFor(() -> Screen.text(released).contains("林设计"));
        Screen.tap(released, "置顶");
        Screen.waitFor(() -> latestPopup() != null);
        assertEquals("此条消息已置顶成功，置顶48小时，可以在首页看到置顶消息。",
                ((TextView) latestPopup().getContentView().findViewById(R.id.txt_tip)).getText().toString());
        assertTrue(coupons.isFinishing());
        assertTrue(AppFlow.call("GET", "v2_user/myTopping?id=" + userId()).contains("\"topNum\":0"));
        assertTrue(AppFlow.call("GET", "v2_merchant/myDesigner?userId=" + userId()).contains("\"isTop\":\"1\""));
        latestPopup().getContentView().findViewById(R.id.item_btn_sure).performClick();
        assertTrue(released.isFinishing());
    }

    @Test
    public void failedRefreshStopsTheSpinnerOnBothPointsLists() {
        MainActivity main = AppFlow.loggedIn("13700000005", "吴五");
        // One sign-in, a grant and one exchange leave one entry in each list, so both tabs have
        // something to refresh.
        AppFlow.call("POST", "v2_user/sign?userId=" + userId());
        AppFlow.call("POST", "stub/grantScore?id=" + userId() + "&score=100");
        AppFlow.call("POST", "v2_user/exchangeTopping?id=" + userId());
        Screen.tap(main, "我的");
        tapRow(main, "我的积分");
        Activity points = AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(points).contains("+10"));
        failedPull(points, "v2_user/scoreList");
        // failedPull pulls the first visible refresh layout, so the exchange tab must be showing
        // before the second pull.
        tapRow(points, "兑换记录");
        Screen.waitFor(() -> Screen.text(points).contains("-100"));
        failedPull(points, "v2_user/exchangList");
    }

    @Test
    public void pinCouponListEmptiesWhenTheLastIsUsedElsewhere() throws IOException {
        MainActivity main = AppFlow.loggedIn("13700000006", "郑六");
        AuthJobsTest.publishOneOfEach(userId());
        AppFlow.call("POST", "stub/grantScore?id=" + userId() + "&score=100");
        AppFlow.call("POST", "v2_user/exchangeTopping?id=" + userId());
        Screen.tap(main, "我的");
        tapRow(main, "我的置顶券");
        Activity coupons = AppFlow.next(main);
        RecyclerView rows = coupons.findViewById(R.id.m_zdq_rv);
        Screen.waitFor(() -> rows.getChildCount() == 1);
        // The first "id" in the reply, quoted or not, is taken as the designer post's id.
        String designer = AppFlow.call("GET", "v2_merchant/myDesigner?userId=" + userId() + "&auditStatus=2&pageNum=1")
                .replaceAll(".*?\"id\":\"?(\\d+).*", "$1");
        // The coupon is used through the server rather than the app. The open list stays stale
        // until onResume reloads it to zero rows.
        assertTrue(AppFlow.call("POST", "v2_user/useTopping?userId=" + userId() + "&useType=0&tableId=" + designer).contains("置顶成功"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coupons);
        Screen.waitFor(() -> rows.getChildCount() == 0);
    }

    /** Pulls the shown list down (the spinner shows) while the server fails; waits for the spinner to stop. */
    private static void failedPull(Activity activity, String path) {
        // findShown skips hidden subtrees, so with two lists in tabs only the visible one's
        // refresh layout is pulled.
        Screen.failedPull((SwipeRefreshLayout) MineJobsTest.findShown(activity, SwipeRefreshLayout.class), path);
    }

    static PopupWindow latestPopup() {
        // Popups are tracked by the application's shadow, not by an activity, so this returns the
        // latest popup shown anywhere.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's current text by id, as shown at the moment of the call.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
