/*
 * Presenter for the mine screen, adding nothing beyond BasePresenterImpl.
 */
package com.renlalia.duorou.ui.main.mine;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {
}
