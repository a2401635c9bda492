package com.talmevan.baselib.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar icon colour: light mode means dark icons and text on a light status bar.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 状态栏亮色模式，图标和文字为深色；API 23 以下系统不支持，什么也不做
     */
    public static void setStatusBarLightMode(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        // ORs into the current flags, so flags set elsewhere stay set.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
