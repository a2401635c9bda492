/* Stand-in for the Hyphenate demo module (chatuidemo): ui.ChatFragment, the one-to-one chat screen (EaseUI's chat fragment).
   Shows one conversation of the in-process chat stand-in and sends text; views are built in code. */
package com.hyphenate.chatuidemo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Arguments: userId (the peer's chat id), userName (title), sendNickName / nickname, sendUserImage, sendLabel
 * (the current user), receiveNickName, receiveUserImage, receiveLabel (the peer). Every sent message carries the
 * six send and receive values as string attributes under the same keys, so a conversation list can name the peer.
 */
public class ChatFragment extends Fragment {

    private static final String[] PROFILE_KEYS = {
            "sendNickName", "sendUserImage", "sendLabel", "receiveNickName", "receiveUserImage", "receiveLabel"
    };

    private final List<EMMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    private Bundle args;
    private String toChatUsername;
    private MessageAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private EditText inputView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // Title bar: back, then the peer's name at the top left.
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        TextView backView = new TextView(context);
        backView.setText("‹");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        backView.setTextColor(Color.parseColor("#333333"));
        backView.setPadding(dp(14), 0, dp(14), 0);
        backView.setGravity(Gravity.CENTER);
        backView.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        titleBar.addView(backView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView titleView = new TextView(context);
        titleView.setText(firstNonEmpty(args.getString("userName"), args.getString("receiveNickName"), toChatUsername, "聊天"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // The messages, oldest at the top; a hint stands in for an empty list.
        FrameLayout listFrame = new FrameLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setPadding(0, dp(6), 0, dp(6));
        listView.setClipToPadding(false);
        listFrame.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        listFrame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Input bar: text field and 发送.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        inputView = new EditText(context);
        inputView.setHint("请输入消息");
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputView.setMaxLines(4);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendTextMessage());
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = dp(8);
        inputBar.addView(sendButton, sendParams);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages that arrive while this screen is open show up only on the next resume or after
        // a send in this stub, unlike EaseUI's chat fragment, which registers a message listener
        // in onResume and refreshes as each message comes in.
        refresh();
    }

    /** Reloads the conversation, marks it read and scrolls to the newest message. */
    private void refresh() {
        if (listView == null) {
            return;
        }
        messages.clear();
        if (TextUtils.isEmpty(toChatUsername)) {
            emptyView.setText("暂无聊天人信息");
        } else if (EMClient.getInstance().getCurrentUser() == null) {
            emptyView.setText("聊天服务未登录，请重新登录");
        } else {
            emptyView.setText("暂无聊天记录，打个招呼吧");
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
            if (conversation != null) {
                conversation.markAllMessagesAsRead();
                // The whole conversation is loaded at once in this stub, unlike EaseUI's chat
                // fragment, which loads messages a page at a time and fetches older ones on
                // pull-down.
                messages.addAll(conversation.getAllMessages());
            }
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    private void sendTextMessage() {
        if (TextUtils.isEmpty(toChatUsername)) {
            toast("暂无聊天人信息");
            return;
        }
        String text = inputView.getText().toString().trim();
        if (text.isEmpty()) {
            toast("请输入消息内容");
            return;
        }
        // Only one-to-one text messages can be sent in this stub, unlike EaseUI's chat fragment,
        // which also handles group chats and whose input menu also sends voice, pictures and
        // location.
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        for (String key : PROFILE_KEYS) {
            String value = key.equals("sendNickName") ? myName() : args.getString(key);
            if (!TextUtils.isEmpty(value)) {
                message.setAttribute(key, value);
            }
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                onMainThread(() -> {
                    if (inputView != null) {
                        inputView.setText("");
                    }
                    refresh();
                });
            }

            @Override
            public void onError(int code, String error) {
                onMainThread(() -> toast("发送失败：" + error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private String myName() {
        return firstNonEmpty(args.getString("sendNickName"), args.getString("nickname"),
                EMClient.getInstance().getCurrentUserNick(), EMClient.getInstance().getCurrentUser(), "我");
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void toast(String text) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /** One row per message: sender name, label and time above a bubble; the current user's on the right. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row;
            TextView infoView;
            TextView textView;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                infoView = (TextView) row.getChildAt(0);
                textView = (TextView) row.getChildAt(1);
            } else {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(dp(12), dp(6), dp(12), dp(6));
                infoView = new TextView(context);
                infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                infoView.setTextColor(Color.parseColor("#999999"));
                row.addView(infoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setPadding(dp(12), dp(8), dp(12), dp(8));
                textView.setMaxWidth(dp(260));
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.topMargin = dp(4);
                row.addView(textView, textParams);
            }

            EMMessage message = getItem(position);
            boolean mine = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            String name;
            String label;
            if (mine) {
                name = myName();
                label = args.getString("sendLabel");
            } else {
                name = firstNonEmpty(args.getString("receiveNickName"), message.getStringAttribute("sendNickName", null),
                        args.getString("userName"), message.getFrom());
                label = firstNonEmpty(args.getString("receiveLabel"), message.getStringAttribute("sendLabel", null));
            }
            StringBuilder info = new StringBuilder(name);
            if (!TextUtils.isEmpty(label)) {
                info.append(" · ").append(label);
            }
            info.append("  ").append(timeFormat.format(new Date(message.getMsgTime())));
            infoView.setText(info);

            EMMessageBody body = message.getBody();
            textView.setText(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "");
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(6));
            bubble.setColor(mine ? Color.parseColor("#3F9CFF") : Color.WHITE);
            textView.setBackground(bubble);
            textView.setTextColor(mine ? Color.WHITE : Color.parseColor("#333333"));
            row.setGravity(mine ? Gravity.END : Gravity.START);
            return row;
        }
    }
}
