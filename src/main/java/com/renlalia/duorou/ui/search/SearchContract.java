/*
 * Pairs the search screen's view and presenter interfaces, both empty extensions of the base MVP
 * types.
 */
package com.renlalia.duorou.ui.search;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class SearchContract {
    interface View extends BaseRequestView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
