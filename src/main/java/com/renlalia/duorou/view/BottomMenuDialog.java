/*
 * Dialog anchored to the bottom of its window; cancel dismisses it, but the camera and gallery
 * buttons only run the listener given, so a caller wanting the menu closed must dismiss it there.
 */
package com.renlalia.duorou.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renlalia.duorou.R;

/**
 * Bottom menu: camera (setConfirmListener), gallery (setMiddleListener) and cancel.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context) {
        super(context);
        setContentView(R.layout.bottom_menu_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    public void setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.btnCamera).setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        findViewById(R.id.btnGallery).setOnClickListener(listener);
    }
}
