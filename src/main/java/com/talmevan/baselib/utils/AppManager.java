package com.talmevan.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so that logging out or leaving the app can close them all
 * at once. Both base activities add the same instance, so adding is idempotent.
 */
public class AppManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile AppManager instance;

    /**
     * Guarded by this; every access runs in a synchronized method or block.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈；已在堆栈中的不再重复添加
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null || activityStack.contains(activity)) {
            return;
        }
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity；不在堆栈中时什么也不做
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removes one occurrence. addActivity refuses duplicates, so that is the only one.
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        List<Activity> activities;
        synchronized (this) {
            // Copied first: finish() can lead to onDestroy, which removes from the stack.
            activities = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        // Runs outside the lock on the copy. Later removeActivity calls from onDestroy find
        // nothing left to remove.
        for (Activity activity : activities) {
            // Skips activities already finishing, so finish() is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
