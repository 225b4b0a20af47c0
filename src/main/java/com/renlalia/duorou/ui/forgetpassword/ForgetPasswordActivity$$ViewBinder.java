/*
 * Connects the forgot-password screen's views to the activity's fields. bind finds each required
 * id in the source view, casts it to the field's type and stores it. For the back area, the
 * get-code button and the submit button, bind also adds a click listener that forwards to the
 * activity's onViewClicked. unbind nulls the same eight fields. Views must already be inflated
 * when bind runs, because findRequiredView fails on an id it cannot find; the quoted strings only
 * label that failure.
 */
package com.renlalia.duorou.ui.forgetpassword;

import android.view.View;

import butterknife.ButterKnife;

import com.renlalia.duorou.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.renlalia.duorou.ui.forgetpassword.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused to attach the listener after the field is stored, so each
        // listener sits on exactly the view its field refers to.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.code = finder.castView(finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
        target.surePassword = finder.castView(finder.findRequiredView(source, R.id.surePassword, "field 'surePassword'"), R.id.surePassword, "field 'surePassword'");
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so any later use of these fields in the
        // activity throws NullPointerException.
        target.rlBack = null;
        target.title = null;
        target.phone = null;
        target.code = null;
        target.btnGetCode = null;
        target.password = null;
        target.surePassword = null;
        target.btnLogin = null;
    }
}
