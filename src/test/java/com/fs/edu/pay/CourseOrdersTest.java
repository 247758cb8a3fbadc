/*
 * Runs the signed-in user's course orders through Robolectric screens. The mine tab opens the
 * orders screen, whose course tab holds one list page per status, and the tests tap from rows to
 * the details, pay, review and refund screens. Every test starts from the three orders the setup
 * method writes into the backend tables. Screens are started by hand, mostly from the intent the
 * previous screen requested, so a helper that opens a screen must run before any helper that reads
 * it. The helpers walk the fragment managers to find views and use await where screen contents
 * load later. The assertions check both what the screens show and the rows the backend ends up
 * holding.
 */
package com.fs.edu.pay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.server.Backend;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CoursePayActivity;
import com.fs.edu.ui.course.CoursePingActivity;
import com.fs.edu.ui.mine.CourseOrderRefundActivity;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.ui.mine.MyCourseOrderDetailsActivity;
import com.fs.edu.ui.mine.MyCourseOrderFragment;
import com.fs.edu.ui.mine.MyCourseOrderListFragment;
import com.fs.edu.ui.mine.MyOrderActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My course orders from the mine tab: status tabs, details, pay, review, refund. */
@Config(qualifiers = "h1600dp")
public class CourseOrdersTest extends PayTestBase {

    /**
     * Payment trade number that only the WeChat-paid order C2 carries; the other two orders have
     * none.
     */
    private static final String TRADE_NO = "4200001234202612171234567890";

    /**
     * The logged-in user's row, reused as the owner of every order the setup writes.
     */
    private Map<String, Object> user;

    /** An unpaid order C1, a paid one C2 (WeChat) and a free enrolment C3, made in that order. */
    @Before
    public void someOrders() {
        user = logIn(1, 0);
        // P100 is a paid course (isFree 2) at 99.5, which the screens format as "99.50"; P300 is
        // free (isFree 1) at price 0.
        course("P100", "财务报表分析", 99.5, 2, 0);
        course("P300", "免费公开课", 0, 1, 0);
        // Status codes used here are 1 for unpaid and 2 for paid; status 3 appears only after the
        // refund test. order() stamps createTime from the table's current size, so C1, C2 and C3
        // get rising times and the all-orders page lists them C3, C2, C1.
        order(user, "C1", "P100", 1, 99.5, null, null);
        order(user, "C2", "P100", 2, 99.5, 1, TRADE_NO);
        // C3 has paid status with payMoney 0 and payType 0, so it shows among the paid orders yet
        // offers no refund, as the refund test checks.
        order(user, "C3", "P300", 2, 0, 0, null);
    }

    /**
     * Reaches the orders screen the way a user does; the tap on ll_my_order only records an
     * intent, so the activity is started from the intent the main screen requested next.
     */
    private MyOrderActivity openOrders() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        click(fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class).getView()
                .findViewById(R.id.ll_my_order));
        return start(MyOrderActivity.class, nextStarted(main));
    }

    /**
     * Returns the first fragment of the given type in list order, or null when none matches,
     * including for an empty list.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The course-orders tab of the orders screen, or null while that fragment is not attached.
     */
    private MyCourseOrderFragment courseTab(MyOrderActivity orders) {
        return fragment(orders.getSupportFragmentManager().getFragments(), MyCourseOrderFragment.class);
    }

    /** The list page of the status once it is shown, or null. */
    private MyCourseOrderListFragment page(MyOrderActivity orders, int status) {
        MyCourseOrderFragment tab = courseTab(orders);
        if (tab == null) {
            return null;
        }
        // Every child of the course tab is cast to a list page, so the tab must hold nothing else;
        // pages without a view are skipped because their rows cannot be read.
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (((MyCourseOrderListFragment) fragment).orderStatus == status && fragment.getView() != null) {
                return (MyCourseOrderListFragment) fragment;
            }
        }
        return null;
    }

    /** The order numbers the status's page lists, top down. */
    private List<String> listed(MyOrderActivity orders, int status) {
        // A page that is not shown yields an empty list rather than null, so await conditions can
        // compare lists directly.
        List<String> numbers = new ArrayList<>();
        MyCourseOrderListFragment page = page(orders, status);
        if (page != null) {
            RecyclerView rv = page.getView().findViewById(R.id.rv);
            // Only rows the RecyclerView has laid out count as children; the class's 1600dp-high
            // screen qualifier leaves room for all three orders.
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Each number label carries a "订单号：" prefix, which is stripped so that a row
                // showing "订单号：C2" yields "C2".
                numbers.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_order_no)).getText().toString().replace("订单号：", ""));
            }
        }
        return numbers;
    }

    /**
     * Always reads the all-orders page (status 0). The child at the order's index in listed() is
     * its row, because both walk the same children in the same order.
     */
    private View row(MyOrderActivity orders, String orderNo) {
        await(() -> listed(orders, 0).contains(orderNo));
        RecyclerView rv = page(orders, 0).getView().findViewById(R.id.rv);
        return rv.getChildAt(listed(orders, 0).indexOf(orderNo));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MyCourseOrderDetailsActivity details(MyOrderActivity orders, String orderNo) {
        click(row(orders, orderNo));
        Intent intent = nextStarted(orders);
        // The tapped row must pass its own order number under the orderNo extra.
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        MyCourseOrderDetailsActivity details = start(MyCourseOrderDetailsActivity.class, intent);
        // The details count as loaded once their number label shows the prefixed order number.
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_order_no).equals("订单号：" + orderNo));
        return details;
    }

    @Test
    public void statusTabsListTheOrdersOfEachStatus() {
        MyOrderActivity orders = openOrders();
        // Newest first: C3 was written last, so it heads the list.
        await(() -> listed(orders, 0).equals(Arrays.asList("C3", "C2", "C1")));
        XTabLayout tabs = courseTab(orders).getView().findViewById(R.id.xTablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab index i shows the page of status i, with 0 meaning all orders.
        assertEquals(Arrays.asList("全部", "待支付", "已支付", "退款中"), titles);

        tabs.getTabAt(2).select();
        // The free enrolment C3 has status 2, so it is listed with the paid order C2.
        await(() -> listed(orders, 2).equals(Arrays.asList("C3", "C2")));
        tabs.getTabAt(1).select();
        await(() -> listed(orders, 1).equals(Arrays.asList("C1")));
        tabs.getTabAt(3).select();
        // No order has status 3, so the refund page shows its empty view; the null check comes
        // first because the page may not be shown yet.
        await(() -> page(orders, 3) != null && page(orders, 3).getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsShowThePaidOrderAndItsActions() {
        MyCourseOrderDetailsActivity details = details(openOrders(), "C2");
        View screen = details.getWindow().getDecorView();

        assertEquals("已支付", text(screen, R.id.tv_status));
        assertEquals("财务报表分析", text(screen, R.id.tv_course_name));
        // payMoney 99.5 is shown with two decimals.
        assertEquals("99.50", text(screen, R.id.tv_pay_money));
        // payType 1 is shown as WeChat.
        assertEquals("微信", text(screen, R.id.tv_pay_type));
        // A paid order offers review and refund but not payment.
        assertTrue(shown(details, R.id.tv_ping) && shown(details, R.id.tv_refund));
        assertFalse(shown(details, R.id.tv_pay));
    }

    @Test
    public void anUnpaidOrderOpensThePayScreen() {
        MyOrderActivity orders = openOrders();
        View row = row(orders, "C1");
        assertEquals("待支付", text(row, R.id.tv_status));
        // An unpaid order has no review action.
        assertEquals(View.GONE, row.findViewById(R.id.tv_ping).getVisibility());

        click(row.findViewById(R.id.tv_pay));
        CoursePayActivity pay = start(CoursePayActivity.class, nextStarted(orders));
        assertEquals("C1", pay.getIntent().getStringExtra("orderNo"));
        // The course name appears only after the pay screen has loaded the order, hence the wait.
        await(() -> texts(pay.getWindow().getDecorView()).contains("财务报表分析"));
        assertEquals("99.50", text(pay.getWindow().getDecorView(), R.id.tv_pay_money));
    }

    @Test
    public void aPaidOrderIsReviewedAndTheCourseListsTheReview() {
        MyCourseOrderDetailsActivity details = details(openOrders(), "C2");
        click(details, R.id.tv_ping);
        CoursePingActivity ping = start(CoursePingActivity.class, nextStarted(details));
        assertEquals("P100", ping.getIntent().getStringExtra("courseNo"));
        RecyclerView tags = ping.findViewById(R.id.rv_tag);
        // Three tag rows mean the tags have loaded, so the taps below land on real rows.
        await(() -> tags.getChildCount() == 3);

        ((EditText) ping.findViewById(R.id.et_content)).setText("讲得很清楚");
        // Star row index 3 gives a rating of 4, as the saved pingStar confirms.
        click(((RecyclerView) ping.findViewById(R.id.rv_star)).getChildAt(3).findViewById(R.id.ll_content));
        // The first tag is saved as its label text.
        click(tags.getChildAt(0).findViewById(R.id.ll_content));
        click(ping, R.id.rl_submit);
        await(() -> "评价成功".equals(latestToast()));
        assertTrue(ping.isFinishing());

        Map<String, Object> review = backend.row("coursePings", "courseNo", "P100");
        assertTrue(Backend.same(review.get("pingStar"), 4));
        assertEquals("讲解清晰", review.get("pingTags"));
        // The review records the reviewer's nickname, which logIn builds as "学员" followed by the
        // user id 1.
        assertEquals("学员1", review.get("userNickName"));
        CourseDetailsActivity course = start(CourseDetailsActivity.class,
                new Intent(context, CourseDetailsActivity.class).putExtra("courseNo", "P100"));
        // The course page counts the new review in its heading.
        await(() -> texts(course.getWindow().getDecorView()).contains("评价(1)"));
    }

    @Test
    public void aReviewNeedsTextStarsTagsAndTheCourseBought() {
        // P400 is paid and this user has no order for it, so only the purchase check can fail at
        // the end.
        course("P400", "审计实务", 199, 2, 0);
        CoursePingActivity ping = start(CoursePingActivity.class,
                new Intent(context, CoursePingActivity.class).putExtra("courseNo", "P400"));
        RecyclerView tags = ping.findViewById(R.id.rv_tag);
        await(() -> tags.getChildCount() == 3);

        // The checks run in the order content, stars, tags, and each answers right after the tap;
        // only the last submit reaches the purchase check and needs a wait.
        click(ping, R.id.rl_submit);
        assertEquals("请输入文本内容", latestToast());
        ((EditText) ping.findViewById(R.id.et_content)).setText("还没买");
        click(ping, R.id.rl_submit);
        assertEquals("请选择评分", latestToast());
        click(((RecyclerView) ping.findViewById(R.id.rv_star)).getChildAt(4).findViewById(R.id.ll_content));
        click(ping, R.id.rl_submit);
        assertEquals("请选择标签", latestToast());
        click(tags.getChildAt(1).findViewById(R.id.ll_content));
        click(ping, R.id.rl_submit);
        await(() -> "请先购买课程".equals(latestToast()));
        assertFalse(ping.isFinishing());
        // A refused review leaves no coursePings row for the course.
        assertEquals(null, backend.row("coursePings", "courseNo", "P400"));
    }

    @Test
    public void aPaidOrderIsRefundedWithAReason() {
        MyOrderActivity orders = openOrders();
        // The free enrolment C3 offers no refund.
        assertEquals(View.GONE, row(orders, "C3").findViewById(R.id.tv_refund).getVisibility());
        View row = row(orders, "C2");
        click(row.findViewById(R.id.tv_refund));
        CourseOrderRefundActivity refund = start(CourseOrderRefundActivity.class, nextStarted(orders));
        // The refund screen shows the order it was opened for once it has loaded.
        await(() -> texts(refund.getWindow().getDecorView()).contains("订单号：C2"));

        click(refund, R.id.rl_submit);
        // An empty reason is rejected at once.
        assertEquals("请输入退款原因", latestToast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("时间冲突，无法学习");
        click(refund, R.id.rl_submit);
        await(() -> "退款申请已提交".equals(latestToast()));
        assertTrue(refund.isFinishing());
        Map<String, Object> order = backend.row("courseOrders", "orderNo", "C2");
        // The accepted request moves the order to status 3 and stores the reason.
        assertTrue(Backend.same(order.get("status"), 3));
        assertEquals("时间冲突，无法学习", order.get("refundReason"));

        // The list updates without any call from the test; the row then shows the refunding status
        // and no refund action.
        await(() -> "退款中".equals(text(row(orders, "C2"), R.id.tv_status)));
        assertEquals(View.GONE, row(orders, "C2").findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void aRefusedRefundKeepsTheScreenOpen() {
        // Opened directly with orderNo C1, an unpaid order the backend will not refund.
        CourseOrderRefundActivity refund = start(CourseOrderRefundActivity.class,
                new Intent(context, CourseOrderRefundActivity.class).putExtra("orderNo", "C1"));
        ((EditText) refund.findViewById(R.id.et_reason)).setText("不想学了");
        click(refund, R.id.rl_submit);
        await(() -> "该订单不能退款".equals(latestToast()));
        // After the refusal the screen stays open and the order keeps status 1.
        assertFalse(refund.isFinishing());
        assertTrue(Backend.same(backend.row("courseOrders", "orderNo", "C1").get("status"), 1));
    }
}
