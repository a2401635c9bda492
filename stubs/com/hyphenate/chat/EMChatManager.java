/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMChatManager, the current user's conversations and sending text messages. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Conversations live in memory already, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * Every conversation of the current user that holds a message, keyed by the peer's id, newest last message
     * first; empty when nobody is logged in.
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        String owner = client.getCurrentUser();
        if (owner == null) {
            return result;
        }
        ChatStore store = client.store();
        final Map<String, Long> lastTimes = new LinkedHashMap<>();
        List<String> peers = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<String, List<EMMessage>> entry : store.conversationsOf(owner).entrySet()) {
                List<EMMessage> messages = entry.getValue();
                lastTimes.put(entry.getKey(), messages.get(messages.size() - 1).getMsgTime());
                peers.add(entry.getKey());
            }
        }
        Collections.sort(peers, (a, b) -> Long.compare(lastTimes.get(b), lastTimes.get(a)));
        for (String peer : peers) {
            result.put(peer, new EMConversation(store, owner, peer));
        }
        return result;
    }

    /** The current user's conversation with username, or null when they have no message yet or nobody is logged in. */
    public EMConversation getConversation(String username) {
        String owner = client.getCurrentUser();
        if (owner == null || username == null) {
            return null;
        }
        ChatStore store = client.store();
        synchronized (store) {
            if (!store.conversationsOf(owner).containsKey(username)) {
                return null;
            }
        }
        return new EMConversation(store, owner, username);
    }

    /**
     * Sends as the current user and stores the message in both users' conversations; the message's status
     * callback, if set, hears the outcome right away.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String me = client.getCurrentUser();
        if (me == null) {
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "未登录聊天服务器");
            }
            return;
        }
        EMMessageBody body = message.getBody();
        if (TextUtils.isEmpty(message.getTo()) || !(body instanceof EMTextMessageBody)
                || TextUtils.isEmpty(((EMTextMessageBody) body).getMessage())) {
            if (callback != null) {
                callback.onError(EMError.MESSAGE_INVALID, "消息无效");
            }
            return;
        }
        message.setFrom(me);
        message.setMsgTime(System.currentTimeMillis());
        client.store().deliver(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
