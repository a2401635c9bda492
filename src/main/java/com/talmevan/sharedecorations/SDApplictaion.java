/*
 * Application subclass that, after the parent's setup, publishes itself and its application
 * context through static fields and initialises SPUtil with itself.
 */
package com.talmevan.sharedecorations;

import android.content.Context;

import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.easeui.utils.SPUtil;

public class SDApplictaion extends DemoApplication {
    public static SDApplictaion baseApp;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        SPUtil.init(this);
        mContext = getApplicationContext();
    }

}
