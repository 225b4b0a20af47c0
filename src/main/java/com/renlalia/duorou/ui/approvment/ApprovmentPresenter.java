/*
 * Adds no members of its own and inherits all behaviour from BasePresenterImpl.
 */
package com.renlalia.duorou.ui.approvment;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class ApprovmentPresenter extends BasePresenterImpl<ApprovmentContract.View> implements ApprovmentContract.Presenter {

}
