/*
 * Logs errors under one shared tag and shows short toasts with the application context kept by
 * Utils.
 */
package com.renlalia.duorou.util;

import android.util.Log;
import android.widget.Toast;

public class LogUtils {
    private static final String TAG = "duorou";

    public static void E(String msg) {
        Log.e(TAG, msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
