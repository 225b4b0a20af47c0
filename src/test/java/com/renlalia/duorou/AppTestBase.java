package com.renlalia.duorou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlalia.duorou.api.ApiManager;
import com.renlalia.duorou.api.HttpInterface;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.ui.main.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.Observable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android starts it (the Application from the manifest, Activities by their Intent) against the API
 * server stand-in, which the setting duorou.api.url points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** One server for the run: HttpInterfaceIml keeps the base URL it first read. */
    protected static final ApiServer SERVER = startServer();

    private static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("duorou.api.url", server.url());
        return server;
    }

    /** ButterKnife blocks bound clicks until a posted runnable runs; a test that ended before it ran leaves it set. */
    @Before
    public void enableBoundClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    protected static Intent intentFor(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, intentFor(cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: answers come on an io thread and are posted back. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets its touch animation end, after which the click runs. */
    protected static void tap(View view) {
        view.performClick();
        idleFor(1000);
    }

    /** Pulls a refresh layout down: SwipeRefreshLayout's own listener, which a real pull fires. */
    protected static void pull(View refreshLayout) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refreshLayout, "mListener").onRefresh();
    }

    protected static <T> T first(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        observable.subscribe(result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    protected static JSONObject call(Observable<ResponseBody> observable) {
        try {
            return JSON.parseObject(first(observable).string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs action with the server gone, as when the network is down, and checks that the request's error is toasted
     * and the progress dialog it showed is closed.
     */
    protected static void assertFailureShown(Runnable action) {
        Object online = ReflectionHelpers.getStaticField(HttpInterfaceIml.class, "service");
        ApiServer gone = ApiServer.start(0);
        gone.stop();
        ReflectionHelpers.setStaticField(HttpInterfaceIml.class, "service", ApiManager.getInstance().configRetrofit(HttpInterface.class, gone.url()));
        try {
            ShadowToast.reset();
            action.run();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ReflectionHelpers.setStaticField(HttpInterfaceIml.class, "service", online);
        }
    }

    /** Selects a bottom tab of MainActivity and answers the fragment it shows. */
    protected static <T extends Fragment> T tab(MainActivity main, int itemId, Class<T> cls) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNB)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && fragment.isVisible()) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** Logs the phone in on the server and stores its id as the app does. */
    protected static String logIn(String phone) {
        String id = call(HttpInterfaceIml.login(phone)).getJSONObject("data").getString("id");
        MyApplication.spUtils.put("userId", id);
        return id;
    }
}
