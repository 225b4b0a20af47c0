/*
 * Presenter for CommonDetails, adding no members to BasePresenterImpl.
 */
package com.renlalia.duorou.ui.commondetails;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class CommonDetailsPresenter extends BasePresenterImpl<CommonDetailsContract.View> implements CommonDetailsContract.Presenter {
}
