/*
 * Screen size in pixels from the application context's display metrics; Utils.init must have run
 * first.
 */
package com.renlalia.duorou.util;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
