/*
 * Connects MineFragment's fourteen view fields to the views in a given source by resource id, and
 * routes clicks from six of them to the fragment's single onViewClicked handler. bind must run
 * after the layout exists, since every lookup is required, and unbind clears every field again.
 * The fragment tells the clicked view apart only by its id, so all six listeners forward the same
 * view argument unchanged.
 */
package com.renlalia.duorou.ui.main.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlalia.duorou.R;

public class MineFragment$$ViewBinder<T extends com.renlalia.duorou.ui.main.mine.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and a click listener attaches to whichever view it
    // holds at that moment, so each listener must directly follow its own findRequiredView call.
    View view;
    // Required lookup: the description string names the field, and the handler where there is one,
    // for the failure message if the id is absent from source; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.coin, "field 'coin'");
    target.coin = finder.castView(view, R.id.coin, "field 'coin'");
    view = finder.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onViewClicked'");
    target.logOut = finder.castView(view, R.id.logOut, "field 'logOut'");
    // A debouncing listener, so near-simultaneous repeat taps are dropped before reaching
    // onViewClicked, which then switches on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logInLayout, "field 'logInLayout'");
    target.logInLayout = finder.castView(view, R.id.logInLayout, "field 'logInLayout'");
    view = finder.findRequiredView(source, R.id.logInBtn, "field 'logInBtn' and method 'onViewClicked'");
    target.logInBtn = finder.castView(view, R.id.logInBtn, "field 'logInBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notLogInLayout, "field 'notLogInLayout'");
    target.notLogInLayout = finder.castView(view, R.id.notLogInLayout, "field 'notLogInLayout'");
    view = finder.findRequiredView(source, R.id.secret, "field 'secret' and method 'onViewClicked'");
    target.secret = finder.castView(view, R.id.secret, "field 'secret'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myCoins, "field 'myCoins'");
    target.myCoins = finder.castView(view, R.id.myCoins, "field 'myCoins'");
    view = finder.findRequiredView(source, R.id.coins, "field 'coins' and method 'onViewClicked'");
    target.coins = finder.castView(view, R.id.coins, "field 'coins'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.inputPhone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.inputPhone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.inputCode, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.inputCode, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = finder.castView(view, R.id.codeBtn, "field 'codeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the six clickable views; the six match the ids listed in the fragment's OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.wechatLogin, "field 'wechatLogin' and method 'onViewClicked'");
    target.wechatLogin = finder.castView(view, R.id.wechatLogin, "field 'wechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the same fourteen fields that bind sets, so the fragment no longer references the views
   * after unbinding; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headImage = null;
    target.name = null;
    target.coin = null;
    target.logOut = null;
    target.logInLayout = null;
    target.logInBtn = null;
    target.notLogInLayout = null;
    target.secret = null;
    target.myCoins = null;
    target.coins = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.codeBtn = null;
    target.wechatLogin = null;
  }
}
