package com.renlalia.duorou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests of the screens started by their Intent. */
public abstract class ScreenTestBase extends AppTestBase {

    /** True when the view's background was loaded from the drawable resource res. */
    static boolean hasBackground(View v, int res) {
        return v.getBackground().getConstantState() == v.getResources().getDrawable(res).getConstantState();
    }

    /** The plain colour of the view's background, or -1 if it is a drawable. */
    static long colorOf(View v) {
        Drawable d = v.getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() & 0xFFFFFFFFL : -1;
    }

    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.content)).getText().toString();
    }

    static AlertDialog clickInDialog(int id) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(id).performClick();
        idleFor(100);
        return d;
    }

    /** Opens the photo menu with slot, takes camera or gallery, and answers with n new images (0 cancels). */
    static void pick(Activity a, Runnable slot, int button, int n) throws IOException {
        slot.run();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = req.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        for (int i = 0; i < n; i++) {
            File f = out != null ? new File(out.getPath()) : new File(a.getCacheDir(), "in" + i + ".png");
            try (FileOutputStream o = new FileOutputStream(f)) {
                Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            if (n == 1) {
                data.setData(Uri.fromFile(f));
            } else if (i == 0) {
                data.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
            } else {
                data.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        shadowOf(a).receiveResult(req, n > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, out != null ? null : data);
    }
}
