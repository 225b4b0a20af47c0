/*
 * Declares the empty View and Presenter interfaces that tie this screen to the shared MVP base
 * types.
 */
package com.renlalia.duorou.ui.approvment;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class ApprovmentContract {

    interface View extends BaseRequestView{

    }

    interface Presenter extends BasePresenter<View>{


    }
}
