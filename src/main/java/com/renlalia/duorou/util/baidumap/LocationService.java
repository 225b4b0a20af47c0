package com.renlalia.duorou.util.baidumap;

import android.content.Context;

/**
 * Location service of the application; holds its context (no location is requested).
 */
public class LocationService {
    private final Context context;

    public LocationService(Context context) {
        this.context = context;
    }
}
