/*
 * Drives the merchant publishing screens end to end under Robolectric against the stub server.
 * Each test logs a merchant in, opens a publish form from the home grid, fills its fields and
 * answers each image-pick request with a generated PNG. It then taps publish and reads the result
 * back through the server's own listing and info endpoints. After every click and pick the main
 * looper is idled so the form's posted work runs. Case rows are reached only after the
 * RecyclerView has laid them out.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.shops.SendFitmentActivity;
import com.talmevan.sharedecorations.activity.shops.SendMaterialActivity;
import com.talmevan.sharedecorations.activity.shops.SendStyleActivity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant publishes a decoration worker, a material and a designer from the shop home grid. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * Holds the generated PNGs; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void publishesAWorkerWithACase() throws IOException {
        // An authenticated merchant, so the server accepts the release and the flow reaches the
        // success text.
        Activity a = open(merchant("13700000001", true), "发布装修工");
        assertTrue(a instanceof SendFitmentActivity);
        type(a, R.id.et_name, "陈师傅");
        type(a, R.id.et_xxdz, "十年水电经验");
        type(a, R.id.et_cljg, "350");
        type(a, R.id.et_gzlx, "油漆工");
        File head = image("head");
        // Tapping the avatar starts a content request for a result, which pick answers with the
        // head file.
        click(a.findViewById(R.id.iv_head));
        pick(a, head);
        fillCase(a, 0, "滨湖新居", "全屋水电改造");

        Screen.tap(a, "发布");
        Screen.waitFor(() -> Screen.text(a).contains("提交成功"));
        Screen.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the worker back from the server rather than from the screen, so the assertions
        // check what was actually stored.
        JsonObject d = listing("decorator", "v2_merchant/myDecorator", "decoratorList");
        assertEquals("陈师傅", d.get("decoratorName").getAsString());
        assertEquals("350", d.get("constructPrice").getAsString());
        assertEquals("油漆工", d.get("workType").getAsString());
        // Also checks the public search: the city and work-type values are URL-encoded through
        // AppFlow.enc, and the new worker must appear in the first page.
        assertTrue(AppFlow.call("GET", "v2_index/findDecorator?pageNum=1&city=" + AppFlow.enc("合肥") + "&workType=" + AppFlow.enc("油漆工")).contains("陈师傅"));
        JsonObject c = d.getAsJsonArray("caseList").get(0).getAsJsonObject();
        assertEquals("滨湖新居", c.get("caseName").getAsString());
        // Two display images, matching the two files fillCase picks for the case grid.
        assertEquals(2, c.getAsJsonArray("displayImage").size());
        // Compares byte counts to show the avatar was uploaded whole and is served back at the
        // stored path.
        assertEquals(head.length(), served(d.get("decoratorHeader").getAsString()));
    }

    @Test
    public void publishesAMaterialInAPickedCategory() throws IOException {
        Activity a = open(merchant("13700000002", true), "发布装修材料");
        assertTrue(a instanceof SendMaterialActivity);
        click(a.findViewById(R.id.tv_select_type));
        ((WheelView) a.findViewById(R.id.options2)).setCurrentItem(2);
        Screen.tap(a, "确定");
        assertEquals("电线电缆", ((TextView) a.findViewById(R.id.tv_select_type)).getText().toString());
        type(a, R.id.et_name, "阻燃电线");
        type(a, R.id.et_cljg, "199");
        click(a.findViewById(R.id.iv_head));
        pick(a, image("thumb"));
        click(a.findViewById(R.id.iv_clxq));
        pick(a, image("detail"));
        // Tile 0 of each picture grid is the add tile; the first grid takes two images in one
        // pick, the second takes one.
        click(tile(a.findViewById(R.id.rv_list), 0));
        pick(a, image("show1"), image("show2"));
        click(tile(a.findViewById(R.id.rv_list2), 0));
        pick(a, image("diagram"));

        Screen.tap(a, "发布");
        Screen.waitFor(() -> Screen.text(a).contains("提交成功"));
        JsonObject m = listing("material", "v2_merchant/myMaterial", "materialList");
        assertEquals("阻燃电线", m.get("materialName").getAsString());
        assertEquals(103, m.get("classifyId").getAsInt());
        assertEquals(2, m.getAsJsonArray("displayImage").size());
        assertTrue(m.get("diagram").getAsString().startsWith("/upload/"));
    }

    @Test
    public void publishesADesignerWithTagsAndACase() throws IOException {
        Activity a = open(merchant("13700000003", true), "发布设计师");
        assertTrue(a instanceof SendStyleActivity);
        type(a, R.id.et_name, "林设计");
        type(a, R.id.et_sjfg, "北欧");
        type(a, R.id.et_sjjg, "150");
        click(a.findViewById(R.id.iv_head));
        pick(a, image("face"));
        // For each tag, the add button opens a dialog; its first EditText takes the tag and its
        // confirm text commits it.
        for (String tag : new String[]{"简约", "原木"}) {
            Screen.tap(a, "添加标签");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) first(dialog.getWindow().getDecorView(), EditText.class, null)).setText(tag);
            click(first(dialog.getWindow().getDecorView(), TextView.class, "确定"));
        }
        assertTrue(Screen.text(a).contains("原木"));
        fillCase(a, 0, "湖景样板间", "北欧风");
        click(a.findViewById(R.id.ll_add));
        fillCase(a, 1, "江景复式", "轻奢大理石");
        // Edits row 0's intro after row 1 was added, so the stored caseIntro checks that earlier
        // rows keep later edits.
        type((EditText) caseRow(a, 0).findViewById(R.id.et_al_sm), "北欧原木风");

        // Only the first release fails: the error toast shows and the form stays filled, so the
        // second tap sends the same data and succeeds.
        StubServer.failNext("v2_merchant/releaseDesigner");
        Screen.tap(a, "发布");
        Screen.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(a, "发布");
        Screen.waitFor(() -> Screen.text(a).contains("提交成功"));
        JsonObject d = listing("designer", "v2_merchant/myDesigner", "designerList");
        assertEquals("林设计", d.get("designerName").getAsString());
        // the second send's own uploads: each send stores the same files, the avatar first
        List<String> stored = AppFlow.uploads();
        // If each send stores n files, the list holds 2n entries and index n is the second send's
        // first upload; for example 2 × 7 = 14 gives index 7.
        assertEquals(stored.get(stored.size() / 2), d.get("designerHeader").getAsString());
        // Tags are stored in the order they were added.
        assertEquals("[\"简约\",\"原木\"]", d.get("designerLableList").toString());
        JsonArray cases = d.getAsJsonArray("caseList");
        assertEquals("湖景样板间", cases.get(0).getAsJsonObject().get("caseName").getAsString());
        assertEquals("北欧原木风", cases.get(0).getAsJsonObject().get("caseIntro").getAsString());
        assertEquals("轻奢大理石", cases.get(1).getAsJsonObject().get("caseIntro").getAsString());
    }

    @Test
    public void emptyFormsAskForTheMissingPartAndTheServerRefusesTheUnauthenticated() throws IOException {
        // Not authenticated, so the server side refuses once the client checks pass.
        MainActivity main = merchant("13700000004", false);
        Activity worker = open(main, "发布装修工");
        Screen.tap(worker, "发布");
        // The client checks run in order: first the name, then the case content, and only then the
        // request to the server.
        Screen.waitFor(() -> "请输入装修工姓名".equals(ShadowToast.getTextOfLatestToast()));
        type(worker, R.id.et_name, "吴师傅");
        type(worker, R.id.et_xxdz, "木工");
        type(worker, R.id.et_cljg, "300");
        click(worker.findViewById(R.id.iv_head));
        pick(worker, image("h"));
        Screen.tap(worker, "发布");
        Screen.waitFor(() -> "请完善装修工案例内容".equals(ShadowToast.getTextOfLatestToast()));
        fillCase(worker, 0, "老宅", "木作翻新");
        Screen.tap(worker, "发布");
        Screen.waitFor(() -> "请先完成装修工认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screen.text(worker).contains("吴师傅"));   // the form stays for another try

        // The material and designer forms are opened empty from the same main screen, and each one
        // asks for its name first.
        Screen.tap(open(main, "发布装修材料"), "发布");
        Screen.waitFor(() -> "请输入材料名称".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(open(main, "发布设计师"), "发布");
        Screen.waitFor(() -> "请输入设计师姓名".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A merchant logged in as 商家; authenticated: the server approved all three of his authentications. */
    private static MainActivity merchant(String phone, boolean authenticated) {
        // phone.substring(7) keeps the last four digits of an 11-digit number, so "13700000001"
        // registers as 商户0001.
        AppFlow.register(phone, "商户" + phone.substring(7));
        MainActivity main = (MainActivity) AppFlow.next(AppFlow.typeLogin("商家", phone));
        if (authenticated) {
            String uid = SpDataUtils.getUserId();
            // Approves the designer, decorator and material authentications straight through the
            // server, for the logged-in user id that SpDataUtils stores.
            AppFlow.call("POST", "v2_merchant/authDesigner?userId=" + uid + "&cardFront=/upload/f.png&cardBack=/upload/b.png");
            AppFlow.call("POST", "v2_merchant/authDecorator?userId=" + uid + "&work_type=wood&cardFront=/upload/f.png&cardBack=/upload/b.png");
            AppFlow.call("POST", "v2_merchant/authMaterial?userId=" + uid + "&merchantName=shop&businessLicense=/upload/l.png");
        }
        return main;
    }

    private static Activity open(MainActivity main, String gridItem) {
        View v = Screen.find(main, gridItem);
        // The grid item's text has no listener of its own, so the walk climbs parents until it
        // reaches the clickable cell.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
        return AppFlow.next(main);
    }

    /** Fills a case row: name, intro, a cover and two display pictures. */
    private void fillCase(Activity a, int at, String name, String intro) throws IOException {
        View row = caseRow(a, at);
        type((EditText) row.findViewById(R.id.et_al_title), name);
        type((EditText) row.findViewById(R.id.et_al_sm), intro);
        click(row.findViewById(R.id.iv_head));
        pick(a, image("cover"));
        // The row is looked up again after the cover pick, since the list may have re-laid out and
        // rebound its views.
        click(tile(caseRow(a, at).findViewById(R.id.rl_select_pic), 0));
        pick(a, image("show1"), image("show2"));
    }

    /** The case row at this position, once the list has laid out. */
    private static View caseRow(Activity a, int at) {
        // Lets the list lay out for up to a second; before layout,
        // findViewHolderForAdapterPosition has no holder for the row.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ((RecyclerView) a.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(at).itemView;
    }

    private static View tile(RecyclerView grid, int i) {
        // Child i of the grid is a tile layout; its R.id.content view is the part that is clicked.
        return grid.getChildAt(i).findViewById(R.id.content);
    }

    /** Answers the picker's ACTION_GET_CONTENT request with these files, as the system picker would. */
    private static void pick(Activity a, File... files) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // Fails the test if the last started request was not a content pick.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent data = new Intent();
        // The first file always goes in the data URI. With more than one file, a ClipData also
        // carries all of them, the first included, as a multi-select picker returns.
        data.setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data.setClipData(clip);
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Runs the result handling posted to the main looper, so the picked image is in the form
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    private File image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // The coloured pixel's x position is the name's length, so images made from names of
        // different lengths differ in content.
        img.setRGB(name.length(), 3, 0x12B37D);
        // nanoTime keeps file names unique when the same name is used again, since
        // TemporaryFolder.newFile refuses an existing file.
        File f = tmp.newFile(name + System.nanoTime() + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The one listing of this kind the logged-in merchant has, read in full from the server. */
    private static JsonObject listing(String kind, String minePath, String key) {
        // Lists this merchant's approved listings (auditStatus=2), first page, and takes the id of
        // the first entry.
        String mine = AppFlow.call("GET", minePath + "?userId=" + SpDataUtils.getUserId() + "&auditStatus=2&pageNum=1");
        int id = JsonParser.parseString(mine).getAsJsonObject().getAsJsonObject("data").getAsJsonArray(key)
                .get(0).getAsJsonObject().get("id").getAsInt();
        // The info path is built from kind: "decorator" with id 7 gives
        // v2_index/decoratorInfo?decoratorId=7, whose data.decorator object is returned.
        String info = AppFlow.call("GET", "v2_index/" + kind + "Info?" + kind + "Id=" + id);
        return JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("data").getAsJsonObject(kind);
    }

    /** The size of the file the file host serves under this path. */
    private static long served(String path) throws IOException {
        // Reads the file from the local file host one byte at a time and counts the bytes.
        try (InputStream in = new URL("http://127.0.0.1:8092" + path).openStream()) {
            long n = 0;
            while (in.read() >= 0) {
                n++;
            }
            return n;
        }
    }

    private static void type(Activity a, int id, String text) {
        type((EditText) a.findViewById(id), text);
    }

    /** As a user types: the field takes the focus first. */
    private static void type(EditText field, String text) {
        // Focus first, so focus-driven listeners run as they would when a user types.
        field.requestFocus();
        field.setText(text);
    }

    private static void click(View v) {
        v.performClick();
        // Runs what the click posted, such as a started activity or a shown dialog.
        ShadowLooper.idleMainLooper();
    }

    private static View first(View v, Class<? extends TextView> type, String words) {
        // Depth-first, parent before children; a null words matches any text of the given type.
        // Returns null when nothing matches.
        if (type.isInstance(v) && (words == null || words.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type, words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
