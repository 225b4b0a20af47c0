/*
 * Presenter for the join-us screen, with no behaviour beyond its base class.
 */
package com.renlalia.duorou.ui.joinus;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class JoinUsPresenter extends BasePresenterImpl<JoinUsContract.View> implements JoinUsContract.Presenter {
}
