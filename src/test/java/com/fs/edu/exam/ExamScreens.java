package com.fs.edu.exam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.bean.CourseStudyEntity;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.ExamListActivity;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users, bought courses and the exam screens' gestures, shared by this area's tests. */
abstract class ExamScreens extends AppTestBase {

    /** Taps the view as a finger does, then lets the main looper run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Map<String, Object> logIn(long userId) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("mobile", "1380000" + (1000 + userId));
        user.put("nickName", "学员" + userId);
        backend.table("users").add(user);
        loginAs(user);
        return user;
    }

    /** A bought course of the user: PayApi's paid order (status 2). */
    protected void buy(Map<String, Object> user, String courseNo) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "O" + backend.newId());
        order.put("userId", user.get("userId"));
        order.put("courseNo", courseNo);
        order.put("status", 2);
        order.put("payMoney", 0);
        order.put("createTime", "2026-12-01T08:00:00Z");
        backend.table("courseOrders").add(order);
    }

    /** The user has studied the period for so many seconds: StudyApi's studyLogs row. */
    protected void studied(Map<String, Object> user, long periodId, int seconds) {
        Map<String, Object> log = new HashMap<>();
        log.put("userId", user.get("userId"));
        log.put("periodId", periodId);
        log.put("times", seconds);
        log.put("currentTimes", seconds);
        log.put("createTime", "2026-12-02T08:00:00Z");
        backend.table("studyLogs").add(log);
    }

    /** The course numbers that the shown page of the study-status tabs under root lists, in order. */
    protected static List<String> courses(View root) {
        List<String> courses = new ArrayList<>();
        for (Object row : rows(page(root))) {
            courses.add(((CourseStudyEntity) row).getCourseNo());
        }
        return courses;
    }

    protected static List<String> titles(XTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The page of the pager that is shown. */
    protected static Fragment page(View root) {
        ViewPager pager = root.findViewById(R.id.page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The rows that a list screen holds (its field "list"); none before the screen is made. */
    protected static List<?> rows(Object screen) {
        return screen == null ? java.util.Collections.emptyList() : ReflectionHelpers.<List<?>>getField(screen, "list");
    }

    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks the open dialog's message and confirms it. */
    protected void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the exam list, taps the paper at the position of the category tab, confirms and opens the exam screen. */
    protected ExamActivity openPaper(int tab, int position) {
        ExamListActivity list = start(ExamListActivity.class);
        XTabLayout tabs = list.findViewById(R.id.xTablayout);
        await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(tab).select();
        await(() -> !rows(page(list.getWindow().getDecorView())).isEmpty());
        RecyclerView rv = page(list.getWindow().getDecorView()).getView().findViewById(R.id.rv);
        tap(item(rv, position).findViewById(R.id.ll_content));
        confirm("确定开始答题吗");
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        ExamActivity exam = open(ExamActivity.class, nextStarted(list));
        await(() -> text(exam, R.id.tv_count).contains("/"));
        return exam;
    }

    protected ExamResultActivity submit(ExamActivity exam, String prompt) {
        tap(exam.findViewById(R.id.tv_result));
        confirm(prompt);
        await(() -> shadowOf(exam).peekNextStartedActivity() != null);
        ExamResultActivity result = open(ExamResultActivity.class, nextStarted(exam));
        await(() -> !text(result, R.id.tv_score).isEmpty());
        return result;
    }

    /** Taps the options (0 = A) of question number (from 1) on the exam screen, as a finger does. */
    protected void answer(ExamActivity exam, int number, int... options) {
        List<View> pages = ReflectionHelpers.getField(exam, "pageview");
        RecyclerView rv = pages.get(number - 1).findViewById(R.id.rv_answer);
        for (int option : options) {
            tap(item(rv, option).findViewById(R.id.ll_content));
            settle();
        }
    }

    /** Lets the clock run on (the exam's timer). */
    protected void passTime(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }
}
