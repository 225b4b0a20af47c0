/*
 * Short toast through the application context; needs Utils.init first.
 */
package com.renlalia.duorou.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
