package com.talmevan.sharedecorations.adpater;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat conversation rows: the peer's head image and name, the last message, its time and the
 * unread count. The peer's name and image come from the profile that the chat screen puts on each
 * message ("sendNickName"/"sendUserImage" on his messages, "receiveNickName"/"receiveUserImage"
 * on mine); without one the chat id is shown.
 */
public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ConversationAdapter(@Nullable List<EMConversation> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        helper.setText(R.id.m_name_tv, peerName(item));

        EMMessage last = item.getLastMessage();
        // A conversation with no last message shows an empty text and time.
        helper.setText(R.id.m_content_tv, last == null ? "" : messageText(last));
        helper.setText(R.id.m_time_tv, last == null ? "" : formatTime(last.getMsgTime()));

        TextView unreadTv = helper.getView(R.id.m_unread_tv);
        int unread = item.getUnreadMsgCount();
        if (unread > 0) {
            unreadTv.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 unread shows "99+".
            unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            unreadTv.setVisibility(View.GONE);
        }

        ImageView headIv = helper.getView(R.id.m_head_iv);
        String image = peerImage(item);
        if (TextUtils.isEmpty(image)) {
            headIv.setImageResource(R.drawable.shape_avatar_default);
        } else {
            // Paths starting with "http" are used as they are; others are taken as relative to
            // FILE_HOST.
            GlideUtils.setCirclePicture(mContext, headIv, image.startsWith("http") ? image : AppSettings.FILE_HOST + image);
        }
    }

    /**
     * The name the peer goes by, newest message first; his chat id when no message names him.
     */
    public static String peerName(EMConversation conversation) {
        String name = peerAttribute(conversation, "sendNickName", "receiveNickName");
        return TextUtils.isEmpty(name) ? conversation.conversationId() : name;
    }

    /**
     * The peer's head image path, or null when no message carries one.
     */
    public static String peerImage(EMConversation conversation) {
        return peerAttribute(conversation, "sendUserImage", "receiveUserImage");
    }

    /**
     * Reads fromPeerKey off the peer's messages and toPeerKey off mine, newest first.
     */
    private static String peerAttribute(EMConversation conversation, String fromPeerKey, String toPeerKey) {
        String peer = conversation.conversationId();
        List<EMMessage> messages = conversation.getAllMessages();
        // The walk runs from the end of the list so the newest message that names the peer wins.
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage message = messages.get(i);
            String key = peer.equals(message.getFrom()) ? fromPeerKey : toPeerKey;
            // Missing or empty values are skipped, so an older message can still supply the name
            // or image.
            String value = message.getStringAttribute(key, null);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    private static String messageText(EMMessage message) {
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) body).getMessage();
        }
        // Anything other than text shows a fixed placeholder.
        return "[消息]";
    }

    /**
     * Today's messages show the time only, older ones the date as well.
     */
    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both year and day of year must match, so the same date a year ago is not treated as
        // today.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        String pattern = today ? "HH:mm" : "yyyy-MM-dd HH:mm";
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe and
        // none is shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
