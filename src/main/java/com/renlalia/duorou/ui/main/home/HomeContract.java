/*
 * Groups the home screen's view and presenter interfaces, neither of which adds anything to its
 * base.
 */
package com.renlalia.duorou.ui.main.home;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class HomeContract {

    interface View extends BaseRequestView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
