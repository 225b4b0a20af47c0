/*
 * Pairs the mine screen's view and presenter interfaces, both adding nothing to their base types.
 */
package com.renlalia.duorou.ui.main.mine;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class MineContract {

    interface View extends BaseRequestView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
