package com.renlalia.duorou.util;

import android.content.Context;

/**
 * Keeps the application context for the other utils.
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
