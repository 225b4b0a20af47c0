/*
 * Declares the View and Presenter interfaces that pair this screen with its presenter through the
 * base MVP types.
 */
package com.renlalia.duorou.ui.whisky;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class WhiskyContract {
    interface View extends BaseRequestView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
