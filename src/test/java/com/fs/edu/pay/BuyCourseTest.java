/*
 * Tests buying a course from its details screen through to the payment result, using the backend's
 * orders table as the record of what happened. details starts the course screen and waits for the
 * button the course state should offer, and buy presses it and opens the pay screen it starts. The
 * tests check that buying makes an unpaid order, that a WeChat payment stays unpaid until WeChat
 * answers with success, that an Alipay attempt fails and leaves the order unpaid, that free and
 * VIP courses enrol at once with a paid zero-money order, and that a guest is sent to log in.
 */
package com.fs.edu.pay;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.fs.edu.R;
import com.fs.edu.server.Backend;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CoursePayActivity;
import com.fs.edu.ui.course.CoursePayResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a course, paying for it, enrolling in a free or VIP course, and the payment result. */
public class BuyCourseTest extends PayTestBase {

    /**
     * Waiting for a given button shows that the screen has loaded the course and chosen its offer,
     * so each test passes the button it expects.
     */
    private CourseDetailsActivity details(String courseNo, int button) {
        CourseDetailsActivity activity = start(CourseDetailsActivity.class,
                new Intent(context, CourseDetailsActivity.class).putExtra("courseNo", courseNo));
        await(() -> shown(activity, button));
        return activity;
    }

    /** Presses buy on the details and opens the pay screen it starts. */
    private CoursePayActivity buy(CourseDetailsActivity details) {
        click(details, R.id.tv_buy);
        // A one-slot array lets the lambda keep the intent it saw, and the start is awaited since
        // it may come after the press.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(details)) != null);
        assertEquals(CoursePayActivity.class.getName(), next[0].getComponent().getClassName());
        CoursePayActivity pay = start(CoursePayActivity.class, next[0]);
        // The pay screen counts as ready once the course name shows in its window.
        await(() -> texts(pay.getWindow().getDecorView()).contains("财务报表分析"));
        return pay;
    }

    @Test
    public void buyMakesAnUnpaidOrderThatThePayScreenShows() {
        logIn(1, 0);
        course("P100", "财务报表分析", 99.5, 2, 0);

        CoursePayActivity pay = buy(details("P100", R.id.tv_buy));

        // Buying makes exactly one order, whose number is the one handed to the pay screen and
        // whose status is 1, which the test treats as unpaid.
        assertEquals(1, orders().size());
        Map<String, Object> order = orders().get(0);
        assertEquals(pay.getIntent().getStringExtra("orderNo"), order.get("orderNo"));
        assertTrue(Backend.same(order.get("status"), 1));
        String shown = texts(pay.getWindow().getDecorView());
        // The price 99.5 is shown with two decimals, as 99.50.
        assertTrue(shown, shown.contains("3课时") && shown.contains("99.50"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidUntilWeChatReportsItPaid() {
        logIn(1, 0);
        course("P100", "财务报表分析", 99.5, 2, 0);
        CourseDetailsActivity details = details("P100", R.id.tv_buy);
        CoursePayActivity pay = buy(details);
        Map<String, Object> order = orders().get(0);

        // WeChat is the preselected method.
        assertTrue(((CheckBox) pay.findViewById(R.id.chb_weixin)).isChecked());
        click(pay, R.id.tv_pay);
        // Paying records payType 1 on the order but leaves the status at 1 and the pay screen
        // open.
        await(() -> Backend.same(order.get("payType"), 1));
        settle();
        assertTrue(Backend.same(order.get("status"), 1));
        assertFalse(pay.isFinishing());

        // A cancel answer from WeChat only shows a toast, and the screen stays open for another
        // try.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", latestToast());
        assertFalse(pay.isFinishing());

        // Billing, played by the test: the order is paid, then WeChat tells the app.
        order.put("status", 2);
        order.put("tradeNo", "4200001234202612171234567890");
        // With the order already marked paid, a success answer shows a toast, closes the pay
        // screen and starts the result screen showing the order number.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", latestToast());
        assertTrue(pay.isFinishing());
        Intent result = nextStarted(pay);
        assertEquals(CoursePayResultActivity.class.getName(), result.getComponent().getClassName());
        CoursePayResultActivity resultScreen = start(CoursePayResultActivity.class, result);
        assertTrue(texts(resultScreen.getWindow().getDecorView()).contains("订单号:" + order.get("orderNo")));
        // The details screen, still alive behind, swaps buy for study once it sees the paid order.
        await(() -> shown(details, R.id.tv_study));
        assertFalse(shown(details, R.id.tv_buy));
    }

    @Test
    public void alipayCannotReachItsServiceAndTheOrderStaysUnpaid() {
        logIn(1, 0);
        course("P100", "财务报表分析", 99.5, 2, 0);
        CoursePayActivity pay = buy(details("P100", R.id.tv_buy));
        CheckBox weixin = pay.findViewById(R.id.chb_weixin);
        CheckBox alipay = pay.findViewById(R.id.chb_alipay);

        // Tapping the Alipay row selects it, and tapping the checked WeChat box again hands the
        // choice back to Alipay, so exactly one box is checked at each step.
        click(pay, R.id.ll_alipay);
        assertTrue(alipay.isChecked() && !weixin.isChecked());
        click(weixin);
        assertTrue(weixin.isChecked() && !alipay.isChecked());
        click(weixin);
        assertTrue(alipay.isChecked() && !weixin.isChecked());

        // The Alipay attempt shows a failure toast, but it has already recorded payType 2, and the
        // status stays 1.
        click(pay, R.id.tv_pay);
        await(() -> "支付失败".equals(latestToast()));
        Map<String, Object> order = orders().get(0);
        assertTrue(Backend.same(order.get("payType"), 2));
        assertTrue(Backend.same(order.get("status"), 1));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aFreeCourseEnrolsAtOnce() {
        logIn(1, 0);
        course("P300", "免费公开课", 0, 1, 0);
        CourseDetailsActivity details = details("P300", R.id.tv_free);

        // Enrolling in a free course makes a paid order with zero money and opens no pay screen,
        // and the pager then holds one page.
        click(details, R.id.tv_free);
        await(() -> shown(details, R.id.tv_study));
        assertEquals("报名成功", latestToast());
        assertEquals(1, orders().size());
        assertTrue(Backend.same(orders().get(0).get("status"), 2));
        assertTrue(Backend.same(orders().get(0).get("payMoney"), 0));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aVipUserEnrolsInAVipCourse() {
        // Here logIn's second argument is 1, for the VIP user the test name describes, and this
        // user sees the VIP button instead of buy.
        logIn(1, 1);
        course("P200", "VIP精讲班", 299, 2, 1);
        CourseDetailsActivity details = details("P200", R.id.tv_vip);
        assertFalse(shown(details, R.id.tv_buy));

        click(details, R.id.tv_vip);
        await(() -> shown(details, R.id.tv_study));
        assertEquals("报名成功", latestToast());
        assertTrue(Backend.same(orders().get(0).get("status"), 2));
        assertTrue(Backend.same(orders().get(0).get("payMoney"), 0));
    }

    @Test
    public void aUserWhoIsNotVipIsOfferedBuyForAVipCourse() {
        logIn(1, 0);
        course("P200", "VIP精讲班", 299, 2, 1);
        CourseDetailsActivity details = details("P200", R.id.tv_buy);
        // settle lets pending work finish, so a VIP button that appeared late would still be
        // caught.
        settle();
        assertFalse(shown(details, R.id.tv_vip));
    }

    @Test
    public void aGuestPressingBuyGoesToLoginAndNoOrderIsMade() {
        // There is no logIn here, so the user is a guest.
        course("P100", "财务报表分析", 99.5, 2, 0);
        CourseDetailsActivity details = details("P100", R.id.tv_buy);

        click(details, R.id.tv_buy);
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        settle();
        // Even after pending work has run, no order exists.
        assertTrue(orders().isEmpty());
    }
}
