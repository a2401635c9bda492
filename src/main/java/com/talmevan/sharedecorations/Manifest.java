/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code refers to them by field.
 */
package com.talmevan.sharedecorations;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talmevan.sharedecorations.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.talmevan.sharedecorations.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.talmevan.sharedecorations.permission.MIPUSH_RECEIVE";

    }
}
