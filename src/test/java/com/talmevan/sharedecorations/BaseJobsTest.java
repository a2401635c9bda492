/*
 * Robolectric tests for the login side and the main screen, run against StubServer: registration,
 * the privacy page, stored login, tab switching, the city picker, notices and an unpaid Alipay
 * order. Tests reach screens by tapping text and starting whatever the last screen asked for,
 * through AppFlow.next. They create other users, moments and payment callbacks by calling the
 * server directly. Results are read from toasts, the visible text, SpDataUtils' stored user model
 * and the server log. systemNotices, openRegister, fill and pick are shared steps.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.chat.ConversationListFragment;
import com.talmevan.sharedecorations.activity.friend.FriendCircleFragment;
import com.talmevan.sharedecorations.activity.home.HomeFragment;
import com.talmevan.sharedecorations.activity.home.SelectLocationCityActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.activity.my.MineFragment;
import com.talmevan.sharedecorations.activity.video.VideoFragment;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, privacy page, auto-login, the main tabs, results, notices and choosing how to pay. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {
    /**
     * Runs before every test, so each test starts and resets the server before using its own phone
     * numbers.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void registerFromLoginScreenThenLogIn() {
        // The merchant role changes the link's words and the page title to 商家注册.
        Activity register = openRegister("商家", "商家注册");
        assertTrue(Screen.text(register).contains("商家注册"));
        fill(register, "13800000041", "陈装修");
        register.findViewById(R.id.ll_register_gender).performClick();
        // The gender row opens a dialog sheet, and pick taps its 女 row.
        pick(ShadowDialog.getLatestDialog(), "女");
        assertTrue(Screen.text(register).contains("女"));
        Screen.tap(register, "注册");
        Screen.waitFor(register::isFinishing);
        Screen.waitFor(() -> "注册成功，请登录".equals(ShadowToast.getTextOfLatestToast()));

        // typeLogin returns the login screen, and next launches the main screen it started, which
        // stores the user model.
        AppFlow.next(AppFlow.typeLogin("个人", "13800000041"));
        assertTrue(SpDataUtils.getUserModel().contains("陈装修"));
        // Choosing 女 reaches the server as gender "1".
        assertTrue(SpDataUtils.getUserModel().contains("\"gender\":\"1\""));
    }

    @Test
    public void registerRefusesMissingFieldsAndTakenPhone() {
        Activity register = openRegister("个人", "用户注册");
        Screen.tap(register, "注册");
        Screen.waitFor(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        // The checks come in order: empty phone, then the 7-digit "1380000" refused as a wrong
        // number, then a missing gender.
        fill(register, "1380000", "陈装修");
        Screen.tap(register, "注册");
        Screen.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        fill(register, "13800000042", "陈装修");
        Screen.tap(register, "注册");
        Screen.waitFor(() -> "请选择性别".equals(ShadowToast.getTextOfLatestToast()));

        // Another phone takes this number on the server first, so the screen's own request
        // collides and the screen stays open.
        AppFlow.register("13800000042", "先来的");
        register.findViewById(R.id.ll_register_gender).performClick();
        pick(ShadowDialog.getLatestDialog(), "男");
        Screen.tap(register, "注册");
        Screen.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsTheServersPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login, "个人");
        Screen.tap(login, "《隐私政策》");
        Activity page = AppFlow.next(login);
        assertTrue(Screen.text(page).contains("隐私政策"));
        WebView web = page.findViewById(R.id.webviews);
        // The page must load AppSettings.API_URL with "privacy_policy" appended, and JavaScript
        // must be on.
        assertEquals(AppSettings.API_URL + "privacy_policy", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void storedLoginSkipsToMainScreen() {
        AppFlow.loggedIn("13800000051", "钱八");
        // The login stored by loggedIn makes a fresh login screen start MainActivity straight
        // away.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity next = AppFlow.next(again);
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(Screen.text(next).contains("首页"));
    }

    @Test
    public void eachTabShowsItsFragmentAndBackAsksTwice() {
        MainActivity main = AppFlow.loggedIn("13800000052", "孙九");
        // tabs and shown are parallel. Each tap must leave exactly one visible fragment, of the
        // matching class. The loop ends on 首页.
        String[] tabs = {"视频", "圈子", "消息", "我的", "首页"};
        Class<?>[] shown = {VideoFragment.class, FriendCircleFragment.class, ConversationListFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screen.tap(main, tabs[i]);
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible.add(f.getClass());
                }
            }
            assertEquals(tabs[i], 1, visible.size());
            assertEquals(tabs[i], shown[i], visible.get(0));
        }
        // The first back press is consumed (true) and only shows a toast; the activity does not
        // finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Screen.waitFor(() -> "再按一次退出程序".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void pickedCityComesBackToHomeTab() {
        MainActivity main = AppFlow.loggedIn("13800000053", "周十");
        main.findViewById(R.id.home_location).performClick();
        // The request is read back so the city screen can be built from the same intent and its
        // result fed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity city = Robolectric.buildActivity(SelectLocationCityActivity.class, asked.intent).setup().get();
        ((View) Screen.find(city, "上海").getParent()).performClick();
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海", ((TextView) main.findViewById(R.id.home_location)).getText().toString());
        // After the pick, the home tab asks the server again with city=上海.
        Screen.waitFor(() -> StubServer.log().toString().contains("city=上海"));
    }

    @Test
    public void noticesShowOthersLikesCommentsAndSystemNotices() throws Exception {
        MainActivity main = AppFlow.loggedIn("13800000061", "郑十");
        Screen.tap(main, "消息");
        main.findViewById(R.id.ll_praise).performClick();
        // No one has liked anything yet. The screen makes a querySystemNoticeList request and
        // hides its swipes view (GONE).
        Activity none = AppFlow.next(main);
        Screen.waitFor(() -> StubServer.log().toString().contains("querySystemNoticeList"));
        Screen.waitFor(() -> none.findViewById(R.id.swipes).getVisibility() == View.GONE);
        String other = AppFlow.register("13800000062", "吴九").get("id").getAsString();
        // The moment is created through the server, and its id is read from data.data[0].id in the
        // reply.
        String moment = AppFlow.call("GET", "v2_user/saveMoments?user_id=" + SpDataUtils.getUserId()
                + "&images=/upload/m.jpg&village_name=&content=" + URLEncoder.encode("新家装修完成啦", "UTF-8"));
        String id = JsonParser.parseString(moment).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The second user likes and comments on the moment, so the notices show that user's name.
        AppFlow.call("GET", "v2_user/likeContent?userId=" + other + "&id=" + id);
        AppFlow.call("GET", "v2_user/saveComments?user_id=" + other + "&dynamic=" + id + "&content=" + URLEncoder.encode("真漂亮", "UTF-8"));

        // entries and expected are parallel: each entry row must open a screen whose text contains
        // the matching words.
        int[] entries = {R.id.ll_praise, R.id.ll_comment, R.id.ll_system_notice};
        String[] expected = {"吴九 赞了你的动态“新家装修完成啦”", "吴九 评论了你的动态“新家装修完成啦”：真漂亮", "置顶券现已上线"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Activity notices = AppFlow.next(main);
            String words = expected[i];
            Screen.waitFor(() -> Screen.text(notices).contains(words));
        }
    }

    /** Logs in, opens 消息 and its system notices, and waits for the notice list. */
    private static Activity systemNotices(String phone, String name) {
        MainActivity main = AppFlow.loggedIn(phone, name);
        Screen.tap(main, "消息");
        main.findViewById(R.id.ll_system_notice).performClick();
        Activity notices = AppFlow.next(main);
        // Returns only once the seeded notice text is visible.
        Screen.waitFor(() -> Screen.text(notices).contains("置顶券现已上线"));
        return notices;
    }

    @Test
    public void noticeRowOpensTheWholeNotice() {
        Activity notices = systemNotices("13800000063", "冯一");
        String content = "置顶券现已上线，可通过每日签到积分兑换或在券商城购买，置顶后信息将展示在首页最前面48小时。";
        Screen.tapRow(notices, content);
        Activity detail = AppFlow.next(notices);
        String text = Screen.text(detail);
        // The detail shows the title followed by a line break, and the notice's time.
        assertTrue(text, text.contains("消息详情") && text.contains("置顶券上线\n") && text.contains("2024-04-15 10:00:00"));
    }

    @Test
    public void failedNoticeRefreshStopsTheSpinnerAndSaysSo() {
        Activity notices = systemNotices("13800000064", "卫三");
        SwipeRefreshLayout swipe = notices.findViewById(R.id.swipes);
        // Screen.failedPull makes the next notice request fail while pulling to refresh, then the
        // error toast and the missing notice are checked.
        Screen.failedPull(swipe, "v2_index/querySystemNoticeList");
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Screen.text(notices), Screen.text(notices).contains("置顶券现已上线"));
    }

    @Test
    public void unpaidAlipayDoesNotCountThePurchase() {
        MainActivity main = AppFlow.loggedIn("13800000071", "蒋二");
        Screen.tap(main, "我的");
        main.findViewById(R.id.m_my_zdq_ll).performClick();
        Activity coupons = AppFlow.next(main);
        Screen.tap(coupons, "券商城");
        Activity shop = AppFlow.next(coupons);
        // Adds one coupon before paying. The order log line below records it as 20元.
        Screen.tap(shop, "＋");
        Screen.tap(shop, "立即支付");
        DialogFragment pay = (DialogFragment) shop.getFragmentManager().findFragmentByTag("payDialog");
        pay.getDialog().findViewById(R.id.iv_zfb).performClick();
        Screen.waitFor(() -> StubServer.log().toString().contains("created: topping 20元 via ali"));
        // Waits until no thread named AliPay is left, so the payment attempt has ended before the
        // checks.
        Screen.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "AliPay".equals(t.getName())));
        ShadowLooper.idleMainLooper();
        assertFalse(pay.isVisible());
        assertFalse(shop.isFinishing());
        String me = SpDataUtils.getUserId();
        // The order exists but has not been paid, so topNum stays 0.
        assertTrue(AppFlow.call("GET", "v2_user/myTopping?id=" + me).contains("\"topNum\":0"));

        String line = StubServer.log().stream().filter(l -> l.contains("created: topping")).findFirst().get();
        // The second space-separated word of the order log line is taken as the order number.
        // Notifying payment for it raises topNum to 1.
        AppFlow.call("POST", "stub/payNotify?orderNo=" + line.split(" ")[1]);
        assertTrue(AppFlow.call("GET", "v2_user/myTopping?id=" + me).contains("\"topNum\":1"));
    }

    private static Activity openRegister(String role, String link) {
        // Opens the login screen, picks the role and follows the register link to the screen it
        // starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login, role);
        Screen.tap(login, link);
        return AppFlow.next(login);
    }

    /**
     * Writes the phone and name fields without touching gender.
     */
    private static void fill(Activity register, String phone, String name) {
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_register_name)).setText(name);
    }

    /** Taps the row with these words in the sheet's list. */
    private static void pick(Dialog sheet, String words) {
        // Compares each item's String.valueOf with the words. Idling the looper lets the click's
        // handlers run before returning, and an absent row fails the test.
        ListView list = (ListView) MineJobsTest.findIn(sheet.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (words.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + words + " in the sheet");
    }
}
