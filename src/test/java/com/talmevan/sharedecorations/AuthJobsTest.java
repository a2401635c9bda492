/*
 * Robolectric tests that drive the merchant screens against StubServer. Each test logs in through
 * AppFlow, moves between screens by tapping and by starting whatever the last screen asked for,
 * and seeds data by calling server endpoints directly with the user's stored id. Checks read the
 * visible text, toasts, popups, the SharedPreferences flags written by SPUtil, and the lines
 * StubServer writes to its log. The haveDesigner and haveDecorator flags decide where "商家服务"
 * leads, so tests wait for them before tapping it. StubServer.failNext makes a single request
 * fail, and the tests then assert that a retry recovers.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.my.ServiceAuthenticationActivity;
import com.talmevan.sharedecorations.activity.sendneed.ShopsSendDetailsActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.talmevan.sharedecorations.AppFlow.enc;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static com.talmevan.sharedecorations.AppFlow.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant verification, what a merchant has published (by kind and audit state), my posts and the rule screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * Runs before every test, so each test starts the server and resets it before registering its
     * own phone number.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void verifyAsDesignerWithTwoIdPhotos() throws IOException {
        Activity auth = openVerification("13500000001");
        // The designer row is chosen first so that submitting with no photos gets the front-photo
        // toast, not a different check.
        tapRow(auth, "设计师");
        Screen.tap(auth, "提交认证");
        // waitFor keeps pumping until the toast matches, which proves the empty submit was refused
        // on the screen.
        Screen.waitFor(() -> "请选择身份证正面照片".equals(ShadowToast.getTextOfLatestToast()));
        pick(auth, "点击上传手持身份证正面");
        pick(auth, "点击上传手持身份证反面");
        // Two photos are uploaded on each submit, so the failed try and the retry give four
        // uploads in all.
        submitAfterAServerError(auth, "v2_merchant/authDesigner");
        assertPopupAndPermission(auth, "设计师认证已通过，您现在可以发布设计师信息了", "haveDesigner");
        // The retry must carry the photos it uploaded itself, the third and fourth, and not the
        // failed try's.
        assertSentTheSecondUploads("v2_merchant/authDesigner");
    }

    @Test
    public void verifyAsDecoratorWithWorkTypeAndIdPhotos() throws IOException {
        Activity auth = openVerification("13500000002");
        tapRow(auth, "装修工");
        // The work-type row opens a dialog holding a ListView. Clicking position 2 chooses its
        // third entry, which the screen then shows as 木工.
        tapRow(auth, "工种");
        ((ListView) MineJobsTest.findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class))
                .performItemClick(null, 2, 2);
        assertTrue(Screen.text(auth).contains("木工"));
        pick(auth, "点击上传手持身份证正面");
        pick(auth, "点击上传手持身份证反面");
        submitAfterAServerError(auth, "v2_merchant/authDecorator");
        assertPopupAndPermission(auth, "装修工认证已通过，您现在可以发布装修工信息了", "haveDecorator");
        assertSentTheSecondUploads("v2_merchant/authDecorator");
    }

    @Test
    public void verifyAsMaterialsMerchantWithNameAndLicence() throws IOException {
        Activity auth = openVerification("13500000003");
        // No identity row is tapped here, so the screen's starting choice is the one tested. The
        // name is checked before the licence.
        Screen.tap(auth, "提交认证");
        Screen.waitFor(() -> "请输入商家名称".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) auth.findViewById(R.id.et_name)).setText("好家建材");
        Screen.tap(auth, "提交认证");
        Screen.waitFor(() -> "请上传营业执照".equals(ShadowToast.getTextOfLatestToast()));
        auth.findViewById(R.id.iv_img).performClick();
        // Idling lets the tap start the picker intent, so answerPicker can find it.
        ShadowLooper.idleMainLooper();
        answerPicker(auth);
        Screen.tap(auth, "提交认证");
        assertPopupAndPermission(auth, "建材商家认证已通过，您现在可以发布装修材料了", "haveMaterial");
        // Reading the profile back from the server shows that the merchant name typed on the
        // screen was stored.
        assertTrue(AppFlow.call("GET", "v2_user/refresh?id=" + userId()).contains("好家建材"));
    }

    @Test
    public void approvedPostsListedByKind() throws IOException {
        MainActivity main = AppFlow.loggedIn("13500000004", "褚四");
        // Seeds one verified post of each kind. The designer tab is shown first, so its row is
        // checked without a tap.
        publishOneOfEach(userId());
        Activity released = released(main);
        Screen.waitFor(() -> Screen.text(released).contains("林设计"));
        assertTrue(Screen.text(released).contains("设计风格：现代简约"));

        tapRow(released, "装修工人");
        Screen.waitFor(() -> Screen.text(released).contains("装修工介绍：水电改造"));
        assertTrue(Screen.text(released), Screen.text(released).contains("张师傅"));
        tapRow(released, "装修建材");
        Screen.waitFor(() -> Screen.text(released).contains("价格：¥88"));
        ((RecyclerView) MineJobsTest.findShown(released, RecyclerView.class)).getChildAt(0).performClick();
        Intent details = shadowOf(released).getNextStartedActivity();
        assertEquals(ShopsSendDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("content").contains("防水涂料"));
    }

    /** Mine → 商家服务 → 已发布信息, once the merchant's permissions have arrived. */
    private static Activity released(MainActivity main) {
        Screen.tap(main, "我的");
        // haveDecorator must read "1" before the tap, so "商家服务" opens the service menu and not the
        // verification screen (compare openVerification).
        Screen.waitFor(() -> "1".equals(com.hyphenate.easeui.utils.SPUtil.get("haveDecorator", "")));
        tapRow(main, "商家服务");
        Activity service = AppFlow.next(main);
        tapRow(service, "已发布信息");
        Activity released = AppFlow.next(service);
        return released;
    }

    @Test
    public void releasedListsLoadTheNextPageAgainAfterAFailure() throws IOException {
        MainActivity main = AppFlow.loggedIn("13500000007", "韩七");
        // Eleven posts per kind make the first page hold 10 and page 2 hold the one left over,
        // which moves the count from 10 to 11.
        for (int i = 0; i < 11; i++) {
            publishOneOfEach(userId());
        }
        Activity released = released(main);
        // Each row gives the tab label to tap and the endpoint to fail. null means the tab that is
        // shown on entry.
        String[][] tabs = {{null, "myDesigner"}, {"装修工人", "myDecorator"}, {"装修建材", "myMaterial"}};
        for (String[] tab : tabs) {
            if (tab[0] != null) {
                tapRow(released, tab[0]);
            }
            RecyclerView rows = (RecyclerView) MineJobsTest.findShown(released, RecyclerView.class);
            Screen.waitFor(() -> rows.getAdapter().getItemCount() == 10);
            StubServer.failNext("v2_merchant/" + tab[1]);
            // The first scroll to the end asks for page 2, which fails; scrolling up and down again asks once more.
            int[] dy = {-10000};
            // waitFor calls this repeatedly, and dy flips sign on each call. The first call
            // scrolls +10000 to the end (page 2 fails), the second scrolls -10000 back up, and the
            // third scrolls down again, which asks for page 2 once more.
            Screen.waitFor(() -> {
                rows.scrollBy(0, dy[0] = -dy[0]);
                return rows.getAdapter().getItemCount() == 11;
            });
            // The error line proves page 2 really failed once, rather than loading on the first
            // try.
            assertTrue(StubServer.log().toString().contains(tab[1] + " -> error"));
        }
    }

    @Test
    public void myPublishedDecoratorsByAuditState() throws IOException {
        // Logs in with the merchant role, which the published-items menu row needs here.
        MainActivity main = AppFlow.loggedIn("商家", "13500000005", "卫五");
        publishOneOfEach(userId());
        Screen.tap(main, "我的");
        tapRow(main, "我发布的装修工");
        Activity mine = AppFlow.next(main);
        // Waits until findShown no longer finds a SwipeRefreshLayout on screen, which is taken as
        // the first load having ended.
        Screen.waitFor(() -> MineJobsTest.findShown(mine, SwipeRefreshLayout.class) == null);
        tapRow(mine, "审核通过");
        Screen.waitFor(() -> Screen.text(mine).contains("张师傅"));
        assertTrue(Screen.text(mine), Screen.text(mine).contains("装修工介绍：水电改造"));
        tapRow(mine, "未通过");
        // For the failed-audit tab only the request is checked: it must carry auditStatus=1.
        Screen.waitFor(() -> StubServer.log().toString().contains("auditStatus=1"));
    }

    @Test
    public void myPostsShowMyVideosAndMoments() throws IOException {
        MainActivity main = AppFlow.loggedIn("13500000006", "蒋六");
        // Seeds one video and one moment directly on the server for this user.
        AppFlow.call("POST", "v2_user/saveVideos?user_id=" + userId() + "&video_url=/upload/v.mp4&cover=/upload/c.png");
        AppFlow.call("POST", "v2_user/saveMoments?user_id=" + userId() + "&content=" + enc("新家完工啦") + "&images=/upload/p.png");
        Screen.tap(main, "我的");
        tapRow(main, "我的动态");
        Activity posts = AppFlow.next(main);
        // The video tab opens first and must list exactly the one seeded video.
        Screen.waitFor(() -> ((RecyclerView) MineJobsTest.findShown(posts, RecyclerView.class)).getAdapter().getItemCount() == 1);
        tapRow(posts, "我的友圈");
        Screen.waitFor(() -> Screen.text(posts).contains("新家完工啦"));
    }

    // ---------------------------------------------------------------- helpers

    static void publishOneOfEach(String uid) throws IOException {
        // The three verification calls run first, then one release of each kind follows. Other
        // test classes call this with userId().
        AppFlow.call("POST", "v2_merchant/authDesigner?userId=" + uid + "&cardFront=/a.png&cardBack=/b.png");
        AppFlow.call("POST", "v2_merchant/authDecorator?userId=" + uid + "&work_type=" + enc("水电工") + "&cardFront=/a.png&cardBack=/b.png");
        AppFlow.call("POST", "v2_merchant/authMaterial?userId=" + uid + "&merchantName=" + enc("好家") + "&businessLicense=/upload/l.png");
        AppFlow.call("POST", "v2_merchant/releaseDesigner?userId=" + uid + "&designerName=" + enc("林设计")
                + "&designerHeader=/upload/d.png&designStyle=" + enc("现代简约") + "&price=200&designer_lable=" + enc("简约"));
        AppFlow.call("POST", "v2_merchant/releaseDecorator?userId=" + uid + "&decoratorName=" + enc("张师傅")
                + "&decoratorHeader=/upload/z.png&decoratorInfo=" + enc("水电改造") + "&constructPrice=300");
        AppFlow.call("POST", "v2_merchant/releaseMaterial?userId=" + uid + "&classifyId=101&materialName=" + enc("防水涂料")
                + "&thumbnail=/upload/m.png&materialPrice=88");
    }

    private static Activity openVerification(String phone) {
        // The name uses the phone's last four digits, for example "13500000001".substring(7) gives
        // "0001", so the name is "用户0001".
        MainActivity main = AppFlow.loggedIn(phone, "用户" + phone.substring(7));
        Screen.tap(main, "我的");
        // haveDesigner "0" means not verified, so "商家服务" should open
        // ServiceAuthenticationActivity, as the next check asserts.
        Screen.waitFor(() -> "0".equals(com.hyphenate.easeui.utils.SPUtil.get("haveDesigner", "")));
        tapRow(main, "商家服务");
        Activity auth = AppFlow.next(main);
        assertTrue(auth instanceof ServiceAuthenticationActivity);
        return auth;
    }

    private static void pick(Activity auth, String frame) throws IOException {
        // Tapping an upload frame sends a picker request, which is answered at once.
        tapRow(auth, frame);
        answerPicker(auth);
    }

    /** Answers the picker request the screen just sent with a real picture file. */
    private static void answerPicker(Activity auth) throws IOException {
        // Reads the last intent the screen started. It must be ACTION_GET_CONTENT, and it is
        // answered RESULT_OK with a file Uri to MineJobsTest.image().
        Intent request = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MineJobsTest.image())));
    }

    /** Submits once into a server error, then again, as a user retrying would. */
    private static void submitAfterAServerError(Activity auth, String path) {
        // failNext is set before the tap, so the first submit meets an error, shown as the 服务器错误
        // toast.
        StubServer.failNext(path);
        Screen.tap(auth, "提交认证");
        Screen.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(auth, "提交认证");
    }

    /** The accepted request carried the photos uploaded for it (the 3rd and 4th), not the failed try's. */
    private static void assertSentTheSecondUploads(String path) {
        List<String> up = AppFlow.uploads();
        // Takes the first logged line that starts with "POST /api/<path> {". The comma after
        // cardFront stops a path such as "/upload/x" from matching "/upload/x1".
        String sent = StubServer.log().stream().filter(l -> l.startsWith("POST /api/" + path + " {")).findFirst().get();
        assertTrue(sent, sent.contains("cardFront=" + up.get(2) + ",") && sent.contains("cardBack=" + up.get(3)));
    }

    private static void assertPopupAndPermission(Activity auth, String message, String flag) {
        // The result popup appears asynchronously, so the test waits for
        // PointsJobsTest.latestPopup to return one.
        Screen.waitFor(() -> PointsJobsTest.latestPopup() != null);
        PopupWindow popup = PointsJobsTest.latestPopup();
        assertEquals(message, ((TextView) popup.getContentView().findViewById(R.id.txt_tip)).getText().toString());
        // The server must now report the flag as "1", not just the popup saying so.
        assertTrue(AppFlow.call("GET", "v2_merchant/havePermission?id=" + userId()).contains("\"" + flag + "\":\"1\""));
        // Confirming the popup must close the verification screen.
        popup.getContentView().findViewById(R.id.item_btn_sure).performClick();
        assertTrue(auth.isFinishing());
    }
}
