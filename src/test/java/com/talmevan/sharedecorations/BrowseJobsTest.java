/*
 * Robolectric tests for browsing designers, workers and materials against the stub server, and for
 * the contact buttons on their detail screens. Each test seeds a merchant and its listings with
 * the HomeJobsTest helpers and logs in through AppFlow. It then taps rows from the home grid and
 * takes each newly started screen with AppFlow.next. Because answers arrive asynchronously, every
 * check on screen text is polled through Screen.waitFor. The contact test compares a user without
 * membership, who is sent to MemberCenterActivity, with a user whose membership was paid through
 * the stub, who reaches ChatActivity.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.talmevan.sharedecorations.HomeJobsTest.designer;
import static com.talmevan.sharedecorations.HomeJobsTest.decorator;
import static com.talmevan.sharedecorations.HomeJobsTest.json;
import static com.talmevan.sharedecorations.HomeJobsTest.material;
import static com.talmevan.sharedecorations.HomeJobsTest.merchant;
import static com.talmevan.sharedecorations.HomeJobsTest.post;
import static com.talmevan.sharedecorations.HomeJobsTest.tapId;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Two cases for a designer. The first has a cover and two display images, so its image screen
     * should list exactly 2. The second has an empty intro and an empty displayImage array, so
     * tapping it should only toast and open nothing.
     */
    private static final String CASES = "[{\"caseName\":\"北欧三居\",\"caseIntro\":\"一百二十平米\",\"caseCover\":\"/static/banner/banner1.png\","
            + "\"displayImage\":[\"/static/banner/banner2.png\",\"/static/banner/banner3.png\"]},"
            + "{\"caseName\":\"空案例\",\"caseIntro\":\"\",\"caseCover\":\"/static/banner/banner1.png\",\"displayImage\":[]}]";

    /**
     * Runs before every test, starting the stub server and then resetting it, so each test begins
     * from the data it seeds itself.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void designersListProfileAndCaseImages() {
        // The returned merchant id owns every listing seeded below, and the contact test matches
        // it inside the chat content.
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", CASES);
        // The second designer gets "中式" and no cases. The card loop below expects "北欧" and "原木"
        // only on 王设计's card, and "中式" only on this one.
        designer(shop, "合肥", "李设计", "中式", "[]");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        tapRow(main, "设计师");
        Activity list = AppFlow.next(main);
        // The listing loads asynchronously, so the test waits until both names appear before
        // reading the row text.
        Screen.waitFor(() -> Screen.text(list).contains("王设计") && Screen.text(list).contains("李设计"));
        String row = Screen.text(list);
        assertTrue(row, row.contains("设计报价：300元/㎡") && row.contains("100km内"));
        // Forces a layout pass; without one the RecyclerView may have no children, and the loop
        // would check nothing.
        Screen.layout(list);
        RecyclerView cards = list.findViewById(R.id.rv_style_list);
        for (int i = 0; i < cards.getChildCount(); i++) {
            String card = MineJobsTest.textOf(cards.getChildAt(i));
            // Each card must show only its own designer's styles. A card that kept another row's
            // tags, for example a recycled holder that was not cleared, fails here.
            assertTrue(card, card.contains("王设计") ? card.contains("北欧") && card.contains("原木") && !card.contains("中式")
                    : card.contains("中式") && !card.contains("北欧") && !card.contains("原木"));
        }

        tapRow(list, "王设计");
        Activity profile = AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(profile).contains("北欧三居"));
        assertTrue(Screen.text(profile), Screen.text(profile).contains("风格介绍：现代简约"));
        // getNextStartedActivity removes one intent per call, so this loop empties the queue.
        // Without it, the null check after tapping the empty case would see a leftover intent.
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // earlier screens' starts
        }
        tapRow(profile, "空案例");
        // The empty case has no display images, so the profile toasts instead of starting an image
        // screen.
        Screen.waitFor(() -> "暂无详情信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(profile).getNextStartedActivity());

        tapRow(profile, "北欧三居");
        Activity images = AppFlow.next(profile);
        assertTrue(Screen.text(images), Screen.text(images).contains("北欧三居") && Screen.text(images).contains("案例说明：一百二十平米"));
        // The count comes from the two displayImage entries, not from caseCover.
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.m_images_rv)).getAdapter().getItemCount());
    }

    @Test
    public void workersFilteredByTradePagedAndTheirCases() {
        int shop = merchant("13900000001", "王店主");
        // Seeds 12 plumbers plus the two carpenters below, 14 workers in all. The first page shows
        // at least 10, and scrolling to row 9 loads the remaining 4, giving 14.
        for (int i = 1; i <= 12; i++) {
            decorator(shop, "合肥", "水电" + i + "号", "水电工");
        }
        decorator(shop, "合肥", "李木匠", "木工");
        decorator(shop, "合肥", "王木匠", "木工");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        tapRow(main, "装修工人");
        Activity list = AppFlow.next(main);
        RecyclerView rows = list.findViewById(R.id.rv_style_list);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        assertTrue(Screen.text(list).contains("价格：¥260.0/天"));
        // Scrolling to the last row of the first page is what requests the next page.
        rows.scrollToPosition(9);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 14);

        // The carpentry filter replaces the whole list rather than appending to it, so the count
        // drops from 14 to 2.
        tapId(list, R.id.m_carpentry_ll);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(Screen.text(list), Screen.text(list).contains("李木匠") && Screen.text(list).contains("王木匠"));
        tapRow(list, "李木匠");
        Activity profile = AppFlow.next(list);
        // The profile's case "老房翻新" and its description are not passed to decorator here; the test
        // expects them on this worker's profile anyway.
        Screen.waitFor(() -> Screen.text(profile).contains("老房翻新"));
        assertTrue(Screen.text(profile), Screen.text(profile).contains("木工十年经验"));
        tapRow(profile, "老房翻新");
        Activity images = AppFlow.next(profile);
        assertTrue(Screen.text(images), Screen.text(images).contains("案例说明：全屋水电改造"));

        // Switching back to plumbers resets paging: first at least 10 rows, then 12 after
        // scrolling to row 9.
        tapId(list, R.id.m_plumbers_ll);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        rows.scrollToPosition(9);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Scrolling to the last of the 12 rows and idling lets any further page request run. The
        // count must stay 12 and no carpenter rows may remain from the earlier filter.
        rows.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        assertFalse(Screen.text(list).contains("木匠"));
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void designersAndWorkersStopRefreshingWhenTheServerFails() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", CASES);
        decorator(shop, "合肥", "张师傅", "水电工");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        // Each entry holds the grid label, a name to wait for, and the endpoint path handed to
        // Screen.failedPull together with that screen's swipe layout.
        for (String[] c : new String[][]{{"设计师", "王设计", "v2_index/findDesigner"}, {"装修工人", "张师傅", "v2_index/findDecorator"}}) {
            tapRow(main, c[0]);
            Activity list = AppFlow.next(main);
            Screen.waitFor(() -> Screen.text(list).contains(c[1]));
            Screen.failedPull(list.findViewById(R.id.swipe_content), c[2]);
        }
    }

    @Test
    public void materialsByCategoryAndPrice() {
        int shop = merchant("13900000001", "王店主");
        // Two tiles are seeded in category 201 and flooring in 202. The "瓷砖" list must show only
        // the two 201 items.
        material(shop, "合肥", "仿古砖", 201, "88");
        material(shop, "合肥", "大理石瓷砖", 201, "300");
        material(shop, "合肥", "实木地板", 202, "150");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        tapRow(main, "装修材料");
        Activity classes = AppFlow.next(main);
        // "水泥砂浆" appearing shows that the category screen has loaded before any row is tapped.
        Screen.waitFor(() -> Screen.text(classes).contains("水泥砂浆"));
        // The parent category row is tapped first, and the sub-category "瓷砖" row is then tapped on
        // the same screen; only the second tap opens the list.
        tapRow(classes, "地面墙面");
        tapRow(classes, "瓷砖");
        Activity list = AppFlow.next(classes);
        Screen.waitFor(() -> Screen.text(list).contains("仿古砖") && Screen.text(list).contains("大理石瓷砖"));
        assertFalse(Screen.text(list).contains("实木地板"));

        EditText min = list.findViewById(R.id.start_price);
        EditText max = list.findViewById(R.id.end_price);
        // Each row holds a min, a max and the toast expected on search. The checks run in this
        // order: empty min, empty max, max below min (500 and 100), and an unparsable "." with a
        // valid max.
        String[][] refused = {{"", "", "请输入筛选最小值"}, {"100", "", "请输入筛选最大值"}, {"500", "100", "最大值不能小于最小值"},
                {".", "100", "请输入正确的筛选值"}};
        for (String[] r : refused) {
            min.setText(r[0]);
            max.setText(r[1]);
            tapId(list, R.id.txt_search1);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // With a range of 100 to 500, only the 300 tile is kept; 88 falls below the minimum.
        min.setText("100");
        max.setText("500");
        Screen.layout(list);
        // The search is clicked directly, between two layout passes, so the frame drawn before the
        // answer can be inspected.
        list.findViewById(R.id.txt_search1).performClick();
        Screen.layout(list);
        // the next frame, before the answer arrives, leaves no old row to tap
        assertFalse(Screen.text(list), Screen.text(list).contains("仿古砖"));
        Screen.waitFor(() -> Screen.text(list).contains("¥300"));

        tapRow(list, "大理石瓷砖");
        Activity detail = AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(detail).contains("价格¥300"));
        // The detail screen's image list shows two images here as well.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.m_image_rv)).getAdapter().getItemCount());
        // The banner's first child is the pager. Its pages are added after loading, so the test
        // waits for more than one page before clicking the first.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_view)).getChildAt(0);
        Screen.waitFor(() -> pager.getChildCount() > 1);
        pager.getChildAt(0).performClick();
        // Clicking a banner page starts a viewer whose "path" extra ends with the page's image
        // path.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("path").endsWith("/static/banner/banner1.png"));
    }

    @Test
    public void contactingNeedsMembership() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", CASES);
        decorator(shop, "合肥", "张师傅", "水电工");
        material(shop, "合肥", "仿古砖", 201, "88");
        MainActivity guest = AppFlow.loggedIn("13800000011", "赵六");
        Activity profile = open(guest, "设计师", "王设计");
        Screen.tap(profile, "联系设计师");
        // A user without membership who taps contact is sent to MemberCenterActivity, not to chat.
        assertTrue(shadowOf(profile).getNextStartedActivity().getComponent().getClassName().endsWith(".MemberCenterActivity"));
        tapRow(profile, "北欧三居");
        Activity pictures = AppFlow.next(profile);
        Screen.tap(pictures, "立即联系");
        assertTrue(shadowOf(pictures).getNextStartedActivity().getComponent().getClassName().endsWith(".MemberCenterActivity"));

        // Registers a second user, opens a membership order for them, and completes it through the
        // stub's pay notification, so this user logs in as a member.
        JsonObject user = post("v2_login/register", json("userPhone", "13800000012", "userName", "钱七", "gender", "1"));
        String id = user.getAsJsonObject("data").getAsJsonObject("loginUser").get("id").getAsString();
        String order = post("v1_user/openMember", json("id", id, "isMember", "1", "type", "1")).getAsJsonObject("data").get("orderNo").getAsString();
        post("stub/payNotify", json("orderNo", order));
        MainActivity member = AppFlow.loggedIn("13800000012", "钱七");
        // grid, listing, contact button, role, chat title, a case whose pictures also contact
        String[][] contacts = {{"设计师", "王设计", "联系设计师", "设计师", "王设计", "北欧三居"},
                {"装修工人", "张师傅", "联系装修工", "装修工", "张师傅", "老房翻新"}, {"装修材料", "仿古砖", "联系商家", "商家", "王店主", null}};
        for (String[] c : contacts) {
            Activity detail = open(member, c[0], c[1]);
            Screen.tap(detail, c[2]);
            // peek leaves the intent in the queue, so AppFlow.next can still open the chat screen
            // below.
            Intent chat = shadowOf(detail).peekNextStartedActivity();
            assertTrue(chat.getComponent().getClassName().endsWith(".ChatActivity"));
            assertEquals(c[3], chat.getStringExtra("identify"));
            // The chat content must carry "sdhx" followed by the seeding merchant's id.
            assertTrue(chat.getStringExtra("content"), chat.getStringExtra("content").contains("sdhx" + shop));
            Activity screen = AppFlow.next(detail);
            assertTrue(Screen.text(screen), Screen.text(screen).contains(c[4]));
            // The materials row has no case, so it skips the check that contacting from a case's
            // pictures also reaches chat.
            if (c[5] != null) {
                tapRow(detail, c[5]);
                Activity images = AppFlow.next(detail);
                Screen.tap(images, "立即联系");
                assertTrue(shadowOf(images).peekNextStartedActivity().getStringExtra("content").contains("sdhx" + shop));
                Activity chatFromCase = AppFlow.next(images);
                assertTrue(Screen.text(chatFromCase), Screen.text(chatFromCase).contains(c[4]));
            }
        }
    }

    /** Opens a listing's detail screen from the home grid; materials go through their category. */
    private static Activity open(MainActivity main, String grid, String name) {
        // Material details sit one level deeper, behind the "地面墙面" and "瓷砖" category rows, so that
        // branch taps through them before the shared open.
        tapRow(main, grid);
        Activity list = AppFlow.next(main);
        if (grid.equals("装修材料")) {
            Screen.waitFor(() -> Screen.text(list).contains("地面墙面"));
            tapRow(list, "地面墙面");
            tapRow(list, "瓷砖");
            // Hands the sub-category list to the two-argument open.
            return open(AppFlow.next(list), name);
        }
        return open(list, name);
    }

    /**
     * Waits for the name on the listing, taps it, then waits until the detail screen has loaded
     * that name before returning it.
     */
    private static Activity open(Activity list, String name) {
        Screen.waitFor(() -> Screen.text(list).contains(name));
        tapRow(list, name);
        Activity detail = AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(detail).contains(name));
        return detail;
    }
}
