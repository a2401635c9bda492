package com.talmevan.sharedecorations.activity.chat;

/**
 * 商铺消息 tab: a merchant's messages are the same entries and chat conversations as a user's,
 * read for whoever is logged in.
 */
public class ShopsConversationListFragment extends ConversationListFragment {
}
