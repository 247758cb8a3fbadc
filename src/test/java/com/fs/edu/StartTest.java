/*
 * Drives the app as a user would at startup: the package's launch intent must name MainActivity,
 * which opens on HomeFragment, and clicking each tab's radio button must show that tab's fragment.
 * A second test reads every activity from the package's manifest and starts each one with a single
 * intent carrying all the extras the app's starters pass. It collects every failure so that one
 * run reports all of them. Both tests rely on the context, start, settle and nextStarted members
 * that AppTestBase gives them.
 */
package com.fs.edu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.GoodsCartEntity;
import com.fs.edu.bean.GoodsOrderItemEntity;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.learn.LearnFragment;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.wxapi.WXUserInfo;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start opens the home tab, every tab opens, and every activity of the manifest opens with its starters' extras. */
public class StartTest extends AppTestBase {

    @Test
    public void startOpensHomeAndEachTab() throws Exception {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, launch);
        // visibleFragment returns null when no fragment is visible, so this fails as an assertion
        // rather than as a null dereference.
        assertTrue(visibleFragment(main) instanceof HomeFragment);

        Class<?>[] expected = {HomeFragment.class, CourseFragment.class, LearnFragment.class, MineFragment.class};
        int[] ids = {R.id.rb_home, R.id.rb_course, R.id.rb_learn, R.id.rb_mine};
        // The clicks run from the last tab back to the first. Home is already showing at the
        // start, so each click lands on a tab other than the one showing, and the walk ends back
        // on home.
        for (int i = expected.length - 1; i >= 0; i--) {
            main.findViewById(ids[i]).performClick();
            settle();
            assertTrue(expected[i].getSimpleName(), expected[i].isInstance(visibleFragment(main)));
        }
        // Logged out, the learn tab asks for login.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void everyActivityOpensWithItsExtras() throws Exception {
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Class.forName and asSubclass sit outside the try. A manifest entry with no loadable
            // Activity class ends the test at once instead of joining the failure list.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                Activity activity = start(type, extras(new Intent(context, type)));
                // The WeChat callback activities show nothing: they hand the answer on and finish.
                assertTrue(info.name, activity.isFinishing()
                        || ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            } catch (Throwable e) {
                // Failures are gathered rather than thrown, so every broken activity is named in
                // one run.
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list puts the whole failure list into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
        // This guards the loop itself: with an empty or short activities array, the check above
        // would pass without starting anything.
        assertTrue(activities.length > 50);
    }

    /** The extras the starters pass, all in one intent. */
    private Intent extras(Intent intent) {
        // As the backend's answers fill them: the beans keep only the setters the app calls.
        ExamEntity exam = new Gson().fromJson("{\"examTitle\": \"模拟考试\", \"examTime\": 60}", ExamEntity.class);
        // The address bean is left with its defaults, and the cart list below has no entries.
        MyAddressEntity address = new MyAddressEntity();
        GoodsOrderItemEntity goods = new Gson().fromJson("{\"goodsName\": \"会计基础教材\", \"price\": 59.00}",
                GoodsOrderItemEntity.class);
        ArrayList<GoodsCartEntity> carts = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The WeChat user info goes in as a Serializable through a Bundle, ahead of the plain
        // putExtra calls.
        bundle.putSerializable("wx", new WXUserInfo());
        return intent.putExtras(bundle).putExtra("courseNo", "C1001").putExtra("orderNo", "O1")
                .putExtra("periodId", 2001L).putExtra("goodsId", 3001L).putExtra("lecturerNo", "L1")
                .putExtra("url", "about:blank").putExtra("title", "页面").putExtra("examNo", "E1")
                .putExtra("payMoney", "10.00").putExtra("openType", "buy").putExtra("buyType", "2")
                .putExtra("opType", "add").putExtra("exam", exam).putExtra("carts", carts)
                .putExtra("address", address).putExtra("goods", goods).putExtra("courseType", 0);
    }

    /**
     * Returns the first visible fragment in the support manager's list, or null when none is
     * visible.
     */
    private static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
