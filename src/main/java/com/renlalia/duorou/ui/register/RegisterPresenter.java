/*
 * Register presenter; adds nothing to BasePresenterImpl.
 */
package com.renlalia.duorou.ui.register;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

}
