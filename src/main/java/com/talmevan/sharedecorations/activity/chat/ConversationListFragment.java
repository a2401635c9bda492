package com.talmevan.sharedecorations.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.ConversationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab: the praise, comment and system notice entries, then the logged-in user's chat
 * conversations (newest first). A row opens the chat with that person. The list is read again
 * whenever the tab is shown or the screen comes back, so new messages appear.
 */
public class ConversationListFragment extends Fragment {

    private SwipeRefreshLayout swipeConversation;
    private TextView emptyTv;
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        view.findViewById(R.id.ll_praise).setOnClickListener(v -> openNotice("praise"));
        view.findViewById(R.id.ll_comment).setOnClickListener(v -> openNotice("comment"));
        view.findViewById(R.id.ll_system_notice).setOnClickListener(v -> openNotice("system_notice"));

        emptyTv = view.findViewById(R.id.m_empty_tv);
        swipeConversation = view.findViewById(R.id.swipe_conversation);
        swipeConversation.setOnRefreshListener(this::refresh);

        RecyclerView conversationRv = view.findViewById(R.id.m_conversation_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        conversationRv.setLayoutManager(linearLayoutManager);
        adapter = new ConversationAdapter(conversations);
        conversationRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> openChat(conversations.get(position)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Reads the conversations again from the chat client.
     */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        swipeConversation.setRefreshing(false);
    }

    private void openNotice(String from) {
        Intent intent = new Intent(getActivity(), NoticeActivity.class);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    private void openChat(EMConversation conversation) {
        Intent intent = new Intent(getActivity(), FragmentToChatActivity.class);
        // The peer's chat id: four letters, then his user id.
        intent.putExtra("userId", conversation.conversationId());
        intent.putExtra("userName", ConversationAdapter.peerName(conversation));
        intent.putExtra("receiveUserImage", ConversationAdapter.peerImage(conversation));
        startActivity(intent);
    }
}
