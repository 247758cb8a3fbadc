package com.fs.edu.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.server.Backend;
import com.fs.edu.server.UserApi;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A buyer of the seeded courses and the study screens they open, shared by this area's tests. */
abstract class StudyScreens extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected Map<String, Object> user;

    /** Destroys the screens a test opened, so their report timers stop before the backend does. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in a new user who has bought (PayApi's paid order) each of the courses. */
    protected Map<String, Object> buyer(String... courseNos) {
        user = UserApi.addUser(backend, "1390000" + (1000 + backend.table("users").size()), "123456");
        for (String courseNo : courseNos) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", "O" + courseNo + user.get("userId"));
            order.put("userId", user.get("userId"));
            order.put("courseNo", courseNo);
            order.put("status", 2);
            backend.table("courseOrders").add(order);
        }
        loginAs(user);
        return user;
    }

    protected <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the activity the given one started last, which must be of that class. */
    protected <T extends Activity> T openNext(Activity from, Class<T> activity) {
        Intent intent = nextStarted(from);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return open(activity, intent);
    }

    /** The activity the given one started last, left for nextStarted. */
    protected static Intent peekNext(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The period list of the course, its rows loaded. */
    protected CourseChapterPeriodActivity periodList(String courseNo) {
        CourseChapterPeriodActivity list = open(CourseChapterPeriodActivity.class,
                new Intent(context, CourseChapterPeriodActivity.class).putExtra("courseNo", courseNo));
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row of the period list or the video screen's list whose name starts with the text. */
    protected View row(Activity activity, int listId, String name) {
        RecyclerView rv = activity.findViewById(listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = item(rv, i);
            if (texts(item).startsWith(name)) {
                return item;
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(rv));
    }

    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected Map<String, Object> period(long periodId) {
        return backend.row("periods", "periodId", periodId);
    }

    /** Puts a live period on air: started ten minutes ago, an hour long, chat open. */
    protected Map<String, Object> onAir(long periodId) {
        Map<String, Object> period = period(periodId);
        period.put("status", 2);
        period.put("startTime", Instant.now().minusSeconds(600).toString());
        period.put("finishTime", Instant.now().plusSeconds(3000).toString());
        period.put("isIm", 1);
        return period;
    }

    /** The study log row of this user and period, null before any study. */
    protected Map<String, Object> log(long periodId) {
        for (Map<String, Object> row : backend.rows("studyLogs", row -> Backend.same(row.get("userId"), user.get("userId")))) {
            if (((Number) row.get("periodId")).longValue() == periodId) {
                return row;
            }
        }
        return null;
    }

    protected int studied(long periodId) {
        return log(periodId) == null ? 0 : ((Number) log(periodId).get("times")).intValue();
    }

    /** Sets the report interval cap (dict Details_timer) to the given seconds. */
    protected void reportEvery(int seconds) {
        backend.row("dicts", "dictType", "Details_timer").put("dictValue", String.valueOf(seconds));
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
