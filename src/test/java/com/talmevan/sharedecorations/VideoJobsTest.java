/*
 * Tests the video tab, the video player, paging, publishing a video and deleting one's own video
 * under Robolectric, against the stub server. Videos are seeded with direct server posts, then the
 * app is driven through Screen taps and waits, with results checked in the adapters, the toasts
 * and the stub server's log. Failures are injected with StubServer.failNext before a request so
 * each test can check the error toast and then a retry. The video fragment is looked up among
 * MainActivity's fragments to reach its swipe layout and list.
 */
package com.talmevan.sharedecorations;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.network.AppSettings;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.video.VideoFragment;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.talmevan.sharedecorations.HomeJobsTest.json;
import static com.talmevan.sharedecorations.HomeJobsTest.post;
import static com.talmevan.sharedecorations.Screen.pullDown;
import static com.talmevan.sharedecorations.HomeJobsTest.tapId;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void cityVideosPlayAndCountTheVisit() {
        // register returns the new user as JSON; its id is used as the poster of the seeded video.
        int poster = AppFlow.register("13800000021", "孙八").get("id").getAsInt();
        post("v2_user/saveVideos", json("user_id", poster, "video_url", "/upload/a.mp4", "cover", "/static/banner/banner1.png"));
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        Screen.tap(main, "视频");
        Screen.waitFor(() -> Screen.text(main).contains("孙八"));

        tapRow(main, "孙八");
        Activity player = AppFlow.next(main);
        assertEquals("/upload/a.mp4", player.getIntent().getStringExtra("videoUrl"));
        assertTrue(Screen.text(player), Screen.text(player).contains("孙八"));
        // The player reports the visit to the server; the test waits until the stub log shows the
        // call.
        Screen.waitFor(() -> StubServer.log().toString().contains("v2_user/visitVideo"));

        SwipeRefreshLayout swipe = videoTab(main).getView().findViewById(R.id.swipes);
        pullDown(swipe);
        // Screen.text puts each TextView on its own line, so the label "浏览 " and the count 1 show
        // as "浏览 \n1" once the refresh reloads the visit count.
        Screen.waitFor(() -> Screen.text(main).contains("浏览 \n1"));

        // The next list request fails during the pull; the tab must show the server error toast.
        Screen.failedPull(swipe, "v2_user/videoList");
        Screen.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedLoadsTheNextPageAtTheEnd() {
        int poster = AppFlow.register("13800000021", "孙八").get("id").getAsInt();
        for (int i = 1; i <= 12; i++) {
            // Twelve videos, so the second page holds the last ones.
            post("v2_user/saveVideos", json("user_id", poster, "video_url", "/upload/" + i + ".mp4", "cover", ""));
        }
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        Screen.tap(main, "视频");
        RecyclerView tiles = videoTab(main).getView().findViewById(R.id.m_video_rv);
        Screen.waitFor(() -> tiles.getAdapter().getItemCount() >= 10);
        // Scrolling to position 9 reaches the end of the loaded items, which must trigger loading
        // the next page until all 12 show.
        tiles.scrollToPosition(9);
        Screen.waitFor(() -> tiles.getAdapter().getItemCount() == 12);
    }

    @Test
    public void publishedVideoShowsInTheList() throws IOException {
        int poster = AppFlow.register("13800000021", "孙八").get("id").getAsInt();
        post("v2_user/saveVideos", json("user_id", poster, "video_url", "/upload/a.mp4", "cover", ""));
        post("v2_user/saveVideos", json("user_id", poster, "video_url", "/upload/b.mp4", "cover", ""));
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        Screen.tap(main, "视频");
        RecyclerView tiles = videoTab(main).getView().findViewById(R.id.m_video_rv);
        Screen.waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        Screen.tap(main, "发布");
        Activity push = AppFlow.next(main);
        // Publishing with no video chosen must stop at a toast before any request.
        tapId(push, R.id.m_push_tv);
        Screen.waitFor(() -> "请选择视频".equals(ShadowToast.getTextOfLatestToast()));

        tapId(push, R.id.m_video_iv);
        // The tap asks for permissions; denying them must show the missing-permission toast, and
        // the request must be the last one recorded.
        ShadowActivity.PermissionsRequest asked = AppFlow.deny(push);
        Screen.waitFor(() -> "缺少必要权限".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(asked, shadowOf(push).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // After permissions are granted, the started activity must be a content pick.
        Intent pick = shadowOf(push).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The first upload fails with the failure toast; the same pick result is then delivered
        // again and its upload succeeds.
        StubServer.failNext("v2_global/upload");
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Screen.waitFor(() -> "上传视频失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Screen.waitFor(() -> StubServer.log().toString().contains(".mp4 ("));
        String log = StubServer.log().toString();
        // The +7 skips "stored " and the +4 keeps ".mp4", so "stored /upload/x.mp4 (" yields
        // "/upload/x.mp4".
        String path = log.substring(log.indexOf("stored /upload/") + 7, log.indexOf(".mp4 (") + 4);
        // the phone's decoder gives the first frame of the uploaded video
        ShadowMediaMetadataRetriever.addFrame(AppSettings.FILE_HOST + path, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));

        // A failed save must leave the screen open with its publish button clickable again, so the
        // second tap can retry.
        StubServer.failNext("v2_user/saveVideos");
        tapId(push, R.id.m_push_tv);
        Screen.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()) && push.findViewById(R.id.m_push_tv).isClickable());
        assertFalse(push.isFinishing());
        tapId(push, R.id.m_push_tv);
        Screen.waitFor(push::isFinishing);
        Screen.waitFor(() -> "正在发布，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Screen.waitFor(() -> Screen.text(main).contains("赵六"));
        // The new video appears as the third tile, under the logged-in user's name, and opening it
        // passes the uploaded path to the player.
        Screen.waitFor(() -> tiles.getAdapter().getItemCount() == 3);
        tapRow(main, "赵六");
        assertEquals(path, shadowOf(main).getNextStartedActivity().getStringExtra("videoUrl"));
    }

    @Test
    public void myVideosAndDeleteOne() {
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        // Pulls the numeric id out of the stored user JSON with a regex.
        String me = SpDataUtils.getUserModel().replaceAll(".*\"id\":(\\d+).*", "$1");
        post("v2_user/saveVideos", json("user_id", me, "video_url", "/upload/mine.mp4", "cover", "/static/banner/banner1.png"));
        // A second user's video must not appear in this user's own list, so the grid shows exactly
        // one.
        post("v2_user/saveVideos", json("user_id", AppFlow.register("13800000021", "孙八").get("id").getAsInt(), "video_url", "/upload/other.mp4", "cover", ""));
        Screen.tap(main, "我的");
        tapId(main, R.id.m_my_dt_ll);
        Activity mine = AppFlow.next(main);
        RecyclerView grid = mine.findViewById(R.id.m_video_rv);
        Screen.waitFor(() -> grid.getAdapter().getItemCount() == 1);

        Screen.tap(mine, "删除");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(MineJobsTest.textOf(ask.getWindow().getDecorView()).contains("是否确定删除该视频？"));
        // Confirming must remove the tile, close the dialog and leave the server's list for this
        // user empty.
        Screen.find(ask.getWindow().getDecorView(), "确定").performClick();
        Screen.waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertFalse(ask.isShowing());
        assertTrue(AppFlow.call("POST", "v2_user/videoList?user_id=" + me).contains("\"video\":[]"));
    }

    private static Fragment videoTab(MainActivity main) {
        // Returns the first VideoFragment the fragment manager holds and fails the test if it
        // holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return f;
            }
        }
        throw new AssertionError("no video tab");
    }
}
