/*
 * Pairs the register screen's view and presenter interfaces, both empty extensions of the base MVP
 * types.
 */
package com.renlalia.duorou.ui.register;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class RegisterContract {
    interface View extends BaseRequestView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
