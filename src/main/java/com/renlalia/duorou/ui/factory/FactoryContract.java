/*
 * Declares empty view and presenter interfaces that pair FactoryActivity with FactoryPresenter.
 */
package com.renlalia.duorou.ui.factory;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class FactoryContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseRequestView{

    }
}
