/*
 * Declares empty view and presenter interfaces that pair CommonDetails with
 * CommonDetailsPresenter.
 */
package com.renlalia.duorou.ui.commondetails;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class CommonDetailsContract {
    interface View extends BaseRequestView{

    }
    interface Presenter extends BasePresenter<CommonDetailsContract.View>{

    }
}
