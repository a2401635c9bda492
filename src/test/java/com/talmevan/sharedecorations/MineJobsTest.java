/*
 * Drives the mine tab of the main screen under Robolectric against a stub HTTP server. The tests
 * check that profile data from the server shows on the card, that each menu row starts the
 * expected activity, and that clearing cache, logging out and editing the profile change both the
 * screen and stored state. Each test logs in a phone number through AppFlow, taps the mine tab,
 * and then works through Screen helpers that tap by label and wait on conditions. Started
 * activities come from the Robolectric shadow's queue of started intents, so each check consumes
 * one queued intent, in order. The static helpers at the end are also used by other test classes
 * to find views, read dialog text or make a picture file.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.activity.my.AboutUsActivity;
import com.talmevan.sharedecorations.activity.my.BusinessServiceActivity;
import com.talmevan.sharedecorations.activity.my.CalendarSignActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.activity.my.MyDevelopmentActivity;
import com.talmevan.sharedecorations.activity.my.MyIntegralActivity;
import com.talmevan.sharedecorations.activity.my.MyMakingCouponsListActivity;
import com.talmevan.sharedecorations.activity.my.ServiceAuthenticationActivity;
import com.talmevan.sharedecorations.activity.my.SettingActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedActivity;
import com.talmevan.sharedecorations.activity.shops.ShopsSwitchIdentifyActivity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.talmevan.sharedecorations.AppFlow.enc;
import static com.talmevan.sharedecorations.AppFlow.userId;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: profile card, menu rows, merchant services, cache, log out and profile editing. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Runs before each test, so the stub server is up and reset before any login or call. Phone
     * numbers repeat across test classes, so the reset keeps each test's data apart.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void profileCardShowsStoredUserAndAvatarOpensFullScreen() throws IOException {
        // The account is registered first and its nickname, gender, signature and head image are
        // overwritten on the server before the app logs in. The card must therefore show the
        // server's nickname, not the name given at registration, as the negative check below
        // asserts.
        int id = AppFlow.register("13900000001", "王五").get("id").getAsInt();
        AppFlow.call("POST", "v2_user/personal?id=" + id + "&nickname=" + enc("小王") + "&gender=1&signature="
                + enc("爱装修") + "&headImage=/upload/head.png");
        MainActivity main = AppFlow.loggedIn("13900000001", "王五");
        Screen.tap(main, "我的");
        String text = Screen.text(main);
        // The assertion message is the whole screen text, so a failure shows what was displayed
        // instead.
        assertTrue(text, text.contains("小王") && text.contains("13900000001") && text.contains("普通用户")
                && text.contains("爱装修"));
        assertFalse(text, text.contains("王五"));

        // Tapping the avatar starts the image viewer with a full address: the stored relative path
        // joined to AppSettings.FILE_HOST, e.g. FILE_HOST + "/upload/head.png".
        main.findViewById(R.id.img_tx).performClick();
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(AppSettings.FILE_HOST + "/upload/head.png", shown.getStringExtra("pic_path"));
    }

    @Test
    public void merchantServicesFollowPermissionFlags() {
        MainActivity main = AppFlow.loggedIn("13900000002", "赵六");
        Screen.tap(main, "我的");
        // Waits until the app has stored the designer flag as "0", so the row is tapped only once
        // the flag it branches on is known.
        Screen.waitFor(() -> "0".equals(SPUtil.get("haveDesigner", "")));
        tapRow(main, "商家服务");
        // An account without designer rights is sent to the authentication screen.
        assertStarted(main, ServiceAuthenticationActivity.class);

        // Grants designer status on the server directly, without going through the app.
        AppFlow.call("POST", "v2_merchant/authDesigner?userId=" + userId() + "&cardFront=/a.png&cardBack=/b.png");
        // Pausing and resuming makes the tab load the flags again. The wait below passes only once
        // the stored flag has turned to "1".
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Screen.waitFor(() -> "1".equals(SPUtil.get("haveDesigner", "")));
        tapRow(main, "商家服务");
        // With the flag set, the row opens merchant services and passes the flags as string
        // extras: designer "1", material still "0".
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("1", service.getStringExtra("Designer"));
        assertEquals("0", service.getStringExtra("Material"));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity main = AppFlow.loggedIn("13900000003", "孙七");
        Screen.tap(main, "我的");
        // Each pair is a row label and the activity that tapping it must start. The loop checks
        // them in this order, each taking the next intent off the queue.
        Object[][] rows = {{"会员中心", MemberCenterActivity.class}, {"我的置顶券", MyMakingCouponsListActivity.class},
                {"我的积分", MyIntegralActivity.class}, {"我的动态", MyDevelopmentActivity.class},
                {"个人设置", SettingActivity.class}, {"关于我们", AboutUsActivity.class},
                {"切换身份", ShopsSwitchIdentifyActivity.class}, {"签到", CalendarSignActivity.class}};
        for (Object[] row : rows) {
            tapRow(main, (String) row[0]);
            assertStarted(main, (Class<?>) row[1]);
        }
        // This row tags its intent with type "minefragment".
        tapRow(main, "发布需求");
        Intent need = shadowOf(main).getNextStartedActivity();
        assertEquals(SendNeedActivity.class.getName(), need.getComponent().getClassName());
        assertEquals("minefragment", need.getStringExtra("type"));
        // Drains every intent still queued, so that AppFlow.next below gets the hotline screen and
        // not an earlier start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request from the main screen
        }
        tapRow(main, "客服热线");
        // AppFlow.next returns the activity for the next started intent, here the customer service
        // screen with its welcome line.
        Activity service = AppFlow.next(main);
        assertTrue(Screen.text(service), Screen.text(service).contains("欢迎联系客服"));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws IOException {
        MainActivity main = AppFlow.loggedIn("13900000004", "周八");
        // Writes a 2048-byte file into the cache directory before the tab opens, so there is
        // something to clear.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "junk.bin"))) {
            out.write(new byte[2048]);
        }
        Screen.tap(main, "我的");
        tapRow(main, "清除缓存");
        // After clearing, the size label reads "0B" and the directory holds no files at all, not
        // just no junk file.
        assertEquals("0B", ((TextView) main.findViewById(R.id.m_memory_use_tv)).getText().toString());
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    @Test
    public void logOutFromMineTabAndFromSettings() {
        MainActivity main = AppFlow.loggedIn("13900000005", "吴九");
        Screen.tap(main, "我的");
        // Logging out finishes the main screen, shows a success toast, opens login, and empties
        // both the stored user model and the login flag.
        Screen.tap(main, "退出登录");
        Screen.waitFor(main::isFinishing);
        Screen.waitFor(() -> "退出登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(main, LoginActivity.class);
        assertEquals("", SpDataUtils.getUserModel());
        assertFalse(SpDataUtils.getLogin());

        // Logs back in with the same number through the typed login form, then leaves the second
        // way: through the settings screen.
        main = (MainActivity) AppFlow.next(AppFlow.typeLogin("个人", "13900000005"));
        Screen.tap(main, "我的");
        tapRow(main, "个人设置");
        Activity setting = AppFlow.next(main);
        Screen.tap(setting, "退出登录");
        Screen.waitFor(setting::isFinishing);
        assertStarted(setting, LoginActivity.class);
        assertEquals("", SpDataUtils.getUserModel());
    }

    @Test
    public void editProfileSavesAndShowsOnMineTab() throws IOException {
        MainActivity main = AppFlow.loggedIn("13900000006", "郑十");
        Screen.tap(main, "我的");
        tapRow(main, "个人设置");
        SettingActivity setting = (SettingActivity) AppFlow.next(main);
        // The nickname field is prefilled with the name given at login.
        EditText nick = setting.findViewById(R.id.set_edt_nicheng);
        assertEquals("郑十", nick.getText().toString());

        // Validation order: with an empty nickname and no avatar, saving first asks for the
        // avatar, and only after a picture is picked does it ask for the nickname.
        nick.setText("");
        Screen.tap(setting, "保存");
        Screen.waitFor(() -> "请上传个人头像".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(setting, "头像");
        // When the permission request is denied, a missing-permission toast appears and no second
        // request follows. The next queued intent is still a GET_CONTENT picker.
        ShadowActivity.PermissionsRequest asked = AppFlow.deny(setting);
        Screen.waitFor(() -> "缺少必要权限".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(asked, shadowOf(setting).getLastRequestedPermission());
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Registers the generated PNG as the stream behind a fake content URI, so the app can read
        // it when the picker result arrives.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(setting.getContentResolver()).registerInputStream(picked, new FileInputStream(image()));
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.tap(setting, "保存");
        Screen.waitFor(() -> "请输入个人昵称".equals(ShadowToast.getTextOfLatestToast()));

        nick.setText("阿郑");
        tapRow(setting, "性别");
        // The gender sheet is a dialog. Its ListView is found by type in the dialog window and
        // item 1 is clicked, which the server later reports as gender "1".
        ListView sheet = (ListView) findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sheet.performItemClick(null, 1, 1);
        ((EditText) setting.findViewById(R.id.set_edt_gxqm)).setText("住得舒服");
        Screen.tap(setting, "保存");
        // A complete save finishes the settings screen and shows the success toast.
        Screen.waitFor(setting::isFinishing);
        Screen.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The main screen, still underneath, shows the new nickname and signature. The server
        // record holds gender "1" and an uploaded head path.
        String text = Screen.text(main);
        assertTrue(text, text.contains("阿郑") && text.contains("住得舒服"));
        String user = AppFlow.call("GET", "v2_user/refresh?id=" + userId());
        assertTrue(user, user.contains("\"gender\":\"1\"") && user.contains("/upload/"));

        // A second edit checks that settings reloads the saved nickname and that a further save
        // reaches the tab as well.
        tapRow(main, "个人设置");
        SettingActivity again = (SettingActivity) AppFlow.next(main);
        assertEquals("阿郑", ((EditText) again.findViewById(R.id.set_edt_nicheng)).getText().toString());
        ((EditText) again.findViewById(R.id.set_edt_gxqm)).setText("再改一次");
        Screen.tap(again, "保存");
        Screen.waitFor(again::isFinishing);
        Screen.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screen.text(main).contains("再改一次"));
    }

    // ---------------------------------------------------------------- helpers

    static File image() throws IOException {
        // Builds a real 40x40 PNG filled with one opaque colour in a temp file, so the picked
        // content decodes as an image.
        File f = File.createTempFile("pick", ".png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF2D9B6F);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Takes the next started intent and compares class names. A missing intent compares as null,
     * so the failure names the expected class instead of throwing a NullPointerException.
     */
    static void assertStarted(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The text of every TextView under root (a dialog's or popup's window), one per line. */
    static String textOf(View root) {
        // Depth-first: a node's own text comes before its children's, each followed by a newline,
        // and views that are not TextViews add nothing. For a layout holding a title and a button
        // the result is "title\nbutton\n".
        StringBuilder sb = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(textOf(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first shown view of this type on the screen. */
    static View findShown(Activity activity, Class<?> type) {
        // Searches from the window's decor view and skips every subtree whose root is not VISIBLE.
        return findIn(activity.getWindow().getDecorView(), type, true);
    }

    static View findIn(View v, Class<?> type) {
        // Unlike findShown, this also returns matches inside hidden views.
        return findIn(v, type, false);
    }

    private static View findIn(View v, Class<?> type, boolean shownOnly) {
        // A GONE or INVISIBLE view prunes its whole subtree here, before its own type is even
        // tested.
        if (shownOnly && v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The first match in pre-order wins. A matching ViewGroup is returned without searching
        // its children.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findIn(((ViewGroup) v).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
