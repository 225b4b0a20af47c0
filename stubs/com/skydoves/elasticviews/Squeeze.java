// Stand-in for ElasticViews' shared animation: squeezes a tapped view, then runs its click.
package com.skydoves.elasticviews;

import android.view.View;

final class Squeeze {

    private Squeeze() {
    }

    static View.OnClickListener wrap(View.OnClickListener l) {
        return l == null ? null : v -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> v.animate().scaleX(1f).scaleY(1f).setDuration(100)
                        .withEndAction(() -> l.onClick(v)));
    }
}
