/*
 * Connects the views of a CommentDetail screen to its fields and click handling. bind looks up
 * each view by resource id in source, casts it to the field's type and stores it on target; unbind
 * clears the same eight fields. The rlBack and sendBtn views also get a click listener that passes
 * the clicked view to target.onViewClicked, so the activity tells the two apart by id. Each lookup
 * carries a label naming the field, and the method where there is one, for the finder to use when
 * it reports a failed lookup.
 */
package com.renlalia.duorou.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlalia.duorou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetail$$ViewBinder<T extends CommentDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // view is found and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on send does not post the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.commentList, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.commentList, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared; the listeners stay attached to the views
    // themselves.
    target.title = null;
    target.rlBack = null;
    target.titleLayout = null;
    target.sendBtn = null;
    target.commentLayout = null;
    target.commentList = null;
    target.refreshLayout = null;
    target.searchEdit = null;
  }
}
