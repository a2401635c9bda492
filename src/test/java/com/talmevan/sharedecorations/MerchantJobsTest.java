/*
 * Robolectric tests of the merchant side, each starting from accounts created over HTTP before
 * logging in as 商家 through AppFlow.typeLogin. account registers a user and authenticates it as
 * material merchant, designer and decorator with query-string POSTs; merchant adds the login.
 * release posts published items with every value URL-encoded and requires a success answer. The
 * tests then walk the mine menu, logout, role switching, the audit tabs of published lists, the
 * shop home with deletion, user demands with chat, and paging that retries after a failed page.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.chat.ShopsChatActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.activity.my.MySendFitmentActivity;
import com.talmevan.sharedecorations.activity.sendneed.ShopsSendDetailsActivity;
import com.talmevan.sharedecorations.activity.shops.ShopsSendDesingerListActivity;
import com.talmevan.sharedecorations.activity.shops.ShopsSendFitmentListActivity;
import com.talmevan.sharedecorations.activity.shops.ShopsSwitchIdentifyActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talmevan.sharedecorations.AppFlow.enc;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's side: mine page, logout, menu, role switch, my published lists, shop home, user demands. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void minePageShowsTheMerchantAndLogsOut() {
        MainActivity main = merchant("13900000001", "王五", "安居建材");
        Screen.tap(main, "我的");
        String text = Screen.text(main);
        // The mine page shows the company name given at authentication and the phone number.
        assertTrue(text, text.contains("安居建材") && text.contains("13900000001")
                && text.contains("普通商家") && text.contains("企业名称：暂无"));

        // Logout finishes the main screen and starts login; afterwards the saved user model is
        // empty and the login type stays 1, the value a switch to merchant also saves.
        Screen.tap(main, "退出登录");
        Screen.waitFor(main::isFinishing);
        Screen.waitFor(() -> "退出登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpDataUtils.getUserModel());
        assertEquals("1", SpDataUtils.getLoginType());
    }

    @Test
    public void mineMenuOpensItsScreens() {
        MainActivity main = merchant("13900000002", "赵六", "赵氏装饰");
        Screen.tap(main, "我的");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own start-up requests (permissions) come first
        }
        // Each row label is paired with the screen class its tap must start; a missing start is
        // reported as null against the expected name instead of throwing.
        Object[][] rows = {{"会员中心", MemberCenterActivity.class}, {"切换身份", ShopsSwitchIdentifyActivity.class},
                {"我发布的设计师", ShopsSendDesingerListActivity.class}, {"我发布的装修建材", ShopsSendFitmentListActivity.class},
                {"我发布的装修工", MySendFitmentActivity.class}};
        for (Object[] row : rows) {
            tapRow(main, (String) row[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void switchesRoleFromUserToMerchantAndBack() {
        // The account logs in as a plain user first.
        MainActivity main = AppFlow.loggedIn("13900000003", "孙七");
        Screen.tap(main, "我的");
        tapRow(main, "切换身份");
        Activity sw = AppFlow.next(main);
        assertTrue(Screen.text(sw), Screen.text(sw).contains("您当前的身份是“用户”"));
        Screen.tap(sw, "切换成“商家”身份");
        // Switching to merchant closes both the switch screen and the old main screen, saves login
        // type 1 and starts a new main screen that shows the merchant home.
        Screen.waitFor(sw::isFinishing);
        assertTrue(main.isFinishing());
        assertEquals("1", SpDataUtils.getLoginType());
        MainActivity shop = (MainActivity) AppFlow.next(sw);
        assertTrue(Screen.text(shop), Screen.text(shop).contains("商家首页"));

        Screen.tap(shop, "我的");
        tapRow(shop, "切换身份");
        Activity back = AppFlow.next(shop);
        // Switching back saves type 0, and the new main screen no longer shows the merchant home.
        Screen.tap(back, "切换成“用户”身份");
        Screen.waitFor(back::isFinishing);
        assertEquals("0", SpDataUtils.getLoginType());
        MainActivity user = (MainActivity) AppFlow.next(back);
        assertFalse(Screen.text(user), Screen.text(user).contains("商家首页"));
    }

    @Test
    public void myPublishedListsShowByAuditTab() {
        MainActivity main = merchant("13900000004", "周八", "周记");
        String uid = SpDataUtils.getUserId();
        // The three items are published by query-string POSTs before the lists are opened.
        release("v2_merchant/releaseDesigner?designerName=李设计&designerHeader=/h.png&price=120&designStyle=北欧&designer_lable=简约&userId=" + uid);
        release("v2_merchant/releaseMaterial?materialName=防水涂料&thumbnail=/t.png&materialPrice=88&classifyId=104&userId=" + uid);
        release("v2_merchant/releaseDecorator?decoratorName=陈师傅&decoratorHeader=/d.png&constructPrice=300&decoratorInfo=水电&userId=" + uid);
        Screen.tap(main, "我的");

        tapRow(main, "我发布的设计师");
        Activity designers = AppFlow.next(main);
        tapRow(designers, "审核通过");   // the stand-in approves at once
        Screen.waitFor(() -> Screen.text(designers).contains("李设计"));
        tapRow(designers, "李设计");
        // A designer row starts the designer detail screen with the designer's numeric id as a
        // string extra.
        Intent detail = shadowOf(designers).getNextStartedActivity();
        assertEquals(StyleDetailsActvity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("designerId").matches("\\d+"));

        // Materials and workers go through the same approved-tab check.
        for (String[] screen : new String[][]{{"我发布的装修建材", "防水涂料"}, {"我发布的装修工", "陈师傅"}}) {
            tapRow(main, screen[0]);
            Activity list = AppFlow.next(main);
            tapRow(list, "审核通过");
            Screen.waitFor(() -> Screen.text(list).contains(screen[1]));
        }
    }

    @Test
    public void shopHomeShowsMineAndDeletesTheTappedOne() {
        String uid = account("13900000005", "吴九", "吴家建材");
        // Items are published before the login, so the shop home shows them on its first load
        // without a pull.
        release("v2_merchant/releaseDesigner?designerName=甲设计&designerHeader=/h.png&price=100&designStyle=中式&designer_lable=a&userId=" + uid);
        release("v2_merchant/releaseMaterial?materialName=瓷砖甲&thumbnail=/t1.png&materialPrice=10&classifyId=201&userId=" + uid);
        release("v2_merchant/releaseMaterial?materialName=瓷砖乙&thumbnail=/t2.png&materialPrice=20&classifyId=201&userId=" + uid);
        MainActivity home = (MainActivity) AppFlow.next(AppFlow.typeLogin("商家", "13900000005"));
        String text = Screen.text(home);
        assertTrue(text, text.contains("已发布设计师") && text.contains("甲设计") && text.contains("瓷砖甲") && text.contains("瓷砖乙"));

        while (shadowOf(home).getNextStartedActivity() != null) {
            // the main screen's own start-up requests (permissions) come first
        }
        // The banner view's first child is taken as the pager; its first page opens the image
        // viewer.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent big = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), big.getComponent().getClassName());
        // pic_path joins the banner paths with the separator .,,. and must hold three of them,
        // while path must start with the banner folder URL.
        assertEquals(3, big.getStringExtra("pic_path").split("\\.,,\\.").length);
        assertTrue(big.getStringExtra("path").startsWith("http://127.0.0.1:8092/static/banner/"));

        // rowOf climbs from the name's text view to its clickable row, which holds that item's
        // delete button.
        View row = rowOf(Screen.find(home, "瓷砖乙"));
        row.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The deletion reloads the list; the remaining material must appear once and the designer
        // must stay.
        Screen.waitFor(() -> !Screen.text(home).contains("瓷砖乙"));
        String left = Screen.text(home);
        assertTrue(left, left.contains("瓷砖甲") && left.contains("甲设计"));
        assertEquals(left, 2, left.split("瓷砖甲").length);   // shown once
        // The server's own list for this merchant confirms the deletion reached it, not just the
        // screen.
        String mine = AppFlow.call("GET", "v2_merchant/myMaterial?userId=" + uid + "&auditStatus=2&pageNum=1");
        assertTrue(mine, mine.contains("瓷砖甲") && !mine.contains("瓷砖乙"));
    }

    @Test
    public void browsesUserDemandsAndChatsWithThePoster() throws IOException {
        // The demand is posted as JSON by a separate account, so the merchant sees another
        // person's demand.
        String poster = AppFlow.register("13900000007", "钱十").get("id").getAsString();
        HomeJobsTest.post("v2_user/releaseDemand", JsonParser.parseString("{\"userId\":\"" + poster + "\",\"title\":\"老房翻新\",\"address\":\"蜀山区\","
                + "\"content\":\"两室一厅翻新\",\"industry\":\"装修\",\"demandImage\":[\"/upload/a.png\"]}").getAsJsonObject());
        MainActivity main = merchant("13900000006", "郑一", "郑家装饰");
        tapRow(main, "用户需求");
        Activity list = AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(list).contains("老房翻新"));
        tapRow(list, "老房翻新");
        Activity detail = AppFlow.next(list);
        assertTrue(detail instanceof ShopsSendDetailsActivity);
        String text = Screen.text(detail);
        // The detail shows the demand text and the poster's name.
        assertTrue(text, text.contains("两室一厅翻新") && text.contains("钱十"));

        Screen.tap(detail, "联系TA");
        Activity chat = AppFlow.next(detail);
        assertTrue(chat instanceof ShopsChatActivity);
        assertTrue(Screen.text(chat), Screen.text(chat).contains("钱十"));
        // The message box is taken as the first child of the send button's parent.
        View send = Screen.find(chat, "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("您好，可以上门看看");
        Screen.tap(chat, "发送");
        // The sent message must appear in the chat.
        Screen.waitFor(() -> Screen.text(chat).contains("您好，可以上门看看"));

        // The demand list's swipe layout is checked with a failed pull of the user-demand path.
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_content);
        Screen.failedPull(swipe, "v1_merchant/userDemand");
    }

    @Test
    public void myMaterialsLoadAPageAgainAfterItFailed() {
        MainActivity main = merchant("13900000008", "孙二", "孙记");
        String uid = SpDataUtils.getUserId();
        // Twelve materials, so the approved list needs a second page.
        for (int i = 1; i <= 12; i++) {
            release("v2_merchant/releaseMaterial?materialName=涂料" + i + "号&thumbnail=/t.png&materialPrice=88&classifyId=104&userId=" + uid);
        }
        Screen.tap(main, "我的");
        tapRow(main, "我发布的装修建材");
        Activity list = AppFlow.next(main);
        tapRow(list, "审核通过");
        RecyclerView rows = null;
        // Only a visible tab fragment's list is kept; a later visible fragment overwrites an
        // earlier one.
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            rows = f.isVisible() ? f.getView().findViewById(R.id.rv_list) : rows;
        }
        RecyclerView shown = rows;
        Screen.waitFor(() -> shown.getAdapter().getItemCount() >= 10);
        // The first page holds exactly ten rows.
        assertEquals(10, shown.getAdapter().getItemCount());
        // The next myMaterial request is made to fail, and scrolling to the last row triggers it
        // as the second-page load.
        StubServer.failNext("v2_merchant/myMaterial");
        shown.scrollToPosition(9);
        // The failure must show in the log before the retry.
        Screen.waitFor(() -> StubServer.log().toString().contains("myMaterial -> error"));
        Screen.waitFor(() -> {   // the user scrolls up and back down to the end
            shown.scrollBy(0, -100000);
            ShadowLooper.idleMainLooper();
            shown.scrollBy(0, 100000);
            // The poll ends once the retried second page brings the count to 12, so a page that
            // failed must be loadable again.
            return shown.getAdapter().getItemCount() == 12;
        });
    }

    /** Registers a merchant, has the server approve all three authentications, and logs in as 商家. */
    private static MainActivity merchant(String phone, String name, String company) {
        // The id from account is dropped; callers that need it read SpDataUtils.getUserId after
        // the login.
        account(phone, name, company);
        return (MainActivity) AppFlow.next(AppFlow.typeLogin("商家", phone));
    }

    /** Registers an account and authenticates it as designer, decorator and material merchant; answers its id. */
    private static String account(String phone, String name, String company) {
        String uid = AppFlow.register(phone, name).get("id").getAsString();
        // Chinese values go through enc, while paths and ids are sent as written.
        AppFlow.call("POST", "v2_merchant/authMaterial?userId=" + uid + "&merchantName=" + enc(company) + "&businessLicense=/upload/l.png");
        AppFlow.call("POST", "v2_merchant/authDesigner?userId=" + uid + "&cardFront=/upload/f.png&cardBack=/upload/b.png");
        AppFlow.call("POST", "v2_merchant/authDecorator?userId=" + uid + "&work_type=" + enc("水电工") + "&cardFront=/upload/f.png&cardBack=/upload/b.png");
        return uid;
    }

    private static void release(String pathAndQuery) {
        // Splits at the first question mark only, and each pair at its first '=', so a value may
        // itself hold '='. Keys are kept as they are and values are encoded:
        // designerName=李设计&price=120 becomes designerName= plus enc(李设计), then &price= plus
        // enc(120). A pair without '=' throws on p[1].
        String[] parts = pathAndQuery.split("\\?", 2);
        StringBuilder q = new StringBuilder();
        for (String kv : parts[1].split("&")) {
            String[] p = kv.split("=", 2);
            q.append(q.length() == 0 ? "" : "&").append(p[0]).append('=').append(enc(p[1]));
        }
        String answer = AppFlow.call("POST", parts[0] + "?" + q);
        // The answer must say 发布成功, so a rejected release fails the test at once.
        assertTrue(answer, answer.contains("发布成功"));
    }

    /** The nearest view around these words that reacts to a tap: a menu row, a tab, a list row. */
    private static View rowOf(View v) {
        // A view that already has a click listener is returned unchanged.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

}
