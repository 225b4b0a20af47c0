package com.renlalia.duorou.util;

import android.content.Context;

public class BubbleUtils {

    /**
     * Height of the system status bar in px, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
