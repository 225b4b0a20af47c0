/*
 * Presenter contract that pairs attachView with detachView for a view typed by BaseView.
 */
package com.renlalia.duorou.mvp;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
