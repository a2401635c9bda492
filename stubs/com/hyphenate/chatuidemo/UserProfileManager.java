/* Stand-in for the Hyphenate demo module (chatuidemo): the user profile manager that DemoHelper hands out. */
package com.hyphenate.chatuidemo;

public class UserProfileManager {

    UserProfileManager() {
    }

    /**
     * The demo fetched the current user's profile from its own profile server. There is none here: the app keeps
     * nicknames and head images on its own backend and passes them to ChatFragment, so there is nothing to fetch.
     */
    public void asyncGetCurrentUserInfo() {
    }
}
