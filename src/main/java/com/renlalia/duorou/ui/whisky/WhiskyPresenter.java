/*
 * Presenter for this screen. It adds nothing to BasePresenterImpl's behaviour.
 */
package com.renlalia.duorou.ui.whisky;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class WhiskyPresenter extends BasePresenterImpl<WhiskyContract.View> implements WhiskyContract.Presenter {
}
