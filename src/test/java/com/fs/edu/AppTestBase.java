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
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free port of this machine for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    protected Context context;
    /** The app's requests (tasks on RxJava's io scheduler) started and not yet done: their answers are not posted yet. */
    private final AtomicInteger requests = new AtomicInteger();
    /** One thread sends the requests in the order the app makes them, so their answers land in that order too. */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click gate is static and opened again by a runnable it posts: a test may end before it runs.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        RxJavaPlugins.setIoSchedulerHandler(io -> counting(Schedulers.from(sender)));
        backend = Backend.start(0);
        RetrofitClient.baseUrl = backend.baseUrl();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        try {
            // A test that failed while holding the backend lets its answers go.
            backend.release();
            // Lets the requests of this test land now, not in the next test's looper.
            long end = System.currentTimeMillis() + 10000;
            while (!answered() && System.currentTimeMillis() < end) {
                pause();
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            sender.shutdown();
            // The default EventBus outlives the test in this JVM, with the screens that never unregister: the next
            // test gets a fresh one (no subscribers, no sticky events).
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            backend.stop();
        }
    }

    /**
     * Runs the main looper until the condition holds once every request the app started is answered and its answer
     * handled (requests run on other threads and their answers may land in any order), or fails after 10 s.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (answered() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            pause();
        }
    }

    /** Lets started requests finish and their answers reach the screen; gives other work half a second. */
    protected void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        await(() -> true);
    }

    /** True when no request is running and the answers of the finished ones have been handled on the main looper. */
    private boolean answered() {
        if (requests.get() > 0) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return requests.get() == 0;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The io scheduler, counting in requests the tasks it is given to run now (a request's work runs in one). */
    private Scheduler counting(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        if (delay > 0) {
                            return worker.schedule(run, delay, unit);
                        }
                        requests.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                requests.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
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
