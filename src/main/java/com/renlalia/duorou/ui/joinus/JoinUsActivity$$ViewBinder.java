/*
 * Binds the join-us screen's six views. bind finds each required id in the source, casts the view
 * to the field's type and assigns it, and it adds no listeners. unbind sets the same six fields
 * back to null. If the inflated layout lacks any of these ids, findRequiredView fails while bind
 * runs.
 */
package com.renlalia.duorou.ui.joinus;

import butterknife.ButterKnife;

import com.renlalia.duorou.R;

public class JoinUsActivity$$ViewBinder<T extends com.renlalia.duorou.ui.joinus.JoinUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
        target.layoutTop = finder.castView(finder.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'"), R.id.layoutTop, "field 'layoutTop'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.refreshLayout = null;
        target.back = null;
        target.title = null;
        target.rlTitle = null;
        target.layoutTop = null;
    }
}
