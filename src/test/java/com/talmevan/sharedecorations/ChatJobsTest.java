/*
 * Robolectric tests for the chat screens against the stub server. chatWith builds ChatActivity
 * with the intent a detail screen would send: the peer as JSON in "content", a name, and a role in
 * "identify". send types into the screen's only EditText, taps "发送", and expects the field to be
 * cleared. Some tests then log in as the peer through AppFlow.typeLogin and check the messages
 * tab. Others build FragmentToChatActivity or ShopsChatActivity directly, or use a peer with no
 * chat account to check the toast shown instead of sending.
 */
package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.activity.chat.FragmentToChatActivity;
import com.talmevan.sharedecorations.activity.chat.ShopsChatActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chatting: from a detail screen, from the messages tab, and a merchant with a demand's poster. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Starts the stub server and resets it before each test.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void chatWithDesignerReachesReceiversMessagesTab() {
        // The registered user's JSON supplies hxName and headImage to chatWith.
        JsonObject designer = AppFlow.register("13800000012", "王设计");
        AppFlow.loggedIn("13800000011", "张三");
        Activity chat = chatWith(designer, "王设计", "设计师");
        assertTrue(Screen.text(chat).contains("王设计"));
        send(chat, "你好，想做个新中式");
        assertTrue(Screen.text(chat), Screen.text(chat).contains("你好，想做个新中式"));

        // Logging in as the designer with the "个人" type switches the app to the receiver's side.
        MainActivity theirs = (MainActivity) AppFlow.next(AppFlow.typeLogin("个人", "13800000012"));
        Screen.tap(theirs, "消息");
        String text = Screen.text(theirs);
        // The receiver's messages tab must list the sender and the text, and must not show the
        // empty placeholder.
        assertTrue(text, text.contains("张三") && text.contains("你好，想做个新中式") && !text.contains("暂无聊天消息"));
    }

    @Test
    public void conversationRowOpensChatAndReplies() {
        JsonObject worker = AppFlow.register("13800000022", "李工");
        int me = AppFlow.register("13800000021", "赵六").get("id").getAsInt();
        // Gives the sender a nickname and head image, so the receiver's chat screen has a picture
        // to fetch.
        AppFlow.call("POST", "v2_user/personal?id=" + me + "&nickname=" + AppFlow.enc("赵六") + "&headImage=/upload/head.png");
        AppFlow.loggedIn("13800000021", "赵六");
        send(chatWith(worker, "李工", "装修工"), "明天能来量房吗");

        MainActivity theirs = (MainActivity) AppFlow.next(AppFlow.typeLogin("个人", "13800000022"));
        Screen.tap(theirs, "消息");
        RecyclerView rows = theirs.findViewById(R.id.m_conversation_rv);
        // The only conversation is the one just sent, at row 0.
        rows.getChildAt(0).performClick();
        Activity chat = AppFlow.next(theirs);
        assertEquals(FragmentToChatActivity.class, chat.getClass());
        // The chat screen first looks up the peer with getUserById. The image then lands in the
        // fragment's arguments, so the test polls the same Bundle until it holds the head image
        // path.
        Screen.waitFor(() -> StubServer.log().toString().contains("v2_user/getUserById"));
        Bundle args = ((FragmentActivity) chat).getSupportFragmentManager().findFragmentById(R.id.container).getArguments();
        Screen.waitFor(() -> "/upload/head.png".equals(args.getString("receiveUserImage")));
        assertTrue(Screen.text(chat), Screen.text(chat).contains("明天能来量房吗"));
        send(chat, "可以，上午十点");
        assertTrue(Screen.text(chat).contains("可以，上午十点"));
    }

    @Test
    public void merchantChatsWithDemandPoster() throws Exception {
        JsonObject poster = AppFlow.register("13800000032", "孙七");
        // The demand is posted under the poster's id, which ShopsChatActivity must resolve to the
        // name "孙七".
        HomeJobsTest.post("v2_user/releaseDemand", JsonParser.parseString("{\"userId\":" + poster.get("id") + ",\"title\":\"旧房翻新\",\"address\":\"合肥蜀山区\","
                + "\"content\":\"两室一厅翻新\",\"demandImage\":[\"/upload/a.jpg\"]}").getAsJsonObject());
        AppFlow.loggedIn("商家", "13800000031", "周商家");
        // The merchant's first demand on page 1 is passed unchanged as the "content" extra, as the
        // merchant's demand list would pass it.
        JsonObject demand = JsonParser.parseString(AppFlow.call("GET", "v1_merchant/userDemand?pageNum=1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("demandList").get(0).getAsJsonObject();
        Intent intent = new Intent().putExtra("content", demand.toString());
        Activity chat = Robolectric.buildActivity(ShopsChatActivity.class, intent).setup().get();
        assertTrue(Screen.text(chat), Screen.text(chat).contains("孙七"));
        send(chat, "您好，我们可以承接");
        assertTrue(Screen.text(chat).contains("您好，我们可以承接"));
    }

    @Test
    public void peerWithoutChatAccountCannotBeWritten() {
        AppFlow.loggedIn("13800000041", "吴一");
        // An empty JsonObject makes peer.get return null for both keys, so hxName and headImage
        // are stored as JSON null.
        Activity chat = chatWith(new JsonObject(), "没账号的设计师", "设计师");
        Screen.waitFor(() -> "暂无聊天人信息".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast, so the next wait proves the send attempt toasted again.
        ShadowToast.reset();
        ((EditText) MineJobsTest.findIn(chat.getWindow().getDecorView(), EditText.class)).setText("在吗");
        Screen.tap(chat, "发送");
        Screen.waitFor(() -> "暂无聊天人信息".equals(ShadowToast.getTextOfLatestToast()));
        // No conversation may be created for a peer without a chat account.
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());

        // Given only a user name and no id, FragmentToChatActivity still shows that name.
        Activity noId = Robolectric.buildActivity(FragmentToChatActivity.class, new Intent().putExtra("userName", "没账号的设计师")).setup().get();
        assertTrue(Screen.text(noId), Screen.text(noId).contains("没账号的设计师"));
    }

    /** Opens the chat as the detail screens do: the peer's user as JSON, his name and his role. */
    private static Activity chatWith(JsonObject peer, String name, String identify) {
        // Copies only hxName and headImage from the peer; the nickname is always the given name.
        JsonObject user = new JsonObject();
        user.add("hxName", peer.get("hxName"));
        user.addProperty("nickname", name);
        user.add("headImage", peer.get("headImage"));
        Intent intent = new Intent().putExtra("content", user.toString()).putExtra("name", name).putExtra("identify", identify);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(Activity chat, String words) {
        EditText input = (EditText) MineJobsTest.findIn(chat.getWindow().getDecorView(), EditText.class);
        input.setText(words);
        Screen.tap(chat, "发送");
        // A cleared field shows the send went through.
        assertEquals("", input.getText().toString());
    }
}
