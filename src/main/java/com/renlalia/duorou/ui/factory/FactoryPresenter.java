/*
 * Presenter for FactoryActivity, adding nothing to BasePresenterImpl.
 */
package com.renlalia.duorou.ui.factory;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class FactoryPresenter extends BasePresenterImpl<FactoryContract.View> implements FactoryContract.Presenter {
}
