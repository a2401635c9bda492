/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMGroupManager; the app chats one to one only, so there are no groups. */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** No groups exist, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
