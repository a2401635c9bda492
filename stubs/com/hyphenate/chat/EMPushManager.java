/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMPushManager, only the nickname shown in push notices. */
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {

    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Keeps a non-empty nickname for the logged-in user; false when nobody is logged in or the nickname is empty. */
    public boolean updatePushNickname(String nickname) {
        if (client.getCurrentUser() == null || TextUtils.isEmpty(nickname)) {
            return false;
        }
        client.updateCurrentUserNick(nickname);
        return true;
    }
}
