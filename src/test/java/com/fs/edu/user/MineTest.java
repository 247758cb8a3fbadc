/*
 * Robolectric tests of the mine tab and the user screens reached from it, run against the
 * in-process `backend` that each test seeds with a user from UserApi.addUser and with table rows.
 * A test logs in with loginAs before any screen starts, opens MainActivity on the mine tab, and
 * moves between screens by clicking a view and then starting the intent it produced with follow or
 * reading it with nextStarted. Assertions read view texts, toasts, the user map (which must change
 * when the app saves through the backend) and the app's shared preferences. Server calls finish
 * later, so results are awaited rather than checked at once.
 */
package com.fs.edu.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.server.UserApi;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.LoginPwdActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.ui.mine.AccountConfigActivity;
import com.fs.edu.ui.mine.MyAddressActivity;
import com.fs.edu.ui.mine.SettingActivity;
import com.fs.edu.ui.mine.UserAccountActivity;
import com.fs.edu.ui.mine.UserCourseRemindActivity;
import com.fs.edu.ui.mine.UserInfoActivity;
import com.fs.edu.ui.mine.UserPwdActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.stx.xhb.androidx.XBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends UserTestBase {

    /**
     * Adds the user and logs in before any screen starts, so the tab loads this user; the map is
     * returned so tests can see the backend's later changes to it.
     */
    private Map<String, Object> loggedIn(String mobile, String password) {
        Map<String, Object> user = UserApi.addUser(backend, mobile, password);
        loginAs(user);
        return user;
    }

    /** The mine tab once getUserInfo has filled it. */
    private MainActivity mineTabOf(Map<String, Object> user) {
        MainActivity main = startMineTab();
        // The nickname is the last thing checked, so once it matches, the logged-in header has
        // been bound; without this wait, asserts would see the logged-out placeholders.
        await(() -> text(mine(main), R.id.tv_nickname).equals(user.get("nickName")));
        return main;
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window through the decor view, so any view in the activity's layout
        // can be read.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Pairs alternate key and value, and insertion order is kept: row("userId", 7, "coin", 30)
     * gives {userId=7, coin=30}. An odd count fails at pairs[i + 1], a repeated key keeps the
     * later value, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** The laid-out row of a list at the position. */
    private static View item(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // A measure and layout pass at a fixed 1080x2000 makes the RecyclerView bind its rows;
        // without it, findViewHolderForAdapterPosition finds no holder, and a position that does
        // not fit in 2000 pixels gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int listId) {
        // Counts the adapter's items, not the laid-out rows, so it needs no layout pass; a list
        // without an adapter throws.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void loggedOutTheTabShowsTheLoggedOutHeaderAndEveryEntryAsksForLogin() {
        MainActivity main = startMineTab();
        assertEquals("请登录", text(mine(main), R.id.tv_nickname));
        assertEquals("学号:", text(mine(main), R.id.tv_userno));
        assertEquals("0", text(mine(main), R.id.tv_coin));
        // Every entry of the tab, each of which must send a logged-out user to LoginActivity.
        int[] entries = {R.id.ll_user, R.id.ll_set, R.id.iv_msg, R.id.ll_service, R.id.ll_my_coin, R.id.ll_cert,
                R.id.ll_study_trajectory, R.id.ll_my_exam, R.id.ll_my_exam_test, R.id.ll_my_order, R.id.ll_my_coupon,
                R.id.ll_livecourse, R.id.ll_videocourse, R.id.ll_more_course};
        // Clicked in turn, with the started intent checked after each click, so a failure names
        // the first entry that opens its own page without login.
        for (int entry : entries) {
            clickMine(main, entry);
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInTheTabShowsTheUserCountsRecentCoursesAndBanner() {
        Map<String, Object> user = UserApi.addUser(backend, "13900000001", "pw");
        // isVip 1 is what makes iv_vip visible below.
        user.put("isVip", 1);
        Object id = user.get("userId");
        // The coin total is the sum of the logs: 30 + (-10) = 20, the value tv_coin must show.
        backend.table("coinLogs").add(row("userId", id, "title", "签到", "coin", 30, "createTime", "2026-12-01T08:00:00Z"));
        backend.table("coinLogs").add(row("userId", id, "title", "兑换", "coin", -10, "createTime", "2026-12-02T08:00:00Z"));
        // Three orders, two with status 2 and one with status 1; together with the study log below
        // they feed the course counters and the recent-course list asserted later.
        backend.table("courseOrders").add(row("orderNo", "O1", "userId", id, "courseNo", "C1001", "status", 2,
                "createTime", "2026-12-01T08:00:00Z"));
        backend.table("courseOrders").add(row("orderNo", "O2", "userId", id, "courseNo", "C1002", "status", 2,
                "createTime", "2026-12-03T08:00:00Z"));
        backend.table("courseOrders").add(row("orderNo", "O3", "userId", id, "courseNo", "C1003", "status", 1,
                "createTime", "2026-12-04T08:00:00Z"));
        // The certificate is keyed by mobile, not userId, yet must count for this user (tv_cert
        // reads 1).
        backend.table("certificates").add(row("mobile", "13900000001"));
        backend.table("studyLogs").add(row("userId", id, "periodId", 2101, "createTime", "2026-12-05T08:00:00Z"));
        loginAs(user);

        MainActivity main = mineTabOf(user);
        assertEquals("学号:" + user.get("userNo"), text(mine(main), R.id.tv_userno));
        assertEquals("20", text(mine(main), R.id.tv_coin));
        assertEquals("1", text(mine(main), R.id.tv_videocourse));
        assertEquals("1", text(mine(main), R.id.tv_livecourse));
        assertEquals("1", text(mine(main), R.id.tv_cert));
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.iv_vip).getVisibility());
        // The recent-course list fills later than the header, so it is awaited separately.
        await(() -> count(mine(main), R.id.rv_course) == 2);
        assertEquals("会计基础", text(item(mine(main), R.id.rv_course, 0), R.id.tv_course_name));
        assertEquals("点播", text(item(mine(main), R.id.rv_course, 0), R.id.tv_type));
        // The click goes to ll_content inside the row, not to the row itself, and must open the
        // chapter screen for that course, C1001.
        item(mine(main), R.id.rv_course, 0).findViewById(R.id.ll_content).performClick();
        Intent course = nextStarted(main);
        assertEquals(CourseChapterPeriodActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C1001", course.getStringExtra("courseNo"));
        XBanner banner = mine(main).findViewById(R.id.xbanner);
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.ll_banner).getVisibility());
        // XBanner's first child is its ViewPager; one page is expected from the adverts that
        // startMineTab waited to be cached.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void editsTheNicknameAndUploadsTheAvatar() throws Exception {
        Map<String, Object> user = loggedIn("13900000002", "pw");
        MainActivity main = mineTabOf(user);
        clickMine(main, R.id.ll_user);
        UserInfoActivity screen = follow(main, UserInfoActivity.class);
        await(() -> text(screen, R.id.et_nickname).equals("学员0002"));
        assertEquals("13900000002", text(screen, R.id.tv_mobile));

        type(screen, R.id.et_nickname, "新昵称");
        click(screen, R.id.iv_head);
        // Picks the second item of the avatar dialog; this is what makes the screen register the
        // picture selector's result listener used below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The picture selector's part: the user picks and crops an image.
        File picked = File.createTempFile("head", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setCutPath(picked.getPath());
        // Calls the selector's static listener directly; it is null unless the item click above
        // opened the selector.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Saving must wait until the last dialog the screen showed for the picked image has
        // closed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(screen, R.id.ll_save);
        await(() -> "操作成功".equals(latestToast()));
        assertEquals("新昵称", user.get("nickName"));
        String url = (String) user.get("avatar");
        // The avatar URL must point under the backend's upload path, and reading it back must
        // yield the same five bytes, which shows the file itself was stored.
        assertTrue(url.startsWith(backend.baseUrl() + "upload/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        await(() -> text(mine(main), R.id.tv_nickname).equals("新昵称"));
        // The cached user JSON in shared preferences must hold the new URL too, not only the
        // backend row.
        assertTrue(context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getString("user", "").contains(url));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // InputStream.read returns -1 at the end, so the > 0 test stops there; with a 1024-byte
        // buffer it never returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void settingsSwitchTheReminderOpenTheirPagesAndLogOutAfterAsking() {
        Map<String, Object> user = loggedIn("13900000003", "pw");
        MainActivity main = mineTabOf(user);
        clickMine(main, R.id.ll_set);
        SettingActivity screen = follow(main, SettingActivity.class);
        assertEquals(user.get("userNo"), text(screen, R.id.tv_user_no));
        // The new user has no isRemind set, so the switch starts off; one click must store 1 on
        // the backend.
        assertFalse(((android.widget.Switch) screen.findViewById(R.id.swc_remind)).isChecked());

        click(screen, R.id.swc_remind);
        await(() -> "操作成功".equals(latestToast()));
        assertEquals(1, user.get("isRemind"));

        click(screen, R.id.ll_address);
        assertEquals(MyAddressActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(screen, R.id.ll_userAgreement);
        // The agreement page is the backend's base URL plus h5/userAgreement, passed to the
        // started screen as the url extra.
        assertEquals(backend.baseUrl() + "h5/userAgreement", nextStarted(screen).getStringExtra("url"));
        click(screen, R.id.ll_privacyPolicy);
        assertEquals(H5Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(screen, R.id.ll_account);
        assertEquals(AccountConfigActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        click(screen, R.id.btn_logout);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗", shadowOf(ask).getMessage().toString());
        // Cancelling must leave isLogin true; only the positive button logs out. The second logout
        // click shows a new dialog, so the latest one is fetched again.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getBoolean("isLogin", false));
        click(screen, R.id.btn_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive click posted, so that finishing, the removed token and the reset
        // tab header can be checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertFalse(context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).contains("token"));
        assertEquals("请登录", text(mine(main), R.id.tv_nickname));
        assertEquals("0", text(mine(main), R.id.tv_coin));
    }

    @Test
    public void changesThePasswordWithACodeToTheStoredMobile() {
        Map<String, Object> user = loggedIn("13900000004", "old");
        AccountConfigActivity account = accountScreen(user);
        click(account, R.id.ll_pwd);
        UserPwdActivity screen = follow(account, UserPwdActivity.class);
        // The stored mobile is masked as its first three digits, four stars and its last four:
        // 13900000004 shows as 139****0004.
        assertEquals("139****0004", text(screen, R.id.tv_mobile));

        // The code is checked before the password: "1234" only fills the code field, so the second
        // save stops at the password.
        click(screen, R.id.ll_save);
        assertEquals("请输入验证码", latestToast());
        type(screen, R.id.et_code, "1234");
        click(screen, R.id.ll_save);
        assertEquals("请输入密码", latestToast());

        // The code goes to the account's stored mobile; nothing is typed into a mobile field here.
        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        type(screen, R.id.et_code, smsCode("13900000004"));
        type(screen, R.id.et_pwd, "new");
        click(screen, R.id.ll_save);
        await(() -> "密码修改成功".equals(latestToast()));
        // The screen finishes only after a delay, so later() runs the delayed work before
        // isFinishing is checked.
        later();
        assertTrue(screen.isFinishing());
        // Logging in with the new password proves that the backend changed it for this same user.
        logsIn("13900000004", "new", user);
    }

    /** The account screen, reached from the mine tab's settings. */
    private AccountConfigActivity accountScreen(Map<String, Object> user) {
        // Reached through the tab and the settings screen; each follow fails if the click started
        // another screen.
        MainActivity main = mineTabOf(user);
        clickMine(main, R.id.ll_set);
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings, R.id.ll_account);
        return follow(settings, AccountConfigActivity.class);
    }

    /** The password login screen logs this user in with the mobile and password. */
    private void logsIn(String mobile, String password, Map<String, Object> user) {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, password);
        // tv_argee is clicked before btn_login, as the login screen needs it before it will log
        // in.
        click(login, R.id.tv_argee);
        click(login, R.id.btn_login);
        // The screen finishes once login has succeeded, so finishing is the signal to read the
        // token.
        await(login::isFinishing);
        String token = context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getString("token", "");
        // Compares with ==, so the stored token must belong to this exact user map, not an equal
        // copy or a new user.
        assertTrue(backend.tokens.get(token) == user);
    }

    @Test
    public void changesTheMobileWithACodeToTheOldOne() {
        Map<String, Object> user = loggedIn("13900000005", "pw");
        AccountConfigActivity account = accountScreen(user);
        click(account, R.id.ll_mobile);
        UserAccountActivity screen = follow(account, UserAccountActivity.class);
        assertEquals("139****0005", text(screen, R.id.tv_mobile));

        click(screen, R.id.ll_save);
        assertEquals("请输入验证码", latestToast());
        type(screen, R.id.et_code, "1234");
        click(screen, R.id.ll_save);
        // The code is checked before the new mobile, in the same order as the password screen.
        assertEquals("请输入新手机号", latestToast());

        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        // The code must be the one sent to the old mobile, while the new number is only typed.
        type(screen, R.id.et_code, smsCode("13900000005"));
        type(screen, R.id.et_mobile, "13900000055");
        click(screen, R.id.ll_save);
        await(() -> "手机号修改成功".equals(latestToast()));
        later();
        assertTrue(screen.isFinishing());
        // Logging in with the new mobile and the old password must reach the same user map.
        logsIn("13900000055", "pw", user);
    }

    @Test
    public void setsTheReminderMobileWithACodeToTheTypedNumber() {
        Map<String, Object> user = loggedIn("13900000006", "pw");
        // Started directly, not through the tab; the user is already logged in from loggedIn.
        UserCourseRemindActivity screen = start(UserCourseRemindActivity.class);
        click(screen, R.id.tv_code);
        // Asking for a code with no mobile typed must stop at this toast, before any code is sent.
        assertEquals("请输入手机号", latestToast());

        type(screen, R.id.et_mobile, "13700000006");
        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        // Here the code goes to the typed number, not to the account's mobile, and that number
        // becomes remindMobile.
        type(screen, R.id.et_code, smsCode("13700000006"));
        click(screen, R.id.ll_save);
        await(() -> "提醒手机号设置成功".equals(latestToast()));
        assertEquals("13700000006", user.get("remindMobile"));
        later();
        assertTrue(screen.isFinishing());
    }
}
