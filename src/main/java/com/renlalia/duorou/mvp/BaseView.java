/*
 * Base view contract whose only member supplies a Context, which every BaseRequestView must also
 * provide.
 */
package com.renlalia.duorou.mvp;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
