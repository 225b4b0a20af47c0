/*
 * Looks up SearchActivity's six view fields by id in source and casts each one to its field's
 * type, failing if a view is missing or of the wrong type. The back and searchBtn views also get
 * debounced click listeners that pass the clicked view to target.onViewClicked. unbind nulls the
 * six fields but leaves the listeners on the views.
 */
package com.renlalia.duorou.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlalia.duorou.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.llTop, "field 'llTop'"), R.id.llTop, "field 'llTop'");
    // The found view is kept in view so its listener goes on the same instance stored in back.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.search = finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.searchBtn, "field 'searchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.llTop = null;
    target.back = null;
    target.image = null;
    target.search = null;
    target.viewPager = null;
    target.searchBtn = null;
  }
}
