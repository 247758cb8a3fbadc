package com.fs.edu.lecturer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.server.Backend;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;
import com.fs.edu.ui.home.lecturer.LecturerListFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;

/** The way into the lecturer screens from the home tab, shared by this area's tests. */
abstract class LecturerScreens extends AppTestBase {

    protected Map<String, Object> user() {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", 7L);
        user.put("mobile", "13800000007");
        user.put("nickName", "学员七");
        backend.table("users").add(user);
        return user;
    }

    /** A course of CourseApi's table that names the given lecturers in its lecturerList. */
    protected void addCourse(String courseNo, String courseName, String... lecturerNos) {
        List<Map<String, Object>> lecturers = new ArrayList<>();
        for (String lecturerNo : lecturerNos) {
            Map<String, Object> lecturer = new HashMap<>();
            lecturer.put("lecturerNo", lecturerNo);
            lecturers.add(lecturer);
        }
        Map<String, Object> course = new HashMap<>();
        course.put("courseNo", courseNo);
        course.put("courseName", courseName);
        course.put("courseType", 1);
        course.put("lecturerList", lecturers);
        backend.table("courses").add(course);
    }

    /** Logs in, taps 讲师团队 on the home tab and opens the team list it starts, with its tabs built. */
    protected LecturerListActivity openTeamList() {
        loginAs(user());
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_lecturer).performClick();
        Intent intent = nextStarted(main);
        assertEquals(LecturerListActivity.class.getName(), intent.getComponent().getClassName());
        LecturerListActivity list = start(LecturerListActivity.class, intent);
        await(() -> tabs(list).getTabCount() > 0);
        return list;
    }

    /** Opens the team list and taps the card of the named lecturer on the 全部 tab. */
    protected LecturerDetailsActivity openLecturer(String name) {
        LecturerListActivity list = openTeamList();
        RecyclerView rv = rows(list, "");
        await(() -> rv.getAdapter().getItemCount() > 0);
        itemWith(rv, name).findViewById(R.id.ll_content).performClick();
        Intent intent = nextStarted(list);
        assertEquals(LecturerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return startShown(LecturerDetailsActivity.class, intent);
    }

    /**
     * Starts the screen while the backend holds its answers, as over a network slower than the first frame: the
     * lecturer's page writes the details into its pages, which the pager makes at its first layout.
     */
    protected <T extends Activity> T startShown(Class<T> activity, Intent intent) {
        CountDownLatch holding = new CountDownLatch(1);
        CountDownLatch shown = new CountDownLatch(1);
        backend.route("test/hold", call -> {
            holding.countDown();
            shown.await();
            return Backend.ok();
        });
        new Thread(() -> {
            try {
                new URL(backend.baseUrl() + "test/hold").openStream().close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).start();
        try {
            holding.await();
            return start(activity, intent);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            shown.countDown();
        }
    }

    protected static TabLayout tabs(Activity activity) {
        return activity.findViewById(R.id.xTablayout);
    }

    /** The list of the team list's tab for the given tag. */
    protected RecyclerView rows(LecturerListActivity activity, String tag) {
        await(() -> fragment(activity, tag) != null && fragment(activity, tag).getView() != null);
        return fragment(activity, tag).getView().findViewById(R.id.rv);
    }

    protected static LecturerListFragment fragment(LecturerListActivity activity, String tag) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LecturerListFragment && tag.equals(((LecturerListFragment) fragment).tag)) {
                return (LecturerListFragment) fragment;
            }
        }
        return null;
    }

    /** The first row of the list that shows the given text. */
    protected static View itemWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(item(rv, i)).contains(text + "\n")) {
                return item(rv, i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static View item(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) != null) {
            return rv.findViewHolderForAdapterPosition(position).itemView;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
