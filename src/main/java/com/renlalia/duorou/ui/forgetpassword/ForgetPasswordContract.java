/*
 * Pairs the forgot-password view and presenter types. The view joins the request-callback and base
 * view interfaces, and the presenter is typed to that view; neither adds members.
 */
package com.renlalia.duorou.ui.forgetpassword;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;
import com.renlalia.duorou.mvp.BaseView;

public class ForgetPasswordContract {
    interface View extends BaseRequestView, BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
