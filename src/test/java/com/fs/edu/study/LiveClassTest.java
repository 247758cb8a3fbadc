/*
 * Exercises the live class of period 2001 in course C1002: joining from the period list, chatting,
 * the lecturer's group commands and the in-class rating panel. Messages from other users are
 * injected by calling the simple-message listeners the app registered with V2TIMManager, which are
 * read by reflection. For that reason the tests that inject messages first wait until at least one
 * listener exists. join checks the intent the list requests before opening the class, and teacher
 * and say run the main looper so the screen has reacted before the next assert.
 */
package com.fs.edu.study;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.course.CourseLiveActivity;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveClassTest extends StudyScreens {

    @Test
    public void aBuyerJoinsTheLiveClassChatsAndStudiesUntilLeaving() throws Exception {
        reportEvery(1);
        onAir(2001);
        buyer("C1002");
        CourseLiveActivity live = join(periodList("C1002"));
        // The send label together with a registered listener shows the class has finished setting
        // up; messages injected earlier would reach no listener.
        await(() -> "发送".equals(text(live, R.id.tv_send)) && !listeners().isEmpty());
        assertEquals("第二讲 进项税额抵扣", text(live, R.id.tv_period_name));

        // An empty message is dropped, so only the next one reaches the chat list.
        say(live, "");
        say(live, "老师好");
        RecyclerView chat = live.findViewById(R.id.rv_msg);
        await(() -> chat.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(chat, 0)).contains("老师好"));
        // A group text message arrives as JSON with msg, userName and headImgUrl; its row shows
        // the sender's name above the text.
        for (V2TIMSimpleMsgListener listener : listeners()) {
            listener.onRecvGroupTextMessage("7", "2001", new V2TIMGroupMemberInfo(),
                    "{\"msg\":\"听得清楚\",\"userName\":\"同学甲\",\"headImgUrl\":\"\"}");
        }
        await(() -> chat.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(chat, 1)).contains("同学甲\n听得清楚"));
        // Staying in the class keeps raising the recorded study for period 2001 until it reaches
        // 2.
        await(() -> studied(2001) >= 2);

        live.findViewById(R.id.iv_back).performClick();
        // Back asks for confirmation first.
        assertEquals("确定退出直播吗", message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs on the main looper, so the looper is idled before the
        // test checks that the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.isFinishing());
        // Leaving posts a sticky CoursePeriodListEvent, which stays readable after the live screen
        // is gone.
        assertNotNull(EventBus.getDefault().getStickyEvent(CoursePeriodListEvent.class));
    }

    @Test
    public void theJoinCallLetsOnlyABuyerIn() {
        onAir(2001);
        buyer("C1002");
        CourseChapterPeriodActivity list = periodList("C1002");
        // The order moves to status 3 after the list has loaded, so only a check made at tap time
        // can refuse the join.
        backend.row("courseOrders", "userId", user.get("userId")).put("status", 3);
        row(list, R.id.rv, "第二讲 进项税额抵扣").findViewById(R.id.ll_live).performClick();
        await(() -> "请先购买课程".equals(latestToast()));
        // A refused join starts nothing.
        assertEquals(null, nextStarted(list));
    }

    @Test
    public void theTeacherClosesAndOpensTheChatAndTheClass() throws Exception {
        onAir(2001);
        buyer("C1002");
        CourseLiveActivity live = join(periodList("C1002"));
        await(() -> "发送".equals(text(live, R.id.tv_send)) && !listeners().isEmpty());
        // closeIm disables the input and relabels the send button.
        teacher("closeIm");
        assertEquals("禁言", text(live, R.id.tv_send));
        assertFalse(live.findViewById(R.id.et_content).isEnabled());
        say(live, "还能说话吗");
        settle();
        // A message typed while muted never reaches the chat list.
        assertEquals(0, ((RecyclerView) live.findViewById(R.id.rv_msg)).getAdapter().getItemCount());
        teacher("openIm");
        assertEquals("发送", text(live, R.id.tv_send));

        teacher("closeLive");
        // closeLive shows its toast at once but finishes the screen only within the next second of
        // looper time.
        assertEquals("直播已结束", latestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(live.isFinishing());
    }

    @Test
    public void aLiveWithRatingOnOffersItFromTheStart() {
        onAir(2001);
        // With isPing 1 on the period, the rating entry is visible as soon as the class loads,
        // without openPing.
        backend.row("periods", "periodId", 2001L).put("isPing", 1);
        buyer("C1002");
        CourseLiveActivity live = join(periodList("C1002"));
        await(() -> "发送".equals(text(live, R.id.tv_send)));
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_ping).getVisibility());
    }

    @Test
    public void theRatingPanelOpenedByTheTeacherSendsStarsTagsAndText() throws Exception {
        onAir(2001);
        buyer("C1002");
        CourseLiveActivity live = join(periodList("C1002"));
        await(() -> "发送".equals(text(live, R.id.tv_send)) && !listeners().isEmpty());
        // openPing makes the rating entry visible.
        teacher("openPing");
        View open = live.findViewById(R.id.ll_ping);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        RecyclerView tags = live.findViewById(R.id.rv_tag);
        // The panel opens with four loaded tags; a tag row's text is its label followed by a
        // newline.
        await(() -> live.findViewById(R.id.fl_ping).getVisibility() == View.VISIBLE
                && tags.getAdapter().getItemCount() == 4 && texts(item(tags, 0)).equals("讲解清晰\n"));
        // Opening the panel leaves a Details_timer entry in the SPCONFIG preferences that holds a
        // dictValue of 5.
        assertTrue(context.getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE)
                .getString("Details_timer", "").contains("\"dictValue\":\"5\""));

        ((EditText) live.findViewById(R.id.et_ping_content)).setText("板书清楚");
        // Star row 3 is saved as pingStar 4.
        item(live.findViewById(R.id.rv_star), 3).findViewById(R.id.ll_content).performClick();
        live.findViewById(R.id.rl_ping_submit).performClick();
        // Stars and text alone are not enough; at least one tag is required.
        assertEquals("请选择标签", latestToast());
        item(tags, 0).findViewById(R.id.ll_content).performClick();
        item(tags, 3).findViewById(R.id.ll_content).performClick();
        live.findViewById(R.id.rl_ping_submit).performClick();
        await(() -> live.findViewById(R.id.fl_ping).getVisibility() == View.GONE);
        assertEquals("评价成功", latestToast());
        Map<String, Object> ping = backend.row("periodPings", "userId", user.get("userId"));
        assertEquals("4", String.valueOf(ping.get("pingStar")));
        // The tags are saved comma-joined in the order they were tapped.
        assertEquals("讲解清晰,答疑耐心", ping.get("pingTags"));
        // The rating is tied to lecturer L002.
        assertEquals("L002", ping.get("lecturerNo"));

        open.performClick();
        // Reopening the panel after a saved rating is refused with a toast.
        await(() -> "您已评价过此课时，不能重复评价。".equals(latestToast()));
    }

    /** Taps the live period's entry in the list and opens the live class the join lets the user into. */
    private CourseLiveActivity join(CourseChapterPeriodActivity list) {
        row(list, R.id.rv, "第二讲 进项税额抵扣").findViewById(R.id.ll_live).performClick();
        await(() -> peekNext(list) != null);
        Intent intent = peekNext(list);
        // The flags must be exactly FLAG_ACTIVITY_SINGLE_TOP, with no other bit set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertEquals(2001L, intent.getLongExtra("periodId", 0));
        return openNext(list, CourseLiveActivity.class);
    }

    private void say(CourseLiveActivity live, String text) {
        ((EditText) live.findViewById(R.id.et_content)).setText(text);
        live.findViewById(R.id.ll_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The IM service hands the group a custom message of the lecturer's. */
    private void teacher(String cmd) throws Exception {
        // The payload names sender TL002 and the command; the group id 2001 matches the period id.
        byte[] data = ("{\"userId\":\"TL002\",\"cmd\":\"" + cmd + "\"}").getBytes(StandardCharsets.UTF_8);
        for (V2TIMSimpleMsgListener listener : listeners()) {
            listener.onRecvGroupCustomMessage("9", "2001", new V2TIMGroupMemberInfo(), data);
        }
        // Idled so the screen has applied the command before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The listeners the app registered with the IM stand-in, which the service calls for messages of others. */
    @SuppressWarnings("unchecked")
    private static List<V2TIMSimpleMsgListener> listeners() {
        try {
            // Read from the V2TIMManager singleton; a missing or inaccessible field fails the test
            // as an AssertionError.
            Field field = V2TIMManager.class.getDeclaredField("simpleMsgListeners");
            field.setAccessible(true);
            return (List<V2TIMSimpleMsgListener>) field.get(V2TIMManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(CourseLiveActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }
}
