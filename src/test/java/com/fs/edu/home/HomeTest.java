/*
 * Exercises the home tab through MainActivity: the first-run agreement dialog, banners, the index
 * lists and pull-to-refresh, the update bar, scan-to-log-in and the menu entries. Most tests first
 * store the agreement as accepted so the dialog stays away, then start MainActivity and let
 * pending work settle before reading the home fragment's views. Backend tables are edited between
 * starts to drive what the next load sees, such as a raised version row. Taps go through click(),
 * which runs the main looper after each one.
 */
package com.fs.edu.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;
import com.fs.edu.ui.learn.ExamListActivity;
import com.fs.edu.ui.mine.CertificateSearchActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;
import com.stx.xhb.androidx.XBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, through MainActivity and the real HomeFragment, against the backend stand-in. */
public class HomeTest extends AppTestBase {

    /**
     * MainActivity of the last startMain call; home() and nextStarted read from it.
     */
    private MainActivity main;

    private void agreed() {
        // commit writes the flag synchronously, so it is stored before the next MainActivity reads
        // it.
        context.getSharedPreferences(Constants.AGREEMENT, Context.MODE_PRIVATE).edit().putBoolean("isAgreement", true).commit();
    }

    private View home() {
        // The home fragment is taken as the first fragment the activity's manager holds.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private void startMain() {
        main = start(MainActivity.class);
        // Lets the launch requests answer before the test reads any view.
        settle();
    }

    @Test
    public void firstRunAsksForTheAgreementOnceAndItsLinksOpenTheServersPages() throws Exception {
        startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_agreement);
        // The agreement text carries clickable spans; the test expects the user agreement link
        // first and the privacy link second.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent page = nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // read fetches the URL given to the H5 screen, checking that the server serves the
        // agreement page itself.
        assertTrue(read(page.getStringExtra("url")).contains("用户协议"));
        links[1].onClick(text);
        assertTrue(read(nextStarted(main).getStringExtra("url")).contains("隐私政策"));

        // Accepting closes the dialog and stores isAgreement true; after clearing Robolectric's
        // dialog record, a second start must show no dialog.
        dialog.findViewById(R.id.btn_areement).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(context.getSharedPreferences(Constants.AGREEMENT, Context.MODE_PRIVATE).getBoolean("isAgreement", false));
        ShadowAlertDialog.reset();
        startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannersSplitByLocationAndOnlyLongLinksOpen() {
        agreed();
        startMain();
        XBanner top = home().findViewById(R.id.xbanner);
        XBanner centre = home().findViewById(R.id.centerbanner);
        // Banners come from one request and are split by location: two for the top banner, one for
        // the centre.
        await(() -> pages(top).getAdapter().getCount() == 2);
        assertEquals(1, pages(centre).getAdapter().getCount());
        // The banner response is also cached as text in the SPBanner preferences.
        assertTrue(context.getSharedPreferences(Constants.SPBanner, Context.MODE_PRIVATE).getString("banner", "").contains("会员专享"));

        // Top banner: the first advert links to a page, the second only to "#".
        pages(top).getChildAt(indexOfPage(top, 0)).performClick();
        // The click on the child laid out for page 0 opens the H5 screen with that advert's url
        // and title.
        Intent opened = nextStarted(main);
        assertEquals(backend.baseUrl() + "h5/userAgreement", opened.getStringExtra("url"));
        assertEquals("新课上线", opened.getStringExtra("title"));
        pages(top).setCurrentItem(1);
        settle();
        pages(top).getChildAt(indexOfPage(top, 1)).performClick();
        // Clicking page 1's child must start no activity, so nextStarted finds nothing.
        assertNull(nextStarted(main));
    }

    @Test
    public void indexListsFillAndPullToRefreshReloads() {
        agreed();
        startMain();
        RecyclerView live = home().findViewById(R.id.rc_live);
        RecyclerView courses = home().findViewById(R.id.rc_course);
        RecyclerView goods = home().findViewById(R.id.rc_goods);
        // Expected counts come from the same backend tables: courses and goods flagged isTui, and
        // periods with an isLive value.
        int tui = backend.rows("courses", row -> Boolean.TRUE.equals(row.get("isTui"))).size();
        await(() -> courses.getAdapter().getItemCount() == tui);
        assertEquals(backend.rows("periods", row -> row.get("isLive") != null).size(), live.getAdapter().getItemCount());
        assertEquals(backend.rows("goods", row -> Boolean.TRUE.equals(row.get("isTui"))).size(), goods.getAdapter().getItemCount());

        // Adds a copy of the first course under a new courseNo, then calls the fragment's refresh
        // callback directly; the course list must grow by one.
        Map<String, Object> course = new HashMap<>(backend.table("courses").get(0));
        course.put("courseNo", "C9001");
        backend.table("courses").add(course);
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh(home().findViewById(R.id.sr_layout));
        await(() -> courses.getAdapter().getItemCount() == tui + 1);

        // RecyclerView creates its child views only in a layout pass, so measure and layout are
        // needed before child 0 can be clicked to open the first flagged course.
        courses.measure(0, 0);
        courses.layout(0, 0, 1000, 4000);
        courses.getChildAt(0).performClick();
        Intent details = nextStarted(main);
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(backend.rows("courses", row -> Boolean.TRUE.equals(row.get("isTui"))).get(0).get("courseNo"),
                details.getStringExtra("courseNo"));
    }

    @Test
    public void aNewerVersionShowsTheUpdateBarAndItsDownload() {
        agreed();
        startMain();
        View bar = home().findViewById(R.id.rl_update);
        // With the stored version row unchanged, no update bar shows.
        assertEquals(View.GONE, bar.getVisibility());

        // Raising the stored versionCode and name, then starting again, makes the home screen
        // report a newer version.
        backend.table("version").get(0).put("versionCode", 188);
        backend.table("version").get(0).put("versionName", "1.8.8");
        startMain();
        View newBar = home().findViewById(R.id.rl_update);
        await(() -> newBar.getVisibility() == View.VISIBLE);
        assertEquals("发现新版本 v1.8.8", ((TextView) home().findViewById(R.id.tv_update_title)).getText().toString());
        // Tapping update queues one DownloadManager request and hides the bar.
        click(R.id.btn_update);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(View.GONE, newBar.getVisibility());
    }

    @Test
    public void scanLogsTheWebPageInOnlyForALoggedInUserWithAGivenCode() throws Exception {
        agreed();
        // Camera permission is granted up front so the scan entry goes straight to the scanner.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA);
        startMain();
        // Without a login, the scan is refused with a login prompt.
        scan("scene-1");
        await(() -> "请先登录".equals(latestToast()));

        Map<String, Object> user = new HashMap<>();
        user.put("userId", 7L);
        user.put("mobile", "13800000007");
        backend.table("users").add(user);
        loginAs(user);
        // A scanned value that is not a login code is rejected.
        scan("https://www.example.com/article/42");
        await(() -> "二维码无效".equals(latestToast()));
        // A valid code is fetched from the login-code endpoint and read from the data field of its
        // JSON; scanning it logs the web page in and stores the code on the user row as
        // webLoginCode.
        String code = new Gson().fromJson(read(backend.baseUrl() + "api/web/getLoginCode"), JsonObject.class).get("data").getAsString();
        scan(code);
        await(() -> "网页登录成功".equals(latestToast()));
        assertEquals(code, user.get("webLoginCode"));
    }

    private void scan(String text) {
        // The scan entry starts CaptureActivity for a result; settle lets that start happen.
        click(R.id.ll_scan);
        settle();
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        Activity capture = start(CaptureActivity.class, scanner);
        // The capture screen's content root holds a form whose first child takes the scanned text
        // and whose second child submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        // Hands the capture activity's result code and intent back to MainActivity, as a returning
        // activity would.
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndAskForLoginWhereNeeded() {
        agreed();
        startMain();
        // Certificates and shop open without a login, while lecturer and exam lists redirect to
        // login until a user is set.
        click(R.id.ll_cert);
        assertEquals(CertificateSearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(R.id.ll_goods);
        assertEquals(GoodsListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(R.id.ll_lecturer);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(R.id.ll_exam);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Map<String, Object> user = new HashMap<>();
        user.put("userId", 8L);
        loginAs(user);
        click(R.id.ll_lecturer);
        assertEquals(LecturerListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(R.id.ll_exam);
        assertEquals(ExamListActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The course menu entry switches MainActivity to its course fragment instead of starting
        // an activity.
        click(R.id.ll_menu_course);
        settle();
        assertTrue(visible() instanceof CourseFragment);
    }

    /** Taps a view of the home tab; ButterKnife takes one tap a frame, so the looper runs after it. */
    private void click(int id) {
        home().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * First visible fragment, or null when none is visible.
     */
    private androidx.fragment.app.Fragment visible() {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private static ViewPager pages(XBanner banner) {
        // XBanner's first child is taken as its ViewPager.
        return (ViewPager) banner.getChildAt(0);
    }

    /** The pager's child that shows the given page. */
    private static int indexOfPage(XBanner banner, int page) {
        ViewPager pager = pages(banner);
        // Exact 1000 by 400 measure and layout give each page child a left edge at a multiple of
        // the 1000 width, e.g. page 1 at 1000.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == page * 1000) {
                return i;
            }
        }
        // If no child starts at that offset, the page number itself is used as the index.
        return page;
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token, decoded as UTF-8;
            // the try closes both stream and scanner.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
