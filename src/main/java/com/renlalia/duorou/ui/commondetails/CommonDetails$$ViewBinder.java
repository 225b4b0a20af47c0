/*
 * Connects CommonDetails' view fields to the views of its layout and sends clicks on the return,
 * send and collect views to target.onViewClicked. bind looks up each id in source with
 * findRequiredView, casts the result into the matching field, and gives the three clickable views
 * a debouncing listener. unbind sets the same six fields back to null, so the activity keeps no
 * view references after unbinding.
 */
package com.renlalia.duorou.ui.commondetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.banner.CustomBanner;
import com.renlalia.duorou.R;

public class CommonDetails$$ViewBinder<T extends CommonDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The same view object is cast into the field and then given the listener, so the click
    // arrives with the rlReturn view and onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.rlReturn, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = finder.castView(view, R.id.rlReturn, "field 'rlReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rlTop, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, in the same order.
    target.banner = null;
    target.rlReturn = null;
    target.send = null;
    target.collect = null;
    target.rlTop = null;
    target.scrollView = null;
  }
}
