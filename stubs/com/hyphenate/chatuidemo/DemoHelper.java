/* Stand-in for the Hyphenate demo module (chatuidemo): DemoHelper, the app-wide chat helper (only the members the app calls). */
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMClient;

public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Called once from DemoApplication.onCreate: starts the in-process chat service empty. */
    public void init(Context context) {
        currentUserName = null;
        EMClient.getInstance().init(context);
    }

    /** Remembers the chat id that is about to log in. */
    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
