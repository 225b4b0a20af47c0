/*
 * Pairs empty View and Presenter interfaces that only extend the shared MVP base types.
 */
package com.renlalia.duorou.ui.yellowpage;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class YellowPageContract {
    interface View extends BaseRequestView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
