/*
 * Search presenter; adds nothing to BasePresenterImpl.
 */
package com.renlalia.duorou.ui.search;

import com.renlalia.duorou.mvp.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {

}
