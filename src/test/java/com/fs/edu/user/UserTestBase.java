package com.fs.edu.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.mine.MineFragment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the user area's tests: follow the screen an activity started, read the SMS code the server sent, open
 * the mine tab.
 */
abstract class UserTestBase extends AppTestBase {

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
