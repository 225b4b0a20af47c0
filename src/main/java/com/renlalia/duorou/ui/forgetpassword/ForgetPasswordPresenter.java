/*
 * Presenter for the forgot-password screen; it adds nothing to its base implementation.
 */
package com.renlalia.duorou.ui.forgetpassword;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class ForgetPasswordPresenter extends BasePresenterImpl<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
}
