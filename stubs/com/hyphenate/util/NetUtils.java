/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: util.NetUtils, only hasNetwork(Context). */
package com.hyphenate.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetUtils {

    /**
     * True when the device has an active network; false when there is none or it cannot be asked.
     */
    public static boolean hasNetwork(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null && manager.getActiveNetwork() != null;
        } catch (SecurityException e) {
            return false;
        }
    }
}
