/*
 * Drives the lecturer details screen in a Robolectric app against rows the tests add to the
 * backend's tables, reaching it from the team list through openLecturer. The first test reads the
 * header, opens a course from the courses page, reads the reviews page and taps a photo. The
 * second checks that reviews load a page of ten and fetch the rest only when the review tab is
 * selected and the outer scroll view reaches its end. The third checks that the service entry
 * follows the stored login flag. page and fragment find the pager's fragments once they are made,
 * and scrollToEnd forces a layout so a scroll can happen off screen.
 */
package com.fs.edu.lecturer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerCourseFragment;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerPingFragment;
import com.fs.edu.ui.mine.ServiceActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LecturerDetailsTest extends LecturerScreens {

    @Test
    public void aCardOpensTheLecturersPageWithIntroductionCoursesAndReviews() {
        // The course names L001 among its lecturers, and the review added next is tied to C2001,
        // so both are expected on this lecturer's pages.
        addCourse("C2001", "审计实务", "L001");
        addPing("C2001", "案例贴近工作", "2027-01-02T08:00:00Z");
        LecturerDetailsActivity details = openLecturer("王明");
        TextView name = details.findViewById(R.id.tv_lecturer);
        // The details arrive only after the screen has started, because startShown holds the
        // backend until then, so the test waits for the name before asserting.
        await(() -> name.getText().length() > 0);
        assertEquals("王明", name.getText().toString());
        assertEquals("教龄12年", ((TextView) details.findViewById(R.id.tv_age)).getText().toString());
        RecyclerView tags = details.findViewById(R.id.rv_tag);
        await(() -> tags.getAdapter() != null);
        // Each chip's text ends in a line break, so the first two tag rows join into one string in
        // order.
        assertEquals("注册会计师\n高级讲师\n", texts(item(tags, 0)) + texts(item(tags, 1)));
        assertEquals("财务总监", ((TextView) details.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("十余年企业财务与审计经验", ((TextView) details.findViewById(R.id.tv_descs)).getText().toString());

        // Page index 1 is the courses fragment, and the wait is for its adapter to fill, not just
        // to exist.
        RecyclerView courses = page(details, 1);
        await(() -> courses.getAdapter().getItemCount() > 0);
        // The courses list is a two-column grid.
        assertEquals(2, ((GridLayoutManager) courses.getLayoutManager()).getSpanCount());
        // itemWith matches the course name followed by a line break, so the whole name must be one
        // text of the row.
        itemWith(courses, "审计实务").findViewById(R.id.ll_content).performClick();
        Intent course = nextStarted(details);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C2001", course.getStringExtra("courseNo"));

        // The reviews tab is selected before page() waits for the review fragment's view.
        tabs(details).getTabAt(2).view.performClick();
        RecyclerView reviews = page(details, 2);
        await(() -> reviews.getAdapter().getItemCount() > 0);
        // The tab title carries the review count, which is compared here with the number of loaded
        // rows.
        assertEquals("评价(" + reviews.getAdapter().getItemCount() + ")", String.valueOf(tabs(details).getTabAt(2).getText()));
        assertTrue(texts(item(reviews, 0)), texts(item(reviews, 0)).contains("案例贴近工作"));

        // Back on the introduction tab, the header text is still shown after pending work has run.
        tabs(details).getTabAt(0).view.performClick();
        settle();
        assertEquals("财务总监", ((TextView) details.findViewById(R.id.tv_position)).getText().toString());
        // Storage permission is granted ahead of the photo tap, and the test then expects a
        // started activity whose class name contains Preview.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = details.findViewById(R.id.rv_photo);
        item(photos, 1).findViewById(R.id.ll_content).performClick();
        settle();
        Intent preview = nextStarted(details);
        // The intent's text is the failure message, so a null or wrong intent shows what was
        // actually started.
        assertTrue(String.valueOf(preview), preview != null && preview.getComponent().getClassName().contains("Preview"));
    }

    @Test
    public void reviewsLoadTheNextPageAtTheScrollEndOfTheReviewTab() {
        // This is a new lecturer whose only course, C2900, carries all twelve reviews added below.
        Map<String, Object> lecturer = new HashMap<>();
        lecturer.put("lecturerNo", "L900");
        lecturer.put("lecturerName", "赵敏");
        lecturer.put("teachingAge", 3);
        lecturer.put("tag", "税务师");
        backend.table("lecturers").add(lecturer);
        addCourse("C2900", "发票管理", "L900");
        for (int i = 1; i <= 12; i++) {
            // %02d pads the day, giving 2026-10-01 to 2026-10-12, so a higher i is a later review.
            addPing("C2900", "第" + i + "条评价", String.format("2026-10-%02dT08:00:00Z", i));
        }
        LecturerDetailsActivity details = openLecturer("赵敏");
        tabs(details).getTabAt(2).view.performClick();
        RecyclerView reviews = page(details, 2);
        // Only ten rows load at first, while the title already shows the total of 12, and the
        // newest review, day 12, comes first.
        await(() -> reviews.getAdapter().getItemCount() == 10);
        await(() -> "评价(12)".equals(String.valueOf(tabs(details).getTabAt(2).getText())));
        assertTrue(texts(item(reviews, 0)).contains("第12条评价"));

        // With the introduction tab selected, reaching the scroll end must not fetch more reviews,
        // so the count stays at ten.
        tabs(details).getTabAt(0).view.performClick();
        settle();
        scrollToEnd(details);
        settle();
        assertEquals(10, reviews.getAdapter().getItemCount());

        tabs(details).getTabAt(2).view.performClick();
        settle();
        scrollToEnd(details);
        // On the review tab the same scroll loads the second page, which adds the two oldest
        // reviews, so the last row is review 1.
        await(() -> reviews.getAdapter().getItemCount() == 12);
        assertTrue(texts(item(reviews, 11)).contains("第1条评价"));
    }

    @Test
    public void theServiceEntryAsksForLoginThenOpensTheServicePage() {
        LecturerDetailsActivity details = openLecturer("李华");
        details.findViewById(R.id.ll_service).performClick();
        assertEquals(ServiceActivity.class.getName(), nextStarted(details).getComponent().getClassName());

        context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).edit().putBoolean("isLogin", false).commit();
        settle();
        details.findViewById(R.id.ll_service).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    /** A review of a course, as CourseApi keeps them. */
    private void addPing(String courseNo, String content, String time) {
        Map<String, Object> ping = new HashMap<>();
        ping.put("courseNo", courseNo);
        ping.put("userNickName", "学员七");
        ping.put("pingStar", 4);
        ping.put("pingContent", content);
        ping.put("pingTime", time);
        backend.table("coursePings").add(ping);
    }

    /** The list of the lecturer's courses (page 1) or reviews (page 2), once the page is made. */
    private RecyclerView page(LecturerDetailsActivity details, int index) {
        // Any index other than 1 selects the reviews fragment.
        Class<?> page = index == 1 ? LecturerCourseFragment.class : LecturerPingFragment.class;
        // The pager makes the fragment and its view later than the activity, so both are awaited
        // before the list is read.
        await(() -> fragment(details, page) != null && fragment(details, page).getView() != null);
        return fragment(details, page).getView().findViewById(R.id.rv);
    }

    /**
     * Returns the first attached fragment of the given class, or null while the pager has made
     * none.
     */
    private static Fragment fragment(LecturerDetailsActivity details, Class<?> page) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static void scrollToEnd(LecturerDetailsActivity details) {
        NestedScrollView scroll = details.findViewById(R.id.ns_all_scroll);
        // Measuring and laying out at a 1080 by 400 viewport gives the child a measured height to
        // scroll against.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 400);
        // Scrolling to the child's height minus the viewport height brings the bottom edge into
        // view; for example, a 1500-high child scrolls to 1100.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }
}
