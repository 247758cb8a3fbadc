package com.fs.edu.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the user area's tests: follow the screen an activity started, read the SMS code the server sent, open
 * the mine tab. Screens that register with EventBus and never unregister are unregistered after each test, so a
 * later test's events do not reach them.
 */
abstract class UserTestBase extends AppTestBase {

    private final List<Activity> created = new ArrayList<>();

    @Before
    public void trackActivities() {
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @After
    public void unregisterScreens() {
        for (Activity activity : created) {
            unregister(activity);
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    unregister(fragment);
                }
            }
        }
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Starts the screen that the given one started last, after checking it is the expected one. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The code the SMS gateway stand-in sent to the mobile last. */
    protected String smsCode(String mobile) {
        return (String) backend.row("smsCodes", "mobile", mobile).get("code");
    }

    /** MainActivity on its mine tab, once the home tab has cached the adverts the tab's banner reads. */
    protected MainActivity startMineTab() {
        MainActivity main = start(MainActivity.class);
        await(() -> context.getSharedPreferences(Constants.SPBanner, Context.MODE_PRIVATE).contains("banner"));
        main.findViewById(R.id.rb_mine).performClick();
        settle();
        return main;
    }

    /** Runs what the screens post for 300 ms later. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    protected static MineFragment mineFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The mine tab's own views (the hidden home tab has views of the same ids). */
    protected static View mine(MainActivity main) {
        return mineFragment(main).getView();
    }

    /** Clicks an entry of the mine tab. */
    protected static void clickMine(MainActivity main, int id) {
        mine(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and runs the main looper (ButterKnife takes the next click only after that). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
