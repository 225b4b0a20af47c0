/*
 * Robolectric test run: the server URL is published as a system property before any activity
 * exists, so code run during launch can already see it; the main looper is then driven by hand so
 * network and image results land before the window is laid out, its texts printed and drawn to a
 * file.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.renlalia.duorou.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the API server stand-in on a free loopback port, then the launcher Activity by its Intent, as Android
 * starts it under Robolectric. Prints the home screen's texts and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("duorou.api.url", server.url());
        System.out.println("API server stand-in at " + server.url());

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves the manifest's launcher component instead of naming a class; info is null if
        // none is declared, and the next line then throws.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, info.activityInfo.name);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        RecyclerView grid = activity.findViewById(R.id.list);
        // Waits for the grid, then a little longer for the images that Glide decodes in the background.
        for (int i = 0, loaded = 0; i < 200 && loaded < 20; i++) {
            // Counts only rounds after the grid reports items: 20 such rounds add about one
            // second, and 200 rounds cap the wait at about 10 s.
            if (grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0) {
                loaded++;
            }
            Thread.sleep(50);
            // Sleeping lets background threads run, and idleFor advances the paused main looper by
            // the same 50 ms so their posted results are handled.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        System.out.println("Home screen (" + info.activityInfo.name + "):");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or opening the
        // stream fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so hidden subtrees are skipped; empty texts are not
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
