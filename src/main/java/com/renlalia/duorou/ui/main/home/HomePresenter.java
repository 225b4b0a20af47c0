/*
 * Presenter for the home screen; all behaviour comes from BasePresenterImpl.
 */
package com.renlalia.duorou.ui.main.home;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements
        HomeContract.Presenter {

}
