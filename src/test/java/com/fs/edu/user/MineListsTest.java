/*
 * Checks the mine tab's message, coupon, coin and customer-service screens against rows seeded in
 * the test backend. Each test creates a user, seeds rows for it with add, then logs in and opens
 * the mine tab with mineTabAs, which waits until the tab shows the user's nickname. It then taps
 * an entry and follows the started screen. List contents are read by laying out the screen's rv
 * RecyclerView and taking the view at an adapter position.
 */
package com.fs.edu.user;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.server.UserApi;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.mine.MsgActivity;
import com.fs.edu.ui.mine.MyCoinActivity;
import com.fs.edu.ui.mine.MyCouponActivity;
import com.fs.edu.ui.mine.MyCourseOrderDetailsActivity;
import com.fs.edu.ui.mine.MyGoodsOrderDetailsActivity;
import com.fs.edu.ui.mine.ServiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The mine tab's messages, coupons, coins and customer service. */
public class MineListsTest extends UserTestBase {

    /**
     * The user whose id add() writes into seeded rows; seeding before it is set gives rows a null
     * userId.
     */
    private Map<String, Object> user;

    /**
     * A fresh user with nothing seeded, for tests of empty or seed-free screens.
     */
    private MainActivity mineTab() {
        user = UserApi.addUser(backend, "13900000010", "pw");
        return mineTabAs(user);
    }

    private MainActivity mineTabAs(Map<String, Object> user) {
        loginAs(user);
        MainActivity main = startMineTab();
        // Waiting for the nickname means the user info has loaded before any entry is tapped.
        await(() -> text(mine(main), R.id.tv_nickname).equals(user.get("nickName")));
        return main;
    }

    /**
     * pairs alternate column name and value, so its length must be even; userId is put first,
     * ahead of the given columns.
     */
    private Map<String, Object> add(String table, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user == null ? null : user.get("userId"));
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        backend.table(table).add(row);
        return row;
    }

    private static View item(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv);
        // An exact 20 000-pixel height lays out every row of these short lists, so a holder is
        // found for any position, e.g. all twelve messages.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** Taps the message row and answers the screen and extra it opened. */
    private Intent open(MsgActivity screen, int position) {
        item(screen, position).findViewById(R.id.ll_content).performClick();
        return nextStarted(screen);
    }

    @Test
    public void messagesArePagedNewestFirstAndOpenWhatTheyName() {
        user = UserApi.addUser(backend, "13900000011", "pw");
        // Eight plain notices whose createTime grows with i, all older than the four typed
        // messages seeded next.
        for (int i = 1; i <= 8; i++) {
            add("messages", "msgTitle", "通知" + i, "msgText", "内容" + i, "businessType", 0, "businessNo", null,
                    "createTime", "2026-11-0" + i + "T08:00:00Z");
        }
        // businessType 1 to 4 stand for a course, a goods item, a course order and a goods order;
        // businessNo is what the opened screen receives.
        add("messages", "msgTitle", "课程", "msgText", "", "businessType", 1, "businessNo", "C1001", "createTime", "2026-12-04T08:00:00Z");
        add("messages", "msgTitle", "教材", "msgText", "", "businessType", 2, "businessNo", "3001", "createTime", "2026-12-03T08:00:00Z");
        add("messages", "msgTitle", "课程订单", "msgText", "", "businessType", 3, "businessNo", "C99", "createTime", "2026-12-02T08:00:00Z");
        add("messages", "msgTitle", "教材订单", "msgText", "", "businessType", 4, "businessNo", "G99", "createTime", "2026-12-01T08:00:00Z");
        MainActivity main = mineTabAs(user);
        clickMine(main, R.id.iv_msg);
        MsgActivity screen = follow(main, MsgActivity.class);
        // The first page holds ten rows, newest first: the four typed messages, then notices 8
        // down to 3, so position 9 is notice 3.
        await(() -> count(screen) == 10);
        assertEquals("课程", text(item(screen, 0), R.id.tv_title));
        assertEquals("通知3", text(item(screen, 9), R.id.tv_title));
        // Calls the load-more handler directly rather than simulating a pull; the second page adds
        // notices 2 and 1.
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.sr_layout));
        await(() -> count(screen) == 12);
        assertEquals("通知1", text(item(screen, 11), R.id.tv_title));

        Intent course = open(screen, 0);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C1001", course.getStringExtra("courseNo"));
        Intent goods = open(screen, 1);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id arrives as a long taken from the businessNo string.
        assertEquals(3001L, goods.getLongExtra("goodsId", 0));
        Intent courseOrder = open(screen, 2);
        assertEquals(MyCourseOrderDetailsActivity.class.getName(), courseOrder.getComponent().getClassName());
        assertEquals("C99", courseOrder.getStringExtra("orderNo"));
        Intent goodsOrder = open(screen, 3);
        assertEquals(MyGoodsOrderDetailsActivity.class.getName(), goodsOrder.getComponent().getClassName());
        assertEquals("G99", goodsOrder.getStringExtra("orderNo"));
    }

    @Test
    public void noMessagesShowTheEmptyView() {
        MainActivity main = mineTab();
        clickMine(main, R.id.iv_msg);
        MsgActivity screen = follow(main, MsgActivity.class);
        await(() -> screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(screen));
    }

    @Test
    public void couponsShowTheirStatusAndCoinsTheirLogAndTotal() {
        user = UserApi.addUser(backend, "13900000012", "pw");
        // Coupons: 50 used, 20 usable, and 10 with status 0 but a finish time already past.
        add("coupons", "money", 50, "status", 1, "startTime", "2026-01-01T00:00:00Z", "finishTime", "2030-01-01T00:00:00Z");
        add("coupons", "money", 20, "status", 0, "startTime", "2026-01-01T00:00:00Z", "finishTime", "2030-01-01T00:00:00Z");
        add("coupons", "money", 10, "status", 0, "startTime", "2025-01-01T00:00:00Z", "finishTime", "2025-06-30T00:00:00Z");
        add("coinLogs", "title", "签到", "coin", 30, "createTime", "2026-12-01T08:00:00Z");
        add("coinLogs", "title", "兑换", "coin", -10, "createTime", "2026-12-02T08:00:00Z");
        MainActivity main = mineTabAs(user);

        clickMine(main, R.id.ll_my_coupon);
        MyCouponActivity coupons = follow(main, MyCouponActivity.class);
        await(() -> count(coupons) == 3);
        // Not insertion order: the usable 20 coupon comes first, then the used one, then the
        // expired one.
        assertEquals("20元优惠券\n可使用", text(item(coupons, 0), R.id.tv_title) + "\n" + text(item(coupons, 0), R.id.tv_status));
        assertEquals("已使用", text(item(coupons, 1), R.id.tv_status));
        // The 10 coupon has the same status as the usable one, so its expired label comes from its
        // past finish time.
        assertEquals("已过期", text(item(coupons, 2), R.id.tv_status));

        clickMine(main, R.id.ll_my_coin);
        MyCoinActivity coins = follow(main, MyCoinActivity.class);
        // The total is 30 − 10 = 20; both the list and the total must have loaded before reading.
        await(() -> count(coins) == 2 && text(coins.getWindow().getDecorView(), R.id.tv_coin).equals("20"));
        // Newest log first, with signed amounts: -10, then +30.
        assertEquals("兑换", text(item(coins, 0), R.id.tv_title));
        assertEquals("-10", text(item(coins, 0), R.id.tv_coin));
        assertEquals("+30", text(item(coins, 1), R.id.tv_coin));
    }

    @Test
    public void customerServiceShowsTheWeChatIdAndHandsOverToWeChat() {
        MainActivity main = mineTab();
        clickMine(main, R.id.ll_service);
        ServiceActivity screen = follow(main, ServiceActivity.class);
        // The service id shown comes from the backend's first config row.
        assertEquals(backend.table("config").get(0).get("kfWeixin"), text(screen.getWindow().getDecorView(), R.id.tv_weixin));
        click(screen, R.id.tv_weixin);
        assertEquals("微信号已复制到剪贴板", latestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the id puts that same text on the clipboard and shows a toast.
        assertEquals(backend.table("config").get(0).get("kfWeixin"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
