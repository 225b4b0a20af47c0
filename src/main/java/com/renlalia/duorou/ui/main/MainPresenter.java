/*
 * Presenter for the main screen; all behaviour comes from BasePresenterImpl.
 */
package com.renlalia.duorou.ui.main;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements
        MainContract.Presenter {

}
