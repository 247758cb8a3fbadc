/*
 * Plays video periods of course C1001 on the video screen and checks the study reports it sends to
 * the test backend. The tests open the screen from the period list or directly with courseNo and
 * periodId extras. They read the path handed to the player's inner VideoView and follow the report
 * timer through the activity's mScheduledExecutorService field, which holds a value while reports
 * are scheduled. Totals come from the backend's studyLogs rows.
 */
package com.fs.edu.study;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.VideoView;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoStudyTest extends StudyScreens {

    @Test
    public void aVideoPeriodPlaysAndReportsUntilStudiedThroughThenTheListShowsIt() {
        reportEvery(1);
        // A three-second video with one-second reports is studied through quickly; the total is
        // expected to end at exactly 3.
        period(2101).put("videoLength", "3");
        buyer("C1001");
        CourseChapterPeriodActivity list = periodList("C1001");
        row(list, R.id.rv, "第一章 会计要素").findViewById(R.id.tv_video_study).performClick();
        CourseVieoActivity video = openNext(list, CourseVieoActivity.class);
        SuperPlayerView player = video.findViewById(R.id.superVodPlayerView);
        await(() -> url(2101).equals(playing(player)));
        // The screen caches the Details_timer dict as JSON in the config preferences, so the
        // seeded value 1 shows up there.
        assertTrue(context.getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE)
                .getString("Details_timer", "").contains("\"dictValue\":\"1\""));

        // Waiting for the timer to appear first keeps the null check below from passing before
        // reporting began.
        await(() -> video.mScheduledExecutorService != null);
        await(() -> video.mScheduledExecutorService == null);
        assertEquals(3, studied(2101));
        destroy(video);
        // Once the video screen is gone the list reloads and the row's text gains the
        // studied-through marker.
        await(() -> texts(row(list, R.id.rv, "第一章 会计要素")).contains("已学完"));
    }

    @Test
    public void aRefusedReportIsKeptAndSentAgainOnALaterTick() {
        reportEvery(1);
        buyer("C1001");
        CourseVieoActivity video = watch(2101);
        await(() -> studied(2101) >= 1);
        Map<String, Object> order = backend.row("courseOrders", "userId", user.get("userId"));
        // Status 3 on the order makes the server refuse further reports.
        order.put("status", 3);
        SharedPreferences kept = context.getSharedPreferences("key_y_keyword", Context.MODE_PRIVATE);
        // The refused report is kept in its own preferences file with the period id and user
        // number, to be resent.
        await(() -> "2101".equals(kept.getString("periodId", null)));
        assertEquals(user.get("userNo"), kept.getString("userNo", null));
        int before = studied(2101);

        order.put("status", 2);
        // With the order paid again, a later tick resends the kept report, and the file empties
        // once the server accepts it.
        await(() -> kept.getAll().isEmpty());
        assertTrue(studied(2101) > before);
        assertTrue(video.mScheduledExecutorService != null);
    }

    @Test
    public void tappingAnotherPeriodPlaysIt() {
        buyer("C1001");
        CourseVieoActivity video = watch(2101);
        SuperPlayerView player = video.findViewById(R.id.superVodPlayerView);
        await(() -> url(2101).equals(playing(player)));
        row(video, R.id.rv_list, "第二章 会计科目与账户").findViewById(R.id.ll_content).performClick();
        // No wait: tapping a row hands the new path to the player at once, while the study log for
        // it comes with a later report.
        assertEquals(url(2102), playing(player));
        await(() -> log(2102) != null);
    }

    private CourseVieoActivity watch(long periodId) {
        return open(CourseVieoActivity.class, new Intent(context, CourseVieoActivity.class)
                .putExtra("courseNo", "C1001").putExtra("periodId", periodId));
    }

    private String url(long periodId) {
        return backend.baseUrl() + "video/" + periodId + ".mp4";
    }

    /** The path the player was given: the VideoView inside the SuperPlayer stand-in. */
    static String playing(SuperPlayerView player) {
        // Robolectric's VideoView shadow returns the last path set, or null when none has been,
        // which callers use to tell whether playback started.
        return shadowOf((VideoView) player.getChildAt(0)).getVideoPath();
    }
}
