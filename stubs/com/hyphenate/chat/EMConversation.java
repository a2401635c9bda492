/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMConversation, the current user's one-to-one chat with one peer. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final ChatStore store;
    private final String owner;
    private final String peer;

    EMConversation(ChatStore store, String owner, String peer) {
        this.store = store;
        this.owner = owner;
        this.peer = peer;
    }

    /** The peer's chat id (his hxName). */
    public String conversationId() {
        return peer;
    }

    /** The newest message, or null when there is none. */
    public EMMessage getLastMessage() {
        synchronized (store) {
            List<EMMessage> messages = store.messagesOf(owner, peer);
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** All messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        synchronized (store) {
            return new ArrayList<>(store.messagesOf(owner, peer));
        }
    }

    public int getUnreadMsgCount() {
        synchronized (store) {
            int count = 0;
            for (EMMessage message : store.messagesOf(owner, peer)) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (store) {
            for (EMMessage message : store.messagesOf(owner, peer)) {
                message.setUnread(false);
            }
        }
    }
}
