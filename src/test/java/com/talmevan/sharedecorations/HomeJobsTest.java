/*
 * Robolectric tests for the customer's home tab, city picker, banner, grid shortcuts and search
 * screens, run against the local StubServer over HTTP. Each test first seeds merchants and their
 * designers, materials and decorators through the static helpers at the bottom, which POST JSON as
 * another phone would and fail the test on any non-200 envelope. Only then does it log in through
 * AppFlow, so the first screen load already sees that data. Screen work is asynchronous, so
 * assertions follow Screen.waitFor polls on visible text, adapter counts or the server's request
 * log. MerchantJobsTest reuses post from here.
 */
package com.talmevan.sharedecorations;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.home.SearchListActivity;
import com.talmevan.sharedecorations.activity.home.SearchDesignerActivity;
import com.talmevan.sharedecorations.activity.home.SearchFitmentActivity;
import com.talmevan.sharedecorations.activity.home.SearchMaterialActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.talmevan.sharedecorations.Screen.pullDown;
import static com.talmevan.sharedecorations.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Runs before every test, so each one seeds its data into a freshly reset StubServer.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void homeShowsTheLocatedCityAndItsSections() {
        // Two designers in different cities; only the one in the located city should reach the
        // home screen.
        int shop = merchant("13900000001", "王店主");
        designer(shop, "南京", "王设计", "[]");
        designer(shop, "合肥", "李设计", "[]");
        material(shop, "南京", "南京瓷砖", 201, "88");
        decorator(shop, "南京", "张师傅", "水电工");

        Application app = RuntimeEnvironment.getApplication();
        // Permission, enabled provider and last known fix are all set before AppFlow.loggedIn
        // builds the main screen, so the location is already there when the home screen starts up.
        // The asserts below expect these coordinates to come out as 南京.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(32.05);
        here.setLongitude(118.78);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        // Waits for the seeded designer, which appears only after the home request for the located
        // city has answered.
        Screen.waitFor(() -> Screen.text(main).contains("王设计"));
        String home = Screen.text(main);
        assertTrue(home, home.contains("南京") && home.contains("南京瓷砖") && home.contains("张师傅"));
        // The 合肥 designer must be absent, which shows the list was filtered by the located city
        // rather than listing every designer.
        assertFalse(home, home.contains("李设计"));
        // The located city is also persisted under the key city, read back through SPUtil with an
        // empty default.
        assertEquals("南京", SPUtil.get("city", "").toString());
        // The location upload is asynchronous and may land after the list is drawn, so the request
        // log is polled instead of checked once.
        Screen.waitFor(() -> StubServer.log().toString().contains("v2_index/saveLocation"));
    }

    @Test
    public void pickedCityReloadsAndPullingRefreshesWithoutRepeats() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "杭州", "王设计", "[]");
        designer(shop, "合肥", "李设计", "[]");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");

        // Tapping the location label opens the city picker; AppFlow.next hands back the activity
        // it started.
        main.findViewById(R.id.home_location).performClick();
        Activity cities = AppFlow.next(main);
        tapRow(cities, "杭州");
        // Picking a row must close the picker at once.
        assertTrue(cities.isFinishing());
        // Robolectric does not pass an activity's result back to its caller, so the picker's
        // result code and intent are delivered to the main screen by hand, as onActivityResult
        // would receive them.
        shadowOf(main).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Screen.waitFor(() -> Screen.text(main).contains("王设计"));
        // After the reload only the picked city's designer is shown, the label shows the new city,
        // and the choice is saved the same way a located city is.
        assertFalse(Screen.text(main).contains("李设计"));
        assertEquals("杭州", ((TextView) main.findViewById(R.id.home_location)).getText().toString());
        assertEquals("杭州", SPUtil.get("city", "").toString());

        // A third designer is added after the first load, so only a real refetch on the pull can
        // show it.
        designer(shop, "杭州", "陈设计", "[]");
        pullDown(main.findViewById(R.id.swipes));
        Screen.waitFor(() -> Screen.text(main).contains("陈设计"));
        String home = Screen.text(main);
        // Equal first and last index means 王设计 is on screen exactly once: the pull replaced the
        // list instead of appending the fresh page to the old rows.
        assertEquals(home, home.indexOf("王设计"), home.lastIndexOf("王设计"));
    }

    @Test
    public void bannerOpensTheImageViewerAtTheTappedPicture() {
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        // The pull loads the banner images; the pager is taken as the first child of the banner
        // view.
        pullDown(main.findViewById(R.id.swipes));
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        // More than one page is needed before index 1 can be tapped.
        Screen.waitFor(() -> pager.getChildCount() > 1);
        pager.getChildAt(1).performClick();
        Activity viewer = AppFlow.next(main);
        // Tapping page index 1 opens the viewer on the second picture: the path ends in banner2
        // and the counter reads 2/3, that is, position 1 shown one-based out of three.
        assertTrue(viewer.getIntent().getStringExtra("path").endsWith("/static/banner/banner2.png"));
        assertTrue(Screen.text(viewer), Screen.text(viewer).contains("2/3"));
    }

    @Test
    public void gridAndSectionsOpenTheirScreens() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", "[]");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        // Each pair is a grid label and the simple class name of the screen it must start;
        // getNextStartedActivity consumes each intent, so every check sees only the start from its
        // own tap.
        String[][] grid = {{"设计师", "StyleListActivity"}, {"装修材料", "BookOfficeListActivity"},
                {"装修工人", "UpfitterActivity"}, {"用户需求", "SendNeedListActivity"}};
        for (String[] g : grid) {
            tapRow(main, g[0]);
            assertTrue(g[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("." + g[1]));
        }
        // The section's more link goes to the same designer list as the grid's designer entry.
        Screen.tap(main, "更多");
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".StyleListActivity"));

        // The pull loads the seeded designer; its profile must show the 现代简约 style that designer()
        // always sends.
        pullDown(main.findViewById(R.id.swipes));
        Screen.waitFor(() -> Screen.text(main).contains("王设计"));
        tapRow(main, "王设计");
        Activity profile = AppFlow.next(main);
        Screen.waitFor(() -> Screen.text(profile).contains("风格介绍：现代简约"));
        assertTrue(Screen.text(profile), Screen.text(profile).contains("王设计"));
    }

    @Test
    public void searchFindsEveryKindForAWord() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", "[]");
        material(shop, "合肥", "王牌瓷砖", 201, "88");
        decorator(shop, "合肥", "张师傅", "水电工");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        Screen.tap(main, "搜索");
        Activity search = AppFlow.next(main);

        // Searching with an empty field must only raise the keyword toast.
        tapId(search, R.id.home_search);
        Screen.waitFor(() -> "请输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) search.findViewById(R.id.m_search_et)).setText("王");
        tapId(search, R.id.home_search);
        // The one-character word matches the designer and the material by name, but not the
        // worker, whose name lacks it.
        Screen.waitFor(() -> Screen.text(search).contains("王牌瓷砖"));
        String found = Screen.text(search);
        assertTrue(found, found.contains("王设计") && !found.contains("张师傅"));

        // The material row opens its detail, which shows the seeded price of 88.
        tapRow(search, "王牌瓷砖");
        Activity detail = AppFlow.next(search);
        Screen.waitFor(() -> Screen.text(detail).contains("价格¥88"));

        ((EditText) search.findViewById(R.id.m_search_et)).setText("没有的词");
        // A word that matches nothing must clear the earlier results and show the empty message.
        tapId(search, R.id.home_search);
        Screen.waitFor(() -> !Screen.text(search).contains("王设计"));
        assertTrue(Screen.text(search).contains("暂无搜索结果"));
    }

    @Test
    public void failedSearchRefreshesStopTheirSpinners() {
        int shop = merchant("13900000001", "王店主");
        material(shop, "合肥", "王牌瓷砖", 201, "88");
        designer(shop, "合肥", "王设计", "[]");
        decorator(shop, "合肥", "王师傅", "水电工");
        MainActivity main = AppFlow.loggedIn("13800000011", "赵六");
        Screen.tap(main, "搜索");
        Activity search = AppFlow.next(main);
        ((EditText) search.findViewById(R.id.m_search_et)).setText("王");
        tapId(search, R.id.home_search);
        Screen.waitFor(() -> Screen.text(search).contains("王牌瓷砖"));
        // The separate result screens are built directly with a content extra, and each waits for
        // its seeded row before the pulls below.
        Activity materials = Robolectric.buildActivity(SearchMaterialActivity.class, new Intent().putExtra("content", "王牌")).setup().get();
        Screen.waitFor(() -> Screen.text(materials).contains("王牌瓷砖"));
        // Designers and workers get a kind label as content, the same value
        // typedSearchOpensTheListOfTheKindFound shows the list screens receive.
        Activity designers = Robolectric.buildActivity(SearchDesignerActivity.class, new Intent().putExtra("content", "设计师")).setup().get();
        Activity workers = Robolectric.buildActivity(SearchFitmentActivity.class, new Intent().putExtra("content", "装修维修工")).setup().get();
        Screen.waitFor(() -> Screen.text(designers).contains("王设计") && Screen.text(workers).contains("王师傅"));
        // Every search list's swipe layout, including the designer section of the combined search
        // screen, is handed to Screen.failedPull with the search path.
        for (SwipeRefreshLayout swipe : new SwipeRefreshLayout[]{search.findViewById(R.id.swipe_designer), materials.findViewById(R.id.swipe_material),
                designers.findViewById(R.id.swipe_designer), workers.findViewById(R.id.swipe_fitment)}) {
            Screen.failedPull(swipe, "v2_index/search");
        }
    }

    @Test
    public void typedSearchOpensTheListOfTheKindFound() {
        int shop = merchant("13900000001", "王店主");
        designer(shop, "合肥", "王设计", "[]");
        material(shop, "合肥", "王牌瓷砖", 201, "88");
        decorator(shop, "合肥", "张师傅", "水电工");
        AppFlow.loggedIn("13800000011", "赵六");
        // The search screen is built on its own after the login, not opened from the home tab.
        Activity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        // Each pair is a kind to pick and a seeded name that the opened list must show.
        String[][] kinds = {{"设计师", "王设计"}, {"装修建材", "王牌瓷砖"}, {"装修维修工", "张师傅"}};
        for (String[] k : kinds) {
            while (shadowOf(search).getNextStartedActivity() != null) {
                // earlier screens' starts
            }
            // Pick the kind, then press search; the start is not immediate, so it is polled with
            // peek, which leaves the intent in place for AppFlow.next.
            Screen.tap(search, k[0]);
            tapId(search, R.id.btn_search);
            Screen.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
            Activity list = AppFlow.next(search);
            Screen.waitFor(() -> Screen.text(list).contains(k[1]));
            // The list screen receives the kind label itself as its content extra.
            assertEquals(k[0], list.getIntent().getStringExtra("content"));
        }
        ((EditText) search.findViewById(R.id.txt_search)).setText("张师傅");
        tapId(search, R.id.btn_search);
        Screen.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity list = AppFlow.next(search);
        Screen.waitFor(() -> Screen.text(list).contains("张师傅"));
        tapRow(list, "张师傅");
        Activity worker = AppFlow.next(list);
        Screen.waitFor(() -> Screen.text(worker).contains("水电工十年经验"));
    }

    @Test
    public void workerSearchPagesWithoutRepeats() {
        int shop = merchant("13900000001", "王店主");
        // Twelve workers, so the results need more than one page.
        for (int i = 1; i <= 12; i++) {
            decorator(shop, "合肥", "水电" + i + "号", "水电工");
        }
        AppFlow.loggedIn("13800000011", "赵六");
        Activity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.txt_search)).setText("水电工");
        while (shadowOf(search).getNextStartedActivity() != null) {
            // the main screen's location request
        }
        tapId(search, R.id.btn_search);
        Screen.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity list = AppFlow.next(search);
        RecyclerView rows = list.findViewById(R.id.rv_fitment_list);
        // The first page is in once at least ten rows are there; scrolling to row 9 should fetch
        // the rest and bring the count to 12.
        Screen.waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        rows.scrollToPosition(9);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Scrolling to the last row and idling must not fetch the second page again; a repeat
        // would push the count past 12.
        rows.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------ seed data, as another phone would

    /** Registers a phone and makes it a designer, decorator and material merchant; answers its user id. */
    static int merchant(String phone, String name) {
        // register answers the account's JSON, whose id is the user id that every seeded item is
        // filed under.
        int id = AppFlow.register(phone, name).get("id").getAsInt();
        // Each of the three authentication posts goes through post, so a refusal fails the test
        // here rather than later on screen.
        post("v2_merchant/authDesigner", json("userId", id, "cardFront", "/static/banner/banner1.png", "cardBack", "/static/banner/banner2.png"));
        post("v2_merchant/authDecorator", json("userId", id, "work_type", "水电工", "cardFront", "/static/banner/banner1.png", "cardBack", "/static/banner/banner2.png"));
        post("v2_merchant/authMaterial", json("userId", id, "merchantName", name + "建材", "businessLicense", "/static/banner/banner3.png"));
        return id;
    }

    static void designer(int shop, String city, String name, String caseList) {
        // Short form that fills in a fixed label list.
        designer(shop, city, name, "北欧,原木", caseList);
    }

    static void designer(int shop, String city, String name, String labels, String caseList) {
        // caseList is parsed and added as JSON, so a string such as "[]" travels as an empty array
        // rather than as the text json() would make of it.
        JsonObject body = json("userId", shop, "city", city, "designerName", name, "designerHeader", "/static/banner/banner1.png",
                "designStyle", "现代简约", "price", "300", "designer_lable", labels);
        body.add("caseList", JsonParser.parseString(caseList));
        post("v2_merchant/releaseDesigner", body);
    }

    static void decorator(int shop, String city, String name, String workType) {
        JsonObject body = json("userId", shop, "city", city, "decoratorName", name, "decoratorHeader", "/static/banner/banner2.png",
                "decoratorInfo", workType + "十年经验", "constructPrice", "260", "workType", workType);
        // Every seeded worker gets the same single renovation case.
        body.add("caseList", JsonParser.parseString("[{\"caseName\":\"老房翻新\",\"caseIntro\":\"全屋水电改造\",\"caseCover\":\"/static/banner/banner1.png\",\"displayImage\":[\"/static/banner/banner2.png\"]}]"));
        post("v2_merchant/releaseDecorator", body);
    }

    static void material(int shop, String city, String name, int classifyId, String price) {
        // diagram goes as one comma-joined string, while displayImage, added below, is a real JSON
        // array of the same two paths.
        JsonObject body = json("userId", shop, "city", city, "classifyId", classifyId, "materialName", name, "thumbnail", "/static/banner/banner3.png",
                "materialPrice", price, "diagram", "/static/banner/banner1.png,/static/banner/banner2.png");
        body.add("displayImage", JsonParser.parseString("[\"/static/banner/banner1.png\",\"/static/banner/banner2.png\"]"));
        post("v2_merchant/releaseMaterial", body);
    }

    /**
     * Reads kv as key, value, key, value, and passes each value through String.valueOf. For
     * example, json("userId", 7, "price", "300") yields {"userId":"7","price":"300"}. Keys must be
     * strings or the cast throws, and an odd count throws on the missing last value.
     */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /** POSTs a JSON body to the stand-in server and answers its envelope (a refusal fails the test). */
    static JsonObject post(String path, JsonObject body) {
        try {
            // The server is reached on the loopback address at a fixed port, under the api prefix.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written as UTF-8 to match the declared charset, which keeps the Chinese
            // names intact.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes Scanner return the whole answer as one token.
                JsonObject env = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
                // A code other than 200 fails with the path and the full envelope in the message.
                assertEquals(path + " " + env, 200, env.get("code").getAsInt());
                return env;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void tapId(Activity activity, int id) {
        // Idling the main looper runs what the click posted before the caller goes on.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

}
