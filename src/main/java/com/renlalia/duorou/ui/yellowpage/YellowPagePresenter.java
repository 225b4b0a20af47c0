/*
 * Presenter that adds nothing beyond its base implementation class.
 */
package com.renlalia.duorou.ui.yellowpage;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class YellowPagePresenter extends BasePresenterImpl<YellowPageContract.View> implements YellowPageContract.Presenter {
}
