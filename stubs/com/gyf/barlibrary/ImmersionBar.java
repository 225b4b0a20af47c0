// Stand-in for the old barlibrary ImmersionBar: hands on to the served com.gyf.immersionbar.ImmersionBar.
package com.gyf.barlibrary;

import android.app.Activity;

public final class ImmersionBar {

    private ImmersionBar() {
    }

    public static com.gyf.immersionbar.ImmersionBar with(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.with(activity);
    }
}
