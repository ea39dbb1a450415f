/*
 * Sends debug messages to Logcat under one fixed tag.
 */
package common.base.lib.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ja79ds";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
