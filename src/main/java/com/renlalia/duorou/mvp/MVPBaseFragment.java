/*
 * Base fragment for the MVP screens: onCreate builds the presenter by reflection and attaches this
 * fragment as its view, and onDestroy detaches it, so the presenter holds the view only between
 * those two calls.
 */
package com.renlalia.duorou.mvp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Attaches the presenter P (made from the type argument) to this view; progress dialog and
 * navigation helpers.
 */
public abstract class MVPBaseFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends Fragment {
    protected P mPresenter;
    private ProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generic superclass of the concrete class is read, so that class must extend
        // MVPBaseFragment directly with concrete type arguments, or newPresenter throws.
        mPresenter = newPresenter(getClass());
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showProgress(String msg) {
        // Dismisses a still-showing earlier dialog before the field is replaced, so it is not left
        // on screen out of reach.
        stopProgress();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> clz, boolean finish) {
        startActivity(new Intent(getActivity(), clz));
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * Makes the presenter named by the second type argument of cls's generic superclass.
     */
    @SuppressWarnings("unchecked")
    static <P> P newPresenter(Class<?> cls) {
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // The presenter class needs an accessible no-argument constructor; any reflective
            // failure surfaces as IllegalStateException.
            return ((Class<P>) type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
