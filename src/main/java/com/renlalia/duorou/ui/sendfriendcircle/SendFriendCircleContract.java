/*
 * Declares this screen's presenter and view contracts as nested interfaces extending the shared
 * MVP bases, with no extra methods.
 */
package com.renlalia.duorou.ui.sendfriendcircle;

import com.renlalia.duorou.mvp.BasePresenter;
import com.renlalia.duorou.mvp.BaseRequestView;

public class SendFriendCircleContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseRequestView {
    }
}
