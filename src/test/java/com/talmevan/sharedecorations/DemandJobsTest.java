/*
 * Robolectric tests for demands: a user's own list with paging, picture viewing and deletion; the
 * publish form and its checks; the nearby list; and both detail screens. Demands are seeded by
 * posting JSON straight to the stub API on port 8091, so they exist server-side before any screen
 * loads. The helpers tapInDialog, pickPicture, idle and rowChild drive dialogs, the image picker
 * and RecyclerView rows, and MomentJobsTest uses them too. Screens are reached by tapping through
 * MainActivity and taking each started activity with AppFlow.next.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendDetailActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendDetailLookActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendDetailsActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedListActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.talmevan.sharedecorations.AppFlow.userId;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Demands: my posted ones, publishing one with pictures, the nearby list and both detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {
    /**
     * Starts the stub server and resets it before each test.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void myDemandsListPageLogoAndDelete() {
        MainActivity main = AppFlow.loggedIn("13800000011", "王五");
        String me = userId();
        // Eleven demands with a page of 10: the first load shows 10, and scrolling to row 9 brings
        // the count to 11.
        for (int i = 1; i <= 11; i++) {
            seedDemand(me, "需求" + i);
        }
        Activity list = openMyDemands(main);
        Screen.waitFor(() -> Screen.text(list).contains("需求11"));
        assertTrue(Screen.text(list).contains("审核通过"));
        RecyclerView rv = list.findViewById(R.id.rv_style_list);
        rv.scrollToPosition(9);
        Screen.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        rv.scrollToPosition(10);
        idle();
        // The trailing newline tells "需求1" apart from "需求10" and "需求11", which also contain it.
        assertTrue(Screen.text(list), Screen.text(list).contains("需求1\n"));

        rv.scrollToPosition(0);
        // Row 0 holds the newest demand, "需求11", which the delete below removes.
        rowChild(rv, 0, R.id.m_icon_iv).performClick();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The picture opens with an absolute URL on port 8092, built from the stored "/upload/"
        // path.
        assertTrue(viewer.getStringExtra("pic_path").startsWith("http://127.0.0.1:8092/upload/"));

        // Delete asks for confirmation first; "确定" confirms it.
        rowChild(rv, 0, R.id.m_delete_iv).performClick();
        tapInDialog("确定");
        Screen.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.waitFor(() -> Screen.text(list).contains("需求10") && !Screen.text(list).contains("需求11"));
        // The server side is checked too, so a row removed only on screen would fail.
        assertTrue(AppFlow.call("GET", "v2_user/myDemand?userId=" + me + "&pageNum=1").contains("需求10"));
        assertFalse(AppFlow.call("GET", "v2_user/myDemand?userId=" + me + "&pageNum=1").contains("需求11"));
    }

    @Test
    public void publishDemandWithPicture() throws IOException {
        MainActivity main = AppFlow.loggedIn("13800000012", "赵六");
        Activity list = openMyDemands(main);
        Screen.tap(list, "发布需求");
        SendDetailsActivity send = (SendDetailsActivity) AppFlow.next(list);
        type(send, R.id.et_title, "厨房翻新");
        type(send, R.id.et_address, "合肥市蜀山区");
        type(send, R.id.et_content, "二十平米，简约风格");
        Screen.tap(send, "发布");
        // Title, address and content are filled in, so the missing picture is the reason
        // publishing is refused.
        Screen.waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));

        // The industry field opens a dialog; the chosen entry must then show on the form.
        send.findViewById(R.id.tv_industry).performClick();
        tapInDialog("装修材料");
        assertTrue(Screen.text(send).contains("装修材料"));
        pickPicture(send, send.findViewById(R.id.m_pic_rv));

        Screen.tap(send, "发布");
        // A successful publish closes the form and refreshes the list behind it.
        Screen.waitFor(send::isFinishing);
        Screen.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.waitFor(() -> Screen.text(list).contains("厨房翻新"));
        String mine = AppFlow.call("GET", "v2_user/myDemand?userId=" + userId() + "&pageNum=1");
        // The stored demand must carry the chosen industry and an uploaded picture path.
        assertTrue(mine, mine.contains("装修材料") && mine.contains("/upload/"));
    }

    @Test
    public void emptyFormAsksForTitleFirst() {
        MainActivity main = AppFlow.loggedIn("13800000013", "孙七");
        Activity list = openMyDemands(main);
        Screen.tap(list, "发布需求");
        SendDetailsActivity send = (SendDetailsActivity) AppFlow.next(list);
        Screen.tap(send, "发布");
        Screen.waitFor(() -> "请输入需求标题".equals(ShadowToast.getTextOfLatestToast()));
        type(send, R.id.et_title, "卫生间");
        Screen.tap(send, "发布");
        Screen.waitFor(() -> "请输入地址".equals(ShadowToast.getTextOfLatestToast()));
        type(send, R.id.et_address, "合肥");
        Screen.tap(send, "发布");
        Screen.waitFor(() -> "请输入需求描述".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nearbyDemandsOpenPublicDetailWithPictures() {
        // The demand is seeded by another user in 合肥, so it appears in this user's nearby list.
        seedDemand(AppFlow.register("13800000015", "冯八").get("id").getAsString(), "客厅吊顶");
        MainActivity main = AppFlow.loggedIn("13800000016", "吴九");
        // The home tab asked for the location permission on the way in.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        tapRow(main, "用户需求");
        SendNeedListActivity list = (SendNeedListActivity) AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(list).contains("客厅吊顶"));
        // Each nearby row shows a distance band.
        assertTrue(Screen.text(list), Screen.text(list).contains("100km内"));

        tapRow(list, "客厅吊顶");
        SendDetailActivity detail = (SendDetailActivity) AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(detail).contains("需求图片"));
        String text = Screen.text(detail);
        assertTrue(text, text.contains("客厅吊顶") && text.contains("地址：合肥") && text.contains("联系TA"));
        RecyclerView pics = detail.findViewById(R.id.m_pic_rv);
        // Lets the picture grid lay out before its first cell is read.
        idle();
        pics.getChildAt(0).findViewById(R.id.content).performClick();
        ImageActivity image = (ImageActivity) AppFlow.next(detail);
        // The viewer receives the seeded "/upload/seed.png" as a full URL on port 8092.
        assertEquals("http://127.0.0.1:8092/upload/seed.png", image.getIntent().getStringExtra("pic_path"));
        assertFalse(image.isFinishing());
    }

    @Test
    public void ownDemandDetailShowsAuditState() {
        MainActivity main = AppFlow.loggedIn("13800000017", "郑十");
        seedDemand(userId(), "阳台封窗");
        seedDemand(userId(), "门窗更换");
        Activity list = openMyDemands(main);
        Screen.waitFor(() -> Screen.text(list).contains("阳台封窗"));
        tapRow(list, "阳台封窗");
        SendDetailLookActivity look = (SendDetailLookActivity) AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(look).contains("阳台封窗"));
        String text = Screen.text(look);
        // The owner's view shows the audit state and the industry "设计师" that seedDemand sets.
        assertTrue(text, text.contains("审核通过") && text.contains("所属行业：设计师") && text.contains("需求图片"));

        // Removed from the user's other phone while the list still shows it.
        AppFlow.call("GET", "v2_user/deleteReleaseDemand?id=" + demandId(userId(), "门窗更换"));
        // The demand was deleted on the server while the list still showed it, so the detail
        // screen must toast and show no title.
        tapRow(list, "门窗更换");
        SendDetailLookActivity missing = (SendDetailLookActivity) AppFlow.next(list);
        Screen.waitFor(() -> "该需求不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screen.text(missing).contains("门窗更换"));
    }

    // ---------------------------------------------------------------- helpers (MomentJobsTest uses them too)

    private static SendNeedActivity openMyDemands(MainActivity main) {
        // Opens the "我的" tab, then its "发布需求" row, which starts the user's own demand list.
        Screen.tap(main, "我的");
        tapRow(main, "发布需求");
        return (SendNeedActivity) AppFlow.next(main);
    }

    /** Taps these words in the dialog or sheet on top (a sheet's rows are list items). */
    static void tapInDialog(String words) {
        // Idles first so the dialog exists and is laid out before it is searched.
        idle();
        View v = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        // Rows in a sheet respond to item clicks, not view clicks, so a row inside an AdapterView
        // goes through performItemClick at its own position.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        // Runs the handlers queued by the click, such as the dialog closing.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the grid's add cell and answers the picker's ACTION_GET_CONTENT (4000) with a real PNG file. */
    static void pickPicture(Activity activity, RecyclerView grid) throws IOException {
        idle();
        // The add cell is the last child of the grid.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.content).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(4000, request.requestCode);
        File png = File.createTempFile("pick", ".png");
        // A real 40 by 30 PNG is written, so the picked file can be decoded as an image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Feeds the file back as the picker's result for the request just captured.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertEquals("the picture and the add cell", 2, grid.getAdapter().getItemCount());
    }

    /** Lets the main looper run a frame, so lists lay out their rows. */
    static void idle() {
        // Runs main looper tasks due within the next 100 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static View rowChild(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // looper runs first.
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Searches only page 1 of the user's demands and fails the test if the title is not found
     * there.
     */
    private static String demandId(String userId, String title) {
        String body = AppFlow.call("GET", "v2_user/myDemand?userId=" + userId + "&pageNum=1");
        for (JsonElement d : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("demands")) {
            if (title.equals(d.getAsJsonObject().get("title").getAsString())) {
                return d.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no " + title + " in " + body);
    }

    /** A demand in 合肥 with one uploaded picture, posted from the user's other phone. */
    private static void seedDemand(String userId, String title) {
        // Every seeded demand is in 合肥 with industry "设计师" and one picture at "/upload/seed.png";
        // the tests above rely on these values.
        String body = "{\"userId\":\"" + userId + "\",\"city\":\"合肥\",\"industry\":\"设计师\",\"title\":\"" + title
                + "\",\"address\":\"合肥市政务区\",\"content\":\"" + title + "的描述\",\"demandImage\":[\"/upload/seed.png\"]}";
        try {
            // Posts straight to the stub API rather than through the app, so the demand exists
            // before any screen loads.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/api/v2_user/releaseDemand").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test, and an IOException is rethrown as an
            // AssertionError.
            assertEquals(200, c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
