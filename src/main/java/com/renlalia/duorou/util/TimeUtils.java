/*
 * Current wall-clock time in milliseconds since the epoch.
 */
package com.renlalia.duorou.util;

public class TimeUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }
}
