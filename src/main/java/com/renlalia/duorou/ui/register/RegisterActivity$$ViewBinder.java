/*
 * Connects RegisterActivity's fourteen view fields to the views with matching ids in source, using
 * ButterKnife's Finder to look each one up and cast it to the field's type. Five of them, rlBack,
 * btnGetCode, txtAgreement, rlRight and btnRegister, also get a click listener that passes the
 * clicked view to target.onViewClicked, which then switches on its id. unbind clears the same
 * fourteen fields so the activity stops holding the views.
 */
package com.renlalia.duorou.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlalia.duorou.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails with an error naming the field when source
   * has no view with that id, and castView fails when the view is not of the field's type, so the
   * layout and the field declarations must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view so the listener goes on the same instance that is stored in
    // the field.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.register = finder.castView(finder.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'");
    target.toolBar = finder.castView(finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.code = finder.castView(finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.surePassword = finder.castView(finder.findRequiredView(source, R.id.surePassword, "field 'surePassword'"), R.id.surePassword, "field 'surePassword'");
    target.invitionCode = finder.castView(finder.findRequiredView(source, R.id.invitionCode, "field 'invitionCode'"), R.id.invitionCode, "field 'invitionCode'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.txtAgreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = finder.castView(view, R.id.txtAgreement, "field 'txtAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rlRight, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.title = null;
    target.register = null;
    target.toolBar = null;
    target.phone = null;
    target.code = null;
    target.btnGetCode = null;
    target.password = null;
    target.surePassword = null;
    target.invitionCode = null;
    target.checkBox = null;
    target.txtAgreement = null;
    target.rlRight = null;
    target.btnRegister = null;
  }
}
