/*
 * Takes goods from the goods page or the cart to the pay screen and checks the order each payment
 * leaves in the backend: its pay type, amount and address, and what stays in the cart.
 * buyNowIntent stops at the intent, so a test can drive the pay screen through a controller and
 * destroy it. buyNow opens the screen directly instead.
 */
package com.fs.edu.goods;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.event.PaymentEvent;
import com.fs.edu.ui.home.goods.GoodsCartsActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.goods.GoodsPayActivity;
import com.fs.edu.ui.mine.MyAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GoodsBuyTest extends GoodsScreens {

    /** Buy now on the page of 会计基础教材 (the shop's first tab, third row). */
    private GoodsPayActivity buyNow() {
        return open(GoodsPayActivity.class, buyNowIntent());
    }

    /**
     * Opens the goods page at shop row 2, taps buy now and returns the intent it produced without
     * starting it.
     */
    private Intent buyNowIntent() {
        GoodsDetailsActivity page = openGoodsPage(2);
        tap(page.findViewById(R.id.tv_pay));
        return nextStarted(page);
    }

    private List<Map<String, Object>> orders(Map<String, Object> user) {
        // Orders are matched by userId, and each test logs in with its own id, so one test's
        // orders never mix with another's.
        return backend.rows("goodsOrders", row -> row.get("userId").equals(user.get("userId")));
    }

    @Test
    public void buyNowLeavesAnUnpaidOrderToTheDefaultAddressAndALaterPaymentDoesNotReachTheClosedPayScreen() {
        Map<String, Object> user = logIn(61L);
        // Flag 1 makes this address the default, which the pay screen fills in without asking; the
        // second test passes 0 and gets the add-address prompt.
        addAddress(user, "张三", 1);
        ActivityController<GoodsPayActivity> screen = Robolectric.buildActivity(GoodsPayActivity.class, buyNowIntent()).setup();
        GoodsPayActivity pay = screen.get();
        await(() -> text(pay, R.id.tv_address_name).equals("张三"));
        assertEquals("广东省深圳市南山区科技园1号", text(pay, R.id.tv_address));
        // One copy at 59.00, so the pay money equals the unit price.
        assertEquals("59.00", text(pay, R.id.tv_pay_money));

        tap(pay.findViewById(R.id.tv_pay));
        await(() -> orders(user).size() == 1);
        Map<String, Object> order = orders(user).get(0);
        assertEquals(1, order.get("payType"));
        // BigDecimal equals also compares scale, so the stored amount must carry two decimals:
        // 59.0 would not match.
        assertEquals(new BigDecimal("59.00"), order.get("payMoney"));
        assertEquals("张三", ((Map<?, ?>) order.get("address")).get("receiver"));
        // After settle the order status is still 1 and no follow-up screen has started.
        settle();
        assertEquals(1, orders(user).get(0).get("status"));
        assertNull(nextStarted(pay));

        tap(pay.findViewById(R.id.iv_back));
        // The pay screen is closed and destroyed first, so the PaymentEvent below arrives after it
        // is gone and must start nothing.
        screen.pause().stop().destroy();
        EventBus.getDefault().post(new PaymentEvent());
        assertNull(nextStarted(pay));
    }

    @Test
    public void withoutADefaultAddressItAsksForOneAndTakesTheOnePickedFromMyAddresses() {
        Map<String, Object> user = logIn(62L);
        addAddress(user, "李四", 0);
        // Two of goods 3001 and one of 3004; only the first row is checked below, so the payment
        // covers 2 × 59.00 = 118.00.
        addToCart(user, 3001L, 2);
        addToCart(user, 3004L, 1);
        GoodsListActivity shop = openShop();
        tap(shop.findViewById(R.id.iv_carts));
        GoodsCartsActivity cart = open(GoodsCartsActivity.class, nextStarted(shop));
        RecyclerView goods = cart.findViewById(R.id.rv_list);
        await(() -> goods.getAdapter().getItemCount() == 2);
        tap(row(goods, 0).findViewById(R.id.ckb_check));
        tap(cart.findViewById(R.id.tv_buy));
        GoodsPayActivity pay = open(GoodsPayActivity.class, nextStarted(cart));

        await(() -> pay.findViewById(R.id.ll_add_address).getVisibility() == View.VISIBLE);
        assertEquals("118.00", text(pay, R.id.tv_total_money));
        tap(pay.findViewById(R.id.tv_pay));
        // With no address picked, pay shows a toast instead of creating an order.
        assertEquals("请选择收货地址", latestToast());

        tap(pay.findViewById(R.id.ll_add_address));
        MyAddressActivity addresses = open(MyAddressActivity.class, nextStarted(pay));
        RecyclerView rows = addresses.findViewById(R.id.rv);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // Picking the one address finishes my addresses and hands the address back to the pay
        // screen, which is still open.
        tap(row(rows, 0).findViewById(R.id.ll_content));
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(pay, R.id.tv_address_name));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_add_address).getVisibility());

        // Choosing alipay is recorded as payType 2.
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.tv_pay));
        await(() -> orders(user).size() == 1);
        Map<String, Object> order = orders(user).get(0);
        assertEquals(2, order.get("payType"));
        assertEquals(new BigDecimal("118.00"), order.get("payMoney"));
        // Paying for checked cart goods removes them from the cart, and the unchecked 3004 stays.
        List<Map<String, Object>> left = backend.rows("carts", row -> row.get("userId").equals(user.get("userId")));
        assertEquals(1, left.size());
        assertEquals(3004L, left.get(0).get("goodsId"));
    }

    @Test
    public void thePayMethodBoxesSendTheMethodTheyShow() {
        Map<String, Object> user = logIn(63L);
        addAddress(user, "王五", 1);
        GoodsPayActivity pay = buyNow();
        await(() -> text(pay, R.id.tv_address_name).equals("王五"));
        CheckBox weixin = pay.findViewById(R.id.chb_weixin);
        CheckBox alipay = pay.findViewById(R.id.chb_alipay);
        // After weixin is tapped, alipay is the checked box, and the order sends 2, the same value
        // that choosing alipay sends in the cart test.
        tap(weixin);
        assertTrue(alipay.isChecked() && !weixin.isChecked());
        tap(pay.findViewById(R.id.tv_pay));
        await(() -> orders(user).size() == 1);
        assertEquals(2, orders(user).get(0).get("payType"));

        tap(alipay);
        assertTrue(weixin.isChecked() && !alipay.isChecked());
        tap(pay.findViewById(R.id.tv_pay));
        await(() -> orders(user).size() == 2);
        // The second order, at index 1, comes from the weixin box and carries payType 1.
        assertEquals(1, orders(user).get(1).get("payType"));
    }
}
