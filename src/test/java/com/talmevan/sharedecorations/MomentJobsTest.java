/*
 * Exercises moments under Robolectric against the stub server: the user's own posts, posting from
 * the feed, likes and comments in the feed and in the detail screen, and the full-screen image
 * viewer. Posts and comments are mostly created by calling server endpoints directly. Each test
 * therefore starts from known server data, checks that the screens show it, and checks that taps
 * in the app change the server. Picture picking, reaching a view inside a RecyclerView row, and
 * confirming dialogs come from DemandJobsTest helpers.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.friend.FriendCircleDetailActivity;
import com.talmevan.sharedecorations.activity.friend.PushFriendCircleActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.my.MyDevelopmentActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talmevan.sharedecorations.AppFlow.enc;
import static com.talmevan.sharedecorations.DemandJobsTest.pickPicture;
import static com.talmevan.sharedecorations.DemandJobsTest.rowChild;
import static com.talmevan.sharedecorations.DemandJobsTest.tapInDialog;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static com.talmevan.sharedecorations.AppFlow.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moments: my posts, posting, the 圈子 feed, a post's detail with comments, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {
    /**
     * Starts and resets the stub server before each test, ahead of any login.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void myMomentsRefreshLikeAvatarDetailAndDelete() throws Exception {
        MainActivity main = AppFlow.loggedIn("13900000001", "钱一");
        // The logged-in user's id, so the seeded posts belong to the user whose list is opened.
        String me = userId();
        seedMoment(me, "新家完工");
        Screen.tap(main, "我的");
        tapRow(main, "动态");
        MyDevelopmentActivity dev = (MyDevelopmentActivity) AppFlow.next(main);
        tapRow(dev, "我的友圈");
        waitText(dev, "新家完工");

        // A second post is seeded while the list is already open, so it appears only after the
        // pull to refresh. The newest post then sits in row 0, as the detail and delete checks
        // below rely on.
        seedMoment(me, "客厅刷漆");
        RecyclerView rv = dev.findViewById(R.id.m_friend_circle_rv);
        // The pull is sent to the list's parent view.
        Screen.pullDown((View) rv.getParent());
        waitText(dev, "客厅刷漆");
        assertEquals(2, rv.getAdapter().getItemCount());

        // Liking row 0 raises its count to 1. waitText matches across views, so "赞\n1\n" is the
        // label's text followed by the count's.
        rowChild(rv, 0, R.id.m_praise_tv).performClick();
        waitText(dev, "赞\n1\n");

        // In the same row, the avatar opens the image viewer and the main area opens the post's
        // detail.
        rowChild(rv, 0, R.id.m_head_iv).performClick();
        assertEquals(ImageActivity.class.getName(), shadowOf(dev).getNextStartedActivity().getComponent().getClassName());
        rowChild(rv, 0, R.id.m_main_rl).performClick();
        FriendCircleDetailActivity detail = (FriendCircleDetailActivity) AppFlow.next(dev);
        Screen.waitFor(() -> Screen.text(detail).contains("客厅刷漆"));

        // Deleting needs a confirming dialog. Afterwards only the older post remains, both on
        // screen and in the server's list.
        rowChild(rv, 0, R.id.m_delete_tv).performClick();
        tapInDialog("确定");
        Screen.waitFor(() -> Screen.text(dev).contains("新家完工") && !Screen.text(dev).contains("客厅刷漆"));
        assertFalse(AppFlow.call("GET", "v2_user/selectMomentsList").contains("客厅刷漆"));
    }

    @Test
    public void postMomentFromFeed() throws IOException {
        MainActivity main = AppFlow.loggedIn("13900000002", "孙二");
        Screen.tap(main, "圈子");
        Screen.tap(main, "发布");
        PushFriendCircleActivity push = (PushFriendCircleActivity) AppFlow.next(main);
        // The publish screen validates in order: text first, then pictures.
        Screen.tap(push, "发布");
        Screen.waitFor(() -> "请输入心得".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) push.findViewById(R.id.m_comment_content_et)).setText("地板铺好了");
        Screen.tap(push, "发布");
        Screen.waitFor(() -> "请上传图片".equals(ShadowToast.getTextOfLatestToast()));

        pickPicture(push, push.findViewById(R.id.m_pic_rv));
        ((EditText) push.findViewById(R.id.m_address_et)).setText("翡翠湖小区");
        Screen.tap(push, "发布");
        // A finished post closes the publish screen. The feed on the main screen shows its text
        // and address, and the server's copy holds an uploaded picture path.
        Screen.waitFor(push::isFinishing);
        Screen.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.waitFor(() -> Screen.text(main).contains("地板铺好了"));
        assertTrue(Screen.text(main).contains("翡翠湖小区"));
        String feed = AppFlow.call("GET", "v2_user/selectMomentsList");
        assertTrue(feed, feed.contains("/upload/"));
    }

    @Test
    public void feedLikesAndDeletesOwnComment() {
        String other = AppFlow.register("13900000003", "李三").get("id").getAsString();
        String moment = seedMoment(other, "橱柜装好");
        MainActivity main = AppFlow.loggedIn("13900000004", "周四");
        // Two comments are seeded on another user's post, one by the logged-in user and one by the
        // author. Only the user's own comment carries a delete label, which the exact expected
        // text checks: name, colon, comment, delete.
        AppFlow.call("GET", "v2_user/saveComments?dynamic=" + moment + "&user_id=" + userId() + "&content=" + enc("真好看"));
        AppFlow.call("GET", "v2_user/saveComments?dynamic=" + moment + "&user_id=" + other + "&content=" + enc("谢谢"));
        Screen.tap(main, "圈子");
        Screen.waitFor(() -> Screen.text(main).contains("橱柜装好"));
        String text = Screen.text(main);
        assertTrue(text, text.contains("周四：\n真好看\n删除\n李三：\n谢谢\n"));

        RecyclerView rv = main.findViewById(R.id.m_friend_circle_rv);
        rowChild(rv, 0, R.id.m_praise_tv).performClick();
        waitText(main, "赞\n1\n");

        // The only delete label on screen is the user's own comment's. Once confirmed, the comment
        // count drops to 1 and the author's comment stays.
        Screen.tap(main, "删除");
        tapInDialog("确定");
        waitText(main, "评论\n1\n李三：\n谢谢");
        assertFalse(AppFlow.call("GET", "v2_user/selectMoments?id=" + moment).contains("真好看"));
    }

    @Test
    public void momentDetailCommentsLikeAndImages() {
        String other = AppFlow.register("13900000005", "吴五").get("id").getAsString();
        String moment = seedMoment(other, "卧室效果");
        MainActivity main = AppFlow.loggedIn("13900000006", "郑六");
        Screen.tap(main, "圈子");
        Screen.waitFor(() -> Screen.text(main).contains("卧室效果"));
        RecyclerView rv = main.findViewById(R.id.m_friend_circle_rv);
        // The comment area opens the detail screen, which shows the empty-comments hint for a post
        // with none.
        rowChild(rv, 0, R.id.m_comment_ll).performClick();
        FriendCircleDetailActivity detail = (FriendCircleDetailActivity) AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(detail).contains("卧室效果"));
        assertTrue(Screen.text(detail).contains("暂无评论，快来抢沙发吧"));

        // Sending empty text only toasts. Sending real text sets the detail counter to "评论 1" and
        // also reaches the feed on the main screen underneath.
        Screen.tap(detail, "发送");
        Screen.waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.m_comment_et)).setText("灯光不错");
        Screen.tap(detail, "发送");
        Screen.waitFor(() -> Screen.text(detail).contains("评论 1"));
        assertTrue(Screen.text(detail).contains("郑六：\n灯光不错\n删除"));
        waitText(main, "灯光不错");

        Screen.tap(detail, "赞 0");
        Screen.waitFor(() -> Screen.text(detail).contains("赞 1"));
        waitText(main, "赞\n1\n评论\n1");

        // Deleting the comment in detail leaves the like in place, so the feed reads 1 like and 0
        // comments.
        Screen.tap(detail, "删除");
        tapInDialog("确定");
        Screen.waitFor(() -> Screen.text(detail).contains("评论 0"));
        waitText(main, "赞\n1\n评论\n0");

        // Tapping the second picture opens the viewer at "2/2". A long press offers saving, which
        // ends here in a load-failure toast, and a plain tap on the page closes the viewer.
        RecyclerView pics = detail.findViewById(R.id.m_pic_rv);
        pics.getChildAt(1).performClick();
        ImageActivity image = (ImageActivity) AppFlow.next(detail);
        assertEquals("2/2", ((TextView) image.findViewById(R.id.m_image_index_tv)).getText().toString());
        ViewGroup pager = image.findViewById(R.id.m_image_vp);
        pager.getChildAt(1).performLongClick();
        tapInDialog("保存到手机");
        Screen.waitFor(() -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
        pager.getChildAt(1).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void imageViewerWithoutPicturesCloses() {
        // An empty pic_path makes the viewer finish during setup and toast that there are no
        // pictures.
        Intent intent = new Intent().putExtra("pic_path", "");
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertTrue(image.isFinishing());
        Screen.waitFor(() -> "暂无图片".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /** Waits until the screen shows these words; names what it shows instead when they never come. */
    private static void waitText(Activity activity, String words) {
        try {
            // Any AssertionError from the wait is replaced by one quoting the expected words and
            // the full screen text at that moment.
            Screen.waitFor(() -> Screen.text(activity).contains(words));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + words + "\" on screen:\n" + Screen.text(activity));
        }
    }

    /** Pulls the list down, as a finger would: the layout's refresh listener runs. */
    /** A post with two uploaded pictures, as the user's other phone would make it; answers its id. */
    private static String seedMoment(String userId, String content) {
        // The content is URL-encoded, the two picture paths are fixed and the village name is left
        // empty. The new id is read from data.data[0].id of the JSON reply.
        String body = AppFlow.call("GET", "v2_user/saveMoments?user_id=" + userId
                + "&images=/upload/a.png,/upload/b.png&content=" + enc(content) + "&village_name=");
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

}
