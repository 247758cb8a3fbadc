/*
 * Checks where the replay screen of period 2002 in course C1002 resumes and how it reports study
 * time to the test backend. Each test seeds a buyer and usually a prior study log, then opens the
 * screen from the period list or directly with a periodId extra. It reads the position of the
 * player's inner VideoView, the backend's studyLogs row and the preferences file named after the
 * period id. Unfinished replays are expected to resume at the server's currentTimes, finished ones
 * at the position saved locally on leaving.
 */
package com.fs.edu.study;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.fs.edu.R;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReplayTest extends StudyScreens {

    @Test
    public void anUnfinishedReplayResumesWhereTheServerSaysAndReportsStudyTime() {
        // A one-second report cap makes study reports arrive within the test's waits.
        reportEvery(1);
        buyer("C1002");
        // Seeds 600 studied seconds and a server position of 120 s, so the period counts as
        // started but not finished.
        studiedBefore(2002, 600, 120);
        CourseChapterPeriodActivity list = periodList("C1002");
        row(list, R.id.rv, "第一讲 增值税基础").findViewById(R.id.ll_video_record).performClick();
        CourseLiveRecordActivity replay = openNext(list, CourseLiveRecordActivity.class);
        SuperPlayerView player = replay.findViewById(R.id.maxSuperVodPlayerView);
        // Waits until the player's VideoView has been given the period's path, built from the
        // backend base URL and the period id.
        await(() -> (backend.baseUrl() + "video/2002.mp4").equals(VideoStudyTest.playing(player)));
        // Advances main-looper time by one second so work the screen posted after loading has run
        // before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen seeks to its study counter, which started at the server's 120 s a moment before.
        int position = ((VideoView) player.getChildAt(0)).getCurrentPosition();
        // The window runs from 120 000 ms (the server's 120 s times 1000) to just under 130 000
        // ms, allowing for seconds the counter ran before the seek.
        assertTrue(String.valueOf(position), position >= 120 * 1000 && position < 130 * 1000);
        // A later report must raise the server total above the seeded 600.
        await(() -> studied(2002) > 600);
    }

    @Test
    public void aPausedReplayIsNotCountedAndCountsOnOnceWhenResumed() throws Exception {
        reportEvery(1);
        buyer("C1002");
        studiedBefore(2002, 600, 120);
        // Skips the period list and passes periodId as a long extra.
        CourseLiveRecordActivity replay = open(CourseLiveRecordActivity.class,
                new Intent(context, CourseLiveRecordActivity.class).putExtra("periodId", 2002L));
        SuperPlayerView player = replay.findViewById(R.id.maxSuperVodPlayerView);
        await(() -> studied(2002) > 600);
        // The control bar is the player's second child and its third child is the play/pause
        // button; these indexes follow the player's layout.
        View playButton = ((ViewGroup) player.getChildAt(1)).getChildAt(2);
        playButton.performClick();
        settle();
        int paused = studied(2002);
        // 2.5 s of wall-clock time covers more than two one-second report intervals, so any report
        // counted while paused would change the total.
        Thread.sleep(2500);
        settle();
        assertEquals(paused, studied(2002));

        int position = ((Number) log(2002).get("currentTimes")).intValue();
        playButton.performClick();
        // Runs 30 s of main-looper time at once; the check below bounds how far the reported
        // position may have moved meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Needs more than two seconds of study added since the pause, so reports sent after
        // resuming have arrived.
        await(() -> studied(2002) > paused + 2);
        int resumed = ((Number) log(2002).get("currentTimes")).intValue();
        // The resumed position must stay under ten seconds past the paused one, so the 30 s of
        // idled time did not carry it ahead.
        assertTrue(position + " -> " + resumed, resumed < position + 10);
    }

    @Test
    public void leavingBeforeThePeriodHasLoadedSavesNoPosition() {
        buyer("C1002");
        // Holding the backend leaves the period request unanswered, so the screen is destroyed
        // before it knows the period.
        backend.hold();
        CourseLiveRecordActivity replay = open(CourseLiveRecordActivity.class,
                new Intent(context, CourseLiveRecordActivity.class).putExtra("periodId", 2002L));
        destroy(replay);
        // Releasing only after the destroy lets the held responses arrive too late; the
        // preferences must stay empty even then.
        backend.release();
        assertNull(context.getSharedPreferences("2002", Context.MODE_PRIVATE).getString("currentTimes", null));
    }

    @Test
    public void aFinishedReplayResumesFromThePositionSavedOnLeaving() {
        buyer("C1002");
        // 7200 studied seconds with a server position of 0 make this the finished case, where the
        // locally saved position is expected instead.
        studiedBefore(2002, 7200, 0);
        // The local save lives in a file named after the period id, with both values stored as
        // strings; commit writes it before the screen opens.
        context.getSharedPreferences("2002", Context.MODE_PRIVATE).edit()
                .putString("periodId", "2002").putString("currentTimes", "300").commit();
        CourseLiveRecordActivity replay = open(CourseLiveRecordActivity.class,
                new Intent(context, CourseLiveRecordActivity.class).putExtra("periodId", 2002L));
        SuperPlayerView player = replay.findViewById(R.id.maxSuperVodPlayerView);
        await(() -> VideoStudyTest.playing(player) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly 300 000 ms: the locally saved 300 s, with no counter drift allowed as in the
        // unfinished case.
        assertEquals(300 * 1000, ((VideoView) player.getChildAt(0)).getCurrentPosition());

        SeekBar seekBar = seekBar(player);
        // With a max of 7200, progress 420 is expected to land at 420 s, i.e. 420 000 ms in the
        // VideoView.
        seekBar.setMax(7200);
        seekBar.setProgress(420);
        // setProgress does not fire the stop-tracking callback, so it is called directly on the
        // registered listener.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(420 * 1000, ((VideoView) player.getChildAt(0)).getCurrentPosition());
        destroy(replay);
        // Leaving stores the position the user seeked to, as whole seconds in a string, replacing
        // the seeded 300.
        assertEquals("420", context.getSharedPreferences("2002", Context.MODE_PRIVATE).getString("currentTimes", null));
    }

    /** The seek bar of the SuperPlayer stand-in's control bar. */
    private static SeekBar seekBar(ViewGroup view) {
        // Depth-first in child order: returns the first SeekBar found, descending into nested
        // groups, or null when the tree has none.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            SeekBar found = child instanceof SeekBar ? (SeekBar) child
                    : child instanceof ViewGroup ? seekBar((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Seeds a prior server study log for the current buyer: times is what studied() reads and
     * currentTimes is the saved position. Call it after buyer(), as it reads the user field.
     */
    private void studiedBefore(long periodId, int times, int currentTimes) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("userId", user.get("userId"));
        log.put("periodId", periodId);
        log.put("times", times);
        log.put("currentTimes", currentTimes);
        log.put("createTime", "2026-12-10T14:00:00Z");
        backend.table("studyLogs").add(log);
    }
}
