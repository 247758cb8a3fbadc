package com.fs.edu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fs.edu.app.Constants;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.server.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free port of this machine for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        RetrofitClient.baseUrl = backend.baseUrl();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // ButterKnife takes no click until a runnable it posts has run: let it run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 10 s. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets started requests finish and their answers reach the screen. */
    protected void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the screen; the backend answers once it is shown, as over a real network. */
    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        backend.hold();
        try {
            ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } finally {
            backend.release();
        }
    }

    protected <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(context, activity));
    }

    /** Logs a user of the backend in, as the login screens leave it: token and isLogin in Constants.SPName. */
    protected void loginAs(Map<String, Object> user) {
        context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("token", backend.login(user)).commit();
    }

    protected String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The activity that the given one started last. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
