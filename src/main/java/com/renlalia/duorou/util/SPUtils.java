/*
 * Wraps one private preferences file named at construction; getString gives null for a missing
 * key, and put and clear use apply, visible in memory at once but written to disk later.
 */
package com.renlalia.duorou.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of one SharedPreferences file.
 */
public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
