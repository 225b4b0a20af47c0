/*
 * Groups the main screen's view and presenter interfaces, neither of which adds anything to its
 * base.
 */
package com.renlalia.duorou.ui.main;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class MainContract {

    interface View extends BaseRequestView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
