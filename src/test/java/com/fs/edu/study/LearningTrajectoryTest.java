/*
 * Checks the learning-trajectory screen, which lists the periods the logged-in buyer has study
 * logs for and routes each row's study button by the kind of period. Each test writes studyLogs
 * rows through studied, opens the screen, waits for the adapter to fill and then taps rows. Row
 * positions follow the logs' createTime, newest first.
 */
package com.fs.edu.study;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseLiveActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.fs.edu.ui.mine.LearningTrajectoryActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LearningTrajectoryTest extends StudyScreens {

    @Test
    public void theMineTabListsTheStudiedPeriodsNewestFirstAndContinuesAVideo() {
        buyer("C1001", "C1002");
        // Period 2101 gets the older log with 900 studied and period 2002 gets the newer log with
        // none, so 2002 heads the list.
        studied(2101, 900, "2026-12-12T09:00:00Z");
        studied(2002, 0, "2026-12-13T20:00:00Z");
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        await(() -> main.findViewById(R.id.ll_study_trajectory) != null);
        main.findViewById(R.id.ll_study_trajectory).performClick();
        LearningTrajectoryActivity records = openNext(main, LearningTrajectoryActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        String live = texts(item(rv, 0));
        // The live period's row shows the lecturer, period count, period name, the live label and
        // 0% for a log with no time.
        assertTrue(live, live.contains("李华\n2课时\n第一讲 增值税基础\n直播\n0%"));
        String video = texts(item(rv, 1));
        // The on-demand period whose log has times 900 shows as 50% studied.
        assertTrue(video, video.contains("王明\n2课时\n第一章 会计要素\n点播\n50%"));

        // Continuing an on-demand period opens the video player with the course and period of the
        // record.
        item(rv, 1).findViewById(R.id.tv_study).performClick();
        Intent started = nextStarted(records);
        assertEquals(CourseVieoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C1001", started.getStringExtra("courseNo"));
        assertEquals(2101L, started.getLongExtra("periodId", 0));
    }

    @Test
    public void nothingStudiedShowsTheEmptyView() {
        // A buyer with no study logs gets the empty view instead of rows.
        buyer("C1001");
        LearningTrajectoryActivity records = records();
        await(() -> records.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLiveRecordContinuesInTheClassTheReplayOrSaysWhyNot() {
        // Period 2001 is on air, so its record leads to the live class, while the record of 2002
        // opens the replay.
        onAir(2001);
        buyer("C1002", "C1004");
        studied(2002, 0, "2026-12-11T20:00:00Z");
        studied(2001, 0, "2026-12-12T20:00:00Z");
        LearningTrajectoryActivity records = records();
        RecyclerView rv = records.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        item(rv, 0).findViewById(R.id.tv_study).performClick();
        // The live class intent appears only after a wait, unlike the replay intent, which is read
        // right after its tap.
        await(() -> peekNext(records) != null);
        Intent joined = nextStarted(records);
        assertEquals(CourseLiveActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(2001L, joined.getLongExtra("periodId", 0));
        item(rv, 1).findViewById(R.id.tv_study).performClick();
        assertEquals(CourseLiveRecordActivity.class.getName(), nextStarted(records).getComponent().getClassName());

        // recordFlag 0 on 2002 and a past end time on C1004 make both records refuse. The new log
        // for 2401, a C1004 period, is the newest and heads the list.
        period(2002).put("recordFlag", 0);
        backend.row("courses", "courseNo", "C1004").put("courseEndTime", "2026-01-01T00:00:00.000+0800");
        studied(2401, 0, "2026-12-14T20:00:00Z");
        // Calls the swipe-refresh handler directly so the list reloads with all three logs.
        records.onRefresh(records.findViewById(R.id.sr_layout));
        await(() -> rv.getAdapter().getItemCount() == 3);
        item(rv, 0).findViewById(R.id.tv_study).performClick();
        // The ended course answers with a dialog.
        assertEquals("本课程已经下架", message(dialog()));
        item(rv, 2).findViewById(R.id.tv_study).performClick();
        // The replay with recordFlag 0 answers with a toast instead, and neither tap starts a
        // screen.
        assertEquals("视频转码中......", latestToast());
        assertNull(nextStarted(records));
    }

    private LearningTrajectoryActivity records() {
        return open(LearningTrajectoryActivity.class, new Intent(context, LearningTrajectoryActivity.class));
    }

    /**
     * Adds one studyLogs row for the logged-in user. times and currentTimes get the same value,
     * and when fixes the row's place in the newest-first list.
     */
    private void studied(long periodId, int times, String when) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("userId", user.get("userId"));
        log.put("periodId", periodId);
        log.put("times", times);
        log.put("currentTimes", times);
        log.put("createTime", when);
        backend.table("studyLogs").add(log);
    }
}
