/*
 * Tests the course details screen against the fake backend. It covers the header, lecturer list,
 * introduction and period list of a course opened from the course tab, and review paging as the
 * page scrolls. It also covers which of the buy, free, VIP and study buttons shows for each user
 * and course. Finally, it checks that the period list sends a guest to login and only toasts for
 * an unpaid user. open starts the screen for a course number and waits for its periods, and
 * periods and pings find the list inside the matching fragment.
 */
package com.fs.edu.course;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CourseDetailsPeriodFragment;
import com.fs.edu.ui.course.CourseDetailsPingFragment;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.course.CourseLiveActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course details: header, lecturers, introduction, periods, reviews, the buttons isBuy picks, the period list's gate. */
public class CourseDetailsTest extends CourseScreens {

    @Test
    public void detailsFromTheListShowTheCourse() {
        CourseFragment tab = openCourseTab();
        // Six courses load, and row 2 is the third one, C1003.
        await(() -> courses(tab).size() == 6);
        row(page(tab).getView().findViewById(R.id.rv), 2).findViewById(R.id.ll_content).performClick();
        Intent intent = nextStarted(tab.getActivity());
        assertEquals("C1003", intent.getStringExtra("courseNo"));
        CourseDetailsActivity details = start(CourseDetailsActivity.class, intent);
        await(() -> text(details, R.id.tv_course_name).equals("中级财务管理"));
        assertEquals("中级会计", text(details, R.id.tv_cate));
        assertEquals("399.00", text(details, R.id.tv_price));
        assertEquals("499.00", text(details, R.id.tv_original_price));
        assertEquals("3课时", text(details, R.id.tv_counse_number));
        assertEquals("25人购买", text(details, R.id.tv_buy_number));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_buy).getVisibility());
        RecyclerView lecturers = details.findViewById(R.id.rv_list);
        // Lecturer names are read as a column, one name per row.
        assertEquals(list("王明", "张伟"), column(lecturers, R.id.tv_lecturer));
        WebView web = details.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("筹资、投资"));
        assertEquals(list("第一章 财务管理总论", "第二章 筹资管理", "第三章 投资管理"), column(periods(details), R.id.tv_name));
        assertEquals("讲师:张伟", ((TextView) row(periods(details), 1).findViewById(R.id.tv_lecturer)).getText().toString());

        row(lecturers, 1).findViewById(R.id.ll_content).performClick();
        Intent lecturer = nextStarted(details);
        assertEquals(LecturerDetailsActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals("L003", lecturer.getStringExtra("lecturerNo"));
        details.findViewById(R.id.ll_service).performClick();
        // A guest's tap on ll_service starts login. After loginAs and settle, the same tap opens
        // ServiceActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        loginAs(user(1, false));
        settle();
        details.findViewById(R.id.ll_service).performClick();
        assertEquals(ServiceActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void reviewsPageAtTheScrollEnd() {
        // Eleven reviews are dated from the 1st to the 11th, with %02d keeping each day at two
        // digits. The tab's count of 13 shows that two more reviews were already seeded for C1001.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> ping = new HashMap<>();
            ping.put("courseNo", "C1001");
            ping.put("userNickName", "学员" + i);
            ping.put("pingStar", 3);
            ping.put("pingContent", "评价" + i);
            ping.put("pingTags", "干货多");
            ping.put("pingTime", String.format("2026-12-%02dT08:00:00Z", i));
            backend.table("coursePings").add(ping);
        }
        CourseDetailsActivity details = open("C1001");
        XTabLayout tabs = details.findViewById(R.id.xTablayout);
        await(() -> tabs.getTabAt(2).getText().toString().equals("评价(13)"));
        tabs.getTabAt(2).select();
        // pings is null until the review tab's fragment has a view, hence the null check. The
        // first page holds 10 rows, newest first, so 评价11 leads.
        await(() -> pings(details) != null && pings(details).getAdapter().getItemCount() == 10);
        assertEquals("评价11", ((TextView) row(pings(details), 0).findViewById(R.id.tv_content)).getText().toString());

        NestedScrollView scroll = details.findViewById(R.id.ns_all_scroll);
        // Scrolls to the bottom on every poll until the next page has loaded, giving 13 rows in
        // all.
        await(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            return pings(details).getAdapter().getItemCount() == 13;
        });
        // Rows 10 to 12 hold the oldest added review, then the two seeded ones.
        assertEquals(list("学员1", "阿梅", "小周"), column(pings(details), R.id.tv_user_name).subList(10, 13));
    }

    @Test
    public void isBuyPicksTheButton() {
        // A guest sees buy on C1001. With user(1, false), C1002 shows free and C1003 shows buy.
        // With user(2, true), C1003 shows VIP and C1001 still shows buy.
        assertEquals(R.id.tv_buy, button(open("C1001")));
        loginAs(user(1, false));
        assertEquals(R.id.tv_free, button(open("C1002")));
        assertEquals(R.id.tv_buy, button(open("C1003")));
        loginAs(user(2, true));
        assertEquals(R.id.tv_vip, button(open("C1003")));
        assertEquals(R.id.tv_buy, button(open("C1001")));

        // Paid: the payment screen's CourseEvent asks again.
        CourseDetailsActivity details = open("C1001");
        // The paid order is stored first. The event then makes the open screen ask again, study
        // replaces buy, and the price row stays.
        paidOrder(backend.row("users", "userId", 2L), "C1001");
        EventBus.getDefault().post(new CourseEvent());
        await(() -> button(details) == R.id.tv_study);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_price).getVisibility());
    }

    @Test
    public void periodsAskForLoginThenPurchase() {
        CourseDetailsActivity guest = open("C1001");
        row(periods(guest), 0).findViewById(R.id.tv_video_study).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        Map<String, Object> user = user(1, false);
        loginAs(user);
        CourseDetailsActivity details = open("C1002");
        row(periods(details), 0).findViewById(R.id.tv_video_record).performClick();
        // C1002 is unpaid here, so replay and live both only toast, two toasts in all, and nothing
        // starts.
        assertEquals("请先购买课程", latestToast());
        row(periods(details), 1).findViewById(R.id.tv_live_study).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(nextStarted(details));

        paidOrder(user, "C1002");
        CourseDetailsActivity bought = open("C1002");
        row(periods(bought), 0).findViewById(R.id.tv_video_record).performClick();
        Intent replay = nextStarted(bought);
        assertEquals(CourseLiveRecordActivity.class.getName(), replay.getComponent().getClassName());
        // Once the course is paid, replay opens CourseLiveRecordActivity with the row's period id,
        // 2002.
        assertEquals(2002L, replay.getLongExtra("periodId", 0));
        row(periods(bought), 1).findViewById(R.id.tv_live_study).performClick();
        // The live screen starts some time after the tap, so the test waits until it is queued.
        await(() -> shadowOf(bought).peekNextStartedActivity() != null);
        assertEquals(CourseLiveActivity.class.getName(), nextStarted(bought).getComponent().getClassName());

        paidOrder(user, "C1001");
        CourseDetailsActivity video = open("C1001");
        // On C1001, tapping the second row itself opens the video screen with its course number
        // and period 2102.
        row(periods(video), 1).findViewById(R.id.ll_content).performClick();
        Intent started = nextStarted(video);
        assertEquals(CourseVieoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C1001", started.getStringExtra("courseNo"));
        assertEquals(2102L, started.getLongExtra("periodId", 0));
    }

    private CourseDetailsActivity open(String courseNo) {
        CourseDetailsActivity details = start(CourseDetailsActivity.class,
                new Intent(context, CourseDetailsActivity.class).putExtra("courseNo", courseNo));
        // A non-empty period list marks the load as done.
        await(() -> periods(details).getAdapter().getItemCount() > 0);
        settle();
        return details;
    }

    /** The one of the four buttons that shows, or 0. */
    private static int button(CourseDetailsActivity details) {
        int shown = 0;
        for (int id : new int[]{R.id.tv_buy, R.id.tv_free, R.id.tv_vip, R.id.tv_study}) {
            if (details.findViewById(id).getVisibility() == View.VISIBLE) {
                // Fails if a second button also shows; a result of 0 means none shows.
                assertEquals(0, shown);
                shown = id;
            }
        }
        return shown;
    }

    private static RecyclerView periods(CourseDetailsActivity details) {
        return fragmentList(details, CourseDetailsPeriodFragment.class);
    }

    private static RecyclerView pings(CourseDetailsActivity details) {
        return fragmentList(details, CourseDetailsPingFragment.class);
    }

    /**
     * Gives the rv of the first fragment of the type that has a view, or null until such a
     * fragment exists.
     */
    private static RecyclerView fragmentList(CourseDetailsActivity details, Class<? extends Fragment> type) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    private static String text(CourseDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
