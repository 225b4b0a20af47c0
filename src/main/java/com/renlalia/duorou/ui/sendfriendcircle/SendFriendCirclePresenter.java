/*
 * Presenter for this screen that takes all its behaviour from BasePresenterImpl and adds none.
 */
package com.renlalia.duorou.ui.sendfriendcircle;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class SendFriendCirclePresenter extends BasePresenterImpl<SendFriendCircleContract.View>
        implements SendFriendCircleContract.Presenter
{
}
