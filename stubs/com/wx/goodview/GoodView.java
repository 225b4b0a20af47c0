// Stand-in for GoodView: a PopupWindow holding a "+1" text.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shown through the plain PopupWindow calls, the text stays still, whereas GoodView's show makes
 * it rise and fade out.
 */
public class GoodView extends PopupWindow {

    public GoodView(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = (TextView) getContentView();
        text.setText("+1");
        text.setTextColor(Color.RED);
    }
}
