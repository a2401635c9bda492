/* Stand-in for the Hyphenate chat server, which can't be reached here: the accounts and every user's conversations,
   kept in memory in this process (not a class of the real SDK; EMClient and EMChatManager use it). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatStore {

    /** Account name -> password. */
    private final Map<String, String> accounts = new HashMap<>();
    /** Owner -> peer -> that owner's copies of the messages with the peer, oldest first. */
    private final Map<String, Map<String, List<EMMessage>>> conversations = new HashMap<>();

    synchronized boolean hasAccount(String username) {
        return accounts.containsKey(username);
    }

    synchronized String passwordOf(String username) {
        return accounts.get(username);
    }

    synchronized void addAccount(String username, String password) {
        accounts.put(username, password);
    }

    /**
     * Stores the sender's copy (already read) and, unless someone writes to himself, an unread copy for the
     * receiver; the receiver needs no account yet and finds it once he logs in.
     */
    synchronized void deliver(EMMessage message) {
        message.setUnread(false);
        messagesOf(message.getFrom(), message.getTo()).add(message);
        if (!message.getTo().equals(message.getFrom())) {
            EMMessage copy = message.copy();
            copy.setUnread(true);
            messagesOf(message.getTo(), message.getFrom()).add(copy);
        }
    }

    /** The owner's conversations that hold at least one message, keyed by peer. */
    synchronized Map<String, List<EMMessage>> conversationsOf(String owner) {
        Map<String, List<EMMessage>> result = new LinkedHashMap<>();
        Map<String, List<EMMessage>> byPeer = conversations.get(owner);
        if (byPeer != null) {
            for (Map.Entry<String, List<EMMessage>> entry : byPeer.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /** The live list of the owner's messages with the peer (empty when there are none); callers lock this store. */
    synchronized List<EMMessage> messagesOf(String owner, String peer) {
        Map<String, List<EMMessage>> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            conversations.put(owner, byPeer);
        }
        List<EMMessage> messages = byPeer.get(peer);
        if (messages == null) {
            messages = new ArrayList<>();
            byPeer.put(peer, messages);
        }
        return messages;
    }
}
