/* Stand-in for the Hyphenate demo module (chatuidemo): DemoApplication, the Application the app's SDApplictaion extends.
   Nothing native is loaded; it only starts the in-process chat stand-in. */
package com.hyphenate.chatuidemo;

import android.app.Application;

public class DemoApplication extends Application {

    /** The current user's nickname for push notices; empty until someone sets it. */
    public static String currentUserNick = "";

    @Override
    public void onCreate() {
        super.onCreate();
        DemoHelper.getInstance().init(this);
    }
}
