/*
 * Declares the join-us view and presenter types. The view joins the request and base view
 * interfaces, and the presenter is typed to that view; neither adds members.
 */
package com.renlalia.duorou.ui.joinus;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;
import com.renlalia.duorou.mvp.BaseView;

public class JoinUsContract {
    interface View extends BaseRequestView, BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
