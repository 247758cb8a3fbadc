/*
 * Covers the chapter-period list of a bought course: reaching it from the mine tab, progress and
 * refresh, the exam, replay, video and rating actions of each period, and the cases the app
 * refuses. Each test sets backend rows first, opens the list, finds a row by its period name and
 * taps one of its actions. It then reads the intent the list requested, or the dialog or toast it
 * showed. Rows changed after loading only take effect once onRefresh reloads the list or a check
 * runs at tap time.
 */
package com.fs.edu.study;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.fs.edu.ui.course.CoursePeriodPingActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.learn.ExamActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PeriodListTest extends StudyScreens {

    @Test
    public void theMineTabOpensTheBoughtCoursePeriodsWithProgressAndRefreshes() {
        buyer("C1001");
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // The course list of the mine tab may not exist at first, so the wait checks it for null
        // before counting the one bought course.
        await(() -> main.findViewById(R.id.rv_course) != null
                && ((RecyclerView) main.findViewById(R.id.rv_course)).getAdapter().getItemCount() == 1);
        item(main.findViewById(R.id.rv_course), 0).findViewById(R.id.ll_content).performClick();
        CourseChapterPeriodActivity list = openNext(main, CourseChapterPeriodActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Without any study log the period reads as 0% studied.
        assertTrue(texts(row(list, R.id.rv, "第一章 会计要素")).contains("学习不足0%"));

        Map<String, Object> log = new LinkedHashMap<>();
        log.put("userId", user.get("userId"));
        log.put("periodId", 2101L);
        log.put("times", 900);
        log.put("currentTimes", 900);
        // A log of 900 for period 2101 reads as 50% after the refresh.
        backend.table("studyLogs").add(log);
        // Calls the swipe-refresh handler directly.
        list.onRefresh(list.findViewById(R.id.sr_layout));
        await(() -> texts(row(list, R.id.rv, "第一章 会计要素")).contains("已学习50%"));
    }

    @Test
    public void aCourseNotBoughtListsNoPeriods() {
        buyer("C1002");
        // The buyer owns only C1002, so the list opened for C1001 has no rows.
        CourseChapterPeriodActivity list = open(CourseChapterPeriodActivity.class,
                new Intent(context, CourseChapterPeriodActivity.class).putExtra("courseNo", "C1001"));
        settle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPeriodExamStartsAfterTheConfirmation() {
        // An exam paper id on period 2101 makes its exam action visible.
        period(2101).put("examPagerId", 101);
        buyer("C1001");
        CourseChapterPeriodActivity list = periodList("C1001");
        View exam = row(list, R.id.rv, "第一章 会计要素").findViewById(R.id.tv_exam);
        assertEquals(View.VISIBLE, exam.getVisibility());
        exam.performClick();
        assertEquals("确定开始答题吗", message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exam intent appears only after a wait and carries the exam as a serialized
        // ExamEntity.
        await(() -> peekNext(list) != null);
        Intent started = nextStarted(list);
        assertEquals(ExamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("会计基础练习一", ((ExamEntity) started.getSerializableExtra("exam")).getExamTitle());
    }

    @Test
    public void aCourseWithoutPlaybackOpensItsPeriodsOnlyBeforeItsEndTime() {
        buyer("C1004");
        CourseChapterPeriodActivity list = periodList("C1004");
        // While the course has not ended, the replay action opens the live-record screen for
        // period 2401.
        row(list, R.id.rv, "第一讲 汇算清缴流程").findViewById(R.id.ll_video_record).performClick();
        Intent replay = nextStarted(list);
        assertEquals(CourseLiveRecordActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(2401L, replay.getLongExtra("periodId", 0));

        // C1004 has no playback, so after the refresh a past end time turns the same tap into a
        // dialog and starts nothing.
        backend.row("courses", "courseNo", "C1004").put("courseEndTime", "2026-01-01T00:00:00.000+0800");
        list.onRefresh(list.findViewById(R.id.sr_layout));
        settle();
        row(list, R.id.rv, "第一讲 汇算清缴流程").findViewById(R.id.ll_video_record).performClick();
        assertEquals("本课程已经下架", message(dialog()));
        assertNull(nextStarted(list));
    }

    @Test
    public void aPlaybackCourseOpensItsVideoWhateverTheEndTime() {
        // C1001 allows playback, so the past end time does not stop the video of period 2102.
        backend.row("courses", "courseNo", "C1001").put("courseEndTime", "2026-01-01T00:00:00.000+0800");
        buyer("C1001");
        CourseChapterPeriodActivity list = periodList("C1001");
        row(list, R.id.rv, "第二章 会计科目与账户").findViewById(R.id.tv_video_study).performClick();
        Intent video = nextStarted(list);
        assertEquals(CourseVieoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("C1001", video.getStringExtra("courseNo"));
        assertEquals(2102L, video.getLongExtra("periodId", 0));
    }

    @Test
    public void anEndedRecordedPeriodIsRatedOnceAndTheListReloads() {
        buyer("C1002");
        CourseChapterPeriodActivity list = periodList("C1002");
        // The ended recorded period 2002 offers a rating action.
        View ping = row(list, R.id.rv, "第一讲 增值税基础").findViewById(R.id.tv_ping);
        assertEquals(View.VISIBLE, ping.getVisibility());
        ping.performClick();
        await(() -> peekNext(list) != null);
        CoursePeriodPingActivity rate = openNext(list, CoursePeriodPingActivity.class);

        // Content is checked before the rating.
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入文本内容", latestToast());
        ((EditText) rate.findViewById(R.id.et_content)).setText("案例讲得透");
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择评分", latestToast());
        ((RatingBar) rate.findViewById(R.id.rb_star)).setRating(4);
        rate.findViewById(R.id.tv_submit).performClick();
        await(rate::isFinishing);
        assertEquals("评价成功", latestToast());
        Map<String, Object> saved = backend.row("periodPings", "userId", user.get("userId"));
        assertEquals("4", String.valueOf(saved.get("pingStar")));
        assertEquals("案例讲得透", saved.get("pingContent"));
        // After the rating screen finishes, the list reloads without any call from the test and
        // hides the rating action of the rated period.
        await(() -> row(list, R.id.rv, "第一讲 增值税基础").findViewById(R.id.tv_ping).getVisibility() == View.GONE);
    }

    @Test
    public void aPeriodRatedMeanwhileIsNotRatedAgain() {
        buyer("C1002");
        CourseChapterPeriodActivity list = periodList("C1002");
        Map<String, Object> ping = new LinkedHashMap<>();
        ping.put("userId", user.get("userId"));
        ping.put("periodId", 2002L);
        // A rating saved after the list has loaded is caught only by the check at tap time, which
        // refuses with a toast and starts nothing.
        backend.table("periodPings").add(ping);
        row(list, R.id.rv, "第一讲 增值税基础").findViewById(R.id.tv_ping).performClick();
        await(() -> "您已评价过此课时，不能重复评价。".equals(latestToast()));
        assertNull(nextStarted(list));
    }
}
