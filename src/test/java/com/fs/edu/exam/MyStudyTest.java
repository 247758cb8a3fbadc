/*
 * Opens my study from the mine tab's three course entries and checks which bought courses each one
 * lists under each status tab. myStudy first checks the courseType extra that the entry passed (2
 * for live, 1 for video, 0 for all). It then waits for the four status tabs and returns the window
 * root that courses and the tab lookups read. The second test builds the screen through an
 * activity controller so that it can check the tabs still filter after recreation.
 */
package com.fs.edu.exam;

import android.content.Intent;
import android.view.View;

import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.ui.mine.MyCourseStudyListActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** My study from the mine tab: live, video or all my courses, by study status. */
public class MyStudyTest extends ExamScreens {

    @Test
    public void myCoursesOfEachTypeByStatus() {
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        buy(user, "C1002");
        // Only C1001's periods are studied, so only C1001 shows under the finished tab.
        studied(user, 2101, 1800);
        studied(user, 2102, 2400);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_mine));
        View mine = fragment(main, MineFragment.class).getView();

        tap(mine.findViewById(R.id.ll_livecourse));
        View live = myStudy(open(MyCourseStudyListActivity.class, nextStarted(main)), 2);
        // The live entry lists only C1002 and the video entry only C1001, so the type filter
        // applies before any status filter.
        await(() -> courses(live).equals(Arrays.asList("C1002")));

        tap(mine.findViewById(R.id.ll_videocourse));
        View video = myStudy(open(MyCourseStudyListActivity.class, nextStarted(main)), 1);
        await(() -> courses(video).equals(Arrays.asList("C1001")));
        ((XTabLayout) video.findViewById(R.id.xTablayout)).getTabAt(1).select();
        // C1001 is studied, so the not-started tab of video courses is empty.
        await(() -> courses(video).isEmpty());

        tap(mine.findViewById(R.id.ll_more_course));
        MyCourseStudyListActivity allTypes = open(MyCourseStudyListActivity.class, nextStarted(main));
        View all = myStudy(allTypes, 0);
        // Both types together, the last bought first.
        await(() -> courses(all).equals(Arrays.asList("C1002", "C1001")));
        ((XTabLayout) all.findViewById(R.id.xTablayout)).getTabAt(3).select();
        await(() -> courses(all).equals(Collections.singletonList("C1001")));
        tap(item(page(all).getView().findViewById(R.id.rv), 0).findViewById(R.id.ll_content));
        Intent periods = nextStarted(allTypes);
        assertEquals(CourseChapterPeriodActivity.class.getName(), periods.getComponent().getClassName());
        assertEquals("C1001", periods.getStringExtra("courseNo"));
    }

    @Test
    public void myStudyComesBackWhenTheSystemRecreatesIt() {
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        // Built through a controller rather than start, so that the test can call recreate on the
        // same activity.
        ActivityController<MyCourseStudyListActivity> controller = Robolectric.buildActivity(MyCourseStudyListActivity.class,
                new Intent(context, MyCourseStudyListActivity.class).putExtra("courseType", 1)).setup();
        View video = myStudy(controller.get(), 1);
        await(() -> courses(video).equals(Arrays.asList("C1001")));
        // recreate keeps the intent, so myStudy finds courseType 1 again, while the views are new
        // and must be looked up again.
        controller.recreate();
        View again = myStudy(controller.get(), 1);
        ((XTabLayout) again.findViewById(R.id.xTablayout)).getTabAt(1).select();
        // Nothing is studied here, so C1001 belongs under not started, and selecting that tab on
        // the rebuilt tabs must still load it.
        await(() -> courses(again).equals(Arrays.asList("C1001")));
    }

    /** My study as the mine tab's entry started it: its root once the status tabs are built. */
    private View myStudy(MyCourseStudyListActivity activity, int courseType) {
        // The -1 default makes a missing extra fail here instead of passing as type 0.
        assertEquals(courseType, activity.getIntent().getIntExtra("courseType", -1));
        View root = activity.getWindow().getDecorView();
        XTabLayout tabs = root.findViewById(R.id.xTablayout);
        await(() -> tabs.getTabCount() == 4);
        assertEquals(Arrays.asList("全部", "未开始", "学习中", "已学完"), titles(tabs));
        return root;
    }
}
