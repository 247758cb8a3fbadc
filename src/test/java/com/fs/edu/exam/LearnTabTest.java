/*
 * Drives the learn tab of MainActivity end to end: each test logs in, buys courses, records study
 * with studied, then taps the real views and waits for the course lists. Most tests go through
 * openLearnTab, which returns only once the four status tabs exist. learnTab and row then reach
 * the learn fragment's view and the rows of the page that the selected tab shows. Course lists
 * come back in reverse of buying order, and tab indexes 1 to 3 follow the order of the status
 * dictionary rows.
 */
package com.fs.edu.exam;

import com.fs.edu.R;
import com.fs.edu.event.LearnEvent;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.LearnFragment;
import com.fs.edu.ui.mine.MyExamActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learn tab of MainActivity: my courses by study status, a course's periods, its exam. */
public class LearnTabTest extends ExamScreens {

    @Test
    public void loggedOutItAsksForLoginAndLoadsAfterIt() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_learn));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        XTabLayout tabs = fragment(main, LearnFragment.class).getView().findViewById(R.id.xTablayout);
        // While logged out the fragment builds no status tabs, so a count of zero shows that
        // nothing was loaded before login.
        assertEquals(0, tabs.getTabCount());

        buy(logIn(1), "C1001");
        // EventBus keeps a sticky post and delivers it to subscribers that register later as well,
        // so the learn fragment gets it whichever comes first.
        EventBus.getDefault().postSticky(new LearnEvent());
        await(() -> tabs.getTabCount() == 4);
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1001")));
    }

    @Test
    public void myCoursesByStudyStatusOpenTheirPeriods() {
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        buy(user, "C1002");
        buy(user, "C1003");
        // These four studied calls leave C1001 finished, C1003 in progress at 1 of 3 and C1002 not
        // started, as the tab asserts below show.
        studied(user, 2101, 1800);
        studied(user, 2102, 2400);
        studied(user, 2301, 2100);
        studied(user, 2302, 60);
        MainActivity main = openLearnTab();
        XTabLayout tabs = learnTab(main).findViewById(R.id.xTablayout);
        assertEquals(Arrays.asList("全部", "未开始", "学习中", "已学完"), titles(tabs));
        // The all tab lists courses in reverse of buying order: the last bought comes first.
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1003", "C1002", "C1001")));
        tabs.getTabAt(1).select();
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1002")));
        tabs.getTabAt(2).select();
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1003")));
        assertTrue(texts(learnTab(main)).contains("已完成 1/3"));
        tabs.getTabAt(3).select();
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1001")));

        // The finished tab now shows only C1001, so row 0 is that course and its periods screen
        // must receive courseNo C1001.
        tap(row(main, 0).findViewById(R.id.ll_content));
        Intent periods = nextStarted(main);
        assertEquals(CourseChapterPeriodActivity.class.getName(), periods.getComponent().getClassName());
        assertEquals("C1001", periods.getStringExtra("courseNo"));
    }

    @Test
    public void eachStatusTabListsItsOwnDictionaryValue() {
        // Takes the study-status dictionary row with value 3 and moves it to the head of the dicts
        // table, so the tab order changes while each status keeps its value.
        Map<String, Object> done = backend.rows("dicts",
                row -> "edu_course_study_status".equals(row.get("dictType")) && "3".equals(row.get("dictValue"))).get(0);
        backend.table("dicts").remove(done);
        backend.table("dicts").add(0, done);
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        buy(user, "C1002");
        studied(user, 2101, 1800);
        studied(user, 2102, 2400);
        MainActivity main = openLearnTab();
        XTabLayout tabs = learnTab(main).findViewById(R.id.xTablayout);
        // Tab titles follow dictionary order after the fixed first tab, so the finished title
        // moves to index 1.
        assertEquals(Arrays.asList("全部", "已学完", "未开始", "学习中"), titles(tabs));
        tabs.getTabAt(1).select();
        // Index 1 lists C1001, the finished course, not the unstarted C1002, so the filter goes by
        // the tab's dictionary value and not by its position.
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1001")));
    }

    @Test
    public void aCourseStudiedThroughOffersItsExam() {
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        buy(user, "C1002");
        studied(user, 2101, 1800);
        MainActivity main = openLearnTab();
        // In the all list C1001 is row 1 because it was bought first; with only one of its periods
        // studied, its row offers no exam.
        await(() -> courses(learnTab(main)).size() == 2);
        assertEquals(View.GONE, row(main, 1).findViewById(R.id.tv_video_exam).getVisibility());
        // The second period is studied after the list has loaded; selecting the finished tab below
        // reloads the rows, which then show the exam entry.
        studied(user, 2102, 2400);
        ((XTabLayout) learnTab(main).findViewById(R.id.xTablayout)).getTabAt(3).select();
        await(() -> courses(learnTab(main)).equals(Arrays.asList("C1001")));
        View exam = row(main, 0).findViewById(R.id.tv_video_exam);
        assertEquals(View.VISIBLE, exam.getVisibility());

        tap(exam);
        confirm("确定开始答题吗");
        // The exam screen can start later than the confirm call returns; peek only looks, so the
        // intent is still there for nextStarted.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ExamActivity taken = open(ExamActivity.class, nextStarted(main));
        assertEquals("会计基础结业考试", text(taken, R.id.tv_exam_pager));
        await(() -> text(taken, R.id.tv_count).equals("1/2"));
        // These are the same answers that takeCourseExam in MyExamTest gives for a score of 100.
        answer(taken, 1, 3);
        answer(taken, 2, 0, 1);
        submit(taken, "确定交卷吗");
        // After the submit, the row swaps the exam entry for the finished entry, and the finished
        // entry leads to my exams.
        await(() -> row(main, 0).findViewById(R.id.tv_video_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.tv_video_exam).getVisibility());
        tap(row(main, 0).findViewById(R.id.tv_video_finish));
        assertEquals(MyExamActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Four tabs mean the status dictionary has been turned into tabs; rows read before that would
     * not yet be filtered by status.
     */
    private MainActivity openLearnTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_learn));
        XTabLayout tabs = learnTab(main).findViewById(R.id.xTablayout);
        await(() -> tabs.getTabCount() == 4);
        return main;
    }

    private static View learnTab(MainActivity main) {
        return fragment(main, LearnFragment.class).getView();
    }

    /**
     * Reads the row at position in the list of the status page shown now, so callers select a tab
     * and await its courses first.
     */
    private static View row(MainActivity main, int position) {
        return item(page(learnTab(main)).getView().findViewById(R.id.rv), position);
    }
}
