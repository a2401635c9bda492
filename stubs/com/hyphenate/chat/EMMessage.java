/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMMessage, a one-to-one text message with string attributes. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    private final String msgId;
    private String from;
    private String to;
    private long msgTime;
    private EMMessageBody body;
    private boolean unread;
    private final Map<String, String> attributes = new HashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(String msgId) {
        this.msgId = msgId;
    }

    /**
     * A text message from the current chat user to username; it is stored only once
     * chatManager().sendMessage(message) has sent it.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString());
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.msgTime = System.currentTimeMillis();
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** Milliseconds since the epoch at which the message was sent. */
    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** True for a received message that its conversation has not marked as read yet. */
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** Extra data carried with the message to the receiver, e.g. the sender's nickname. */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    /** Told by sendMessage whether the message went out. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    void setFrom(String from) {
        this.from = from;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The receiver's own copy: same id, content, time and attributes, but its own read state. */
    EMMessage copy() {
        EMMessage copy = new EMMessage(msgId);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }
}
