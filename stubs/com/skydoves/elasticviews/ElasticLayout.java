// Stand-in for ElasticViews' ElasticLayout: a RelativeLayout that squeezes when tapped, then runs its click.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ElasticLayout extends RelativeLayout {

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(Squeeze.wrap(l));
    }
}
