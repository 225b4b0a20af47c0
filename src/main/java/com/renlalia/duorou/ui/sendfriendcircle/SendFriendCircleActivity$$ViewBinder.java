/*
 * Binds the eleven views of the post-composing layout into the matching package-visible fields of
 * SendFriendCircleActivity, and clears those fields again on unbind.
 */
package com.renlalia.duorou.ui.sendfriendcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.skydoves.elasticviews.ElasticButton;

public class SendFriendCircleActivity$$ViewBinder<T extends com.renlalia.duorou.ui.sendfriendcircle.SendFriendCircleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView looks the view up in source and fails, quoting the field
   * description, if it is absent. castView then casts it to the field's declared type. Every view
   * is required, so a layout lacking any one of these ids cannot be bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirmSend, "field 'confirmSend'");
    target.confirmSend = finder.castView(view, R.id.confirmSend, "field 'confirmSend'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.newsBtn, "field 'newsBtn'");
    target.newsBtn = finder.castView(view, R.id.newsBtn, "field 'newsBtn'");
    view = finder.findRequiredView(source, R.id.sellBtn, "field 'sellBtn'");
    target.sellBtn = finder.castView(view, R.id.sellBtn, "field 'sellBtn'");
    view = finder.findRequiredView(source, R.id.joinBtn, "field 'joinBtn'");
    target.joinBtn = finder.castView(view, R.id.joinBtn, "field 'joinBtn'");
    view = finder.findRequiredView(source, R.id.buyBtn, "field 'buyBtn'");
    target.buyBtn = finder.castView(view, R.id.buyBtn, "field 'buyBtn'");
    view = finder.findRequiredView(source, R.id.txtLable, "field 'txtLable'");
    target.txtLable = finder.castView(view, R.id.txtLable, "field 'txtLable'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.textLength, "field 'textLength'");
    target.textLength = finder.castView(view, R.id.textLength, "field 'textLength'");
    view = finder.findRequiredView(source, R.id.picGridview, "field 'picGridview'");
    target.picGridview = finder.castView(view, R.id.picGridview, "field 'picGridview'");
  }

  /**
   * Nulls every field that bind assigns so the activity stops referencing the views. A field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.confirmSend = null;
    target.rlBack = null;
    target.newsBtn = null;
    target.sellBtn = null;
    target.joinBtn = null;
    target.buyBtn = null;
    target.txtLable = null;
    target.content = null;
    target.topLayout = null;
    target.textLength = null;
    target.picGridview = null;
  }
}
