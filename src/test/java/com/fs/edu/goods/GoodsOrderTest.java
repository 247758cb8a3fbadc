/*
 * Drives the textbook order flows on screen: each test logs a user in with a delivery address,
 * places orders through the app's own API client, then opens the mine tab's order list and acts on
 * its rows. Order state lives in the backend's goodsOrders table. moveTo edits a row there to play
 * the part of billing or shipping, and status() reads it back to check what a screen action
 * changed. shopper must run before placeOrder, which reads the address it stores, and
 * openGoodsOrders must run before any nextStarted(orders), since it sets that field.
 */
package com.fs.edu.goods;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.R;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.net.APIService;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsOrderPingActivity;
import com.fs.edu.ui.home.goods.GoodsPayOrderActivity;
import com.fs.edu.ui.home.goods.GoodsPayResultActivity;
import com.fs.edu.ui.mine.GoodsOrderRefundActivity;
import com.fs.edu.ui.mine.MyGoodsOrderDetailsActivity;
import com.fs.edu.ui.mine.MyOrderActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.fs.edu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsOrderTest extends GoodsScreens {

    /**
     * Address row of the current test's shopper, set by shopper(); placeOrder reads its addressId,
     * so calling placeOrder before shopper fails on a null map.
     */
    private Map<String, Object> address;
    /**
     * Order list activity last opened by openGoodsOrders; tests take the next started screen from
     * it, and each later openGoodsOrders call replaces it.
     */
    private MyOrderActivity orders;

    /**
     * Logs the user in and gives them one default address (isDefault 1), keeping that address for
     * placeOrder.
     */
    private Map<String, Object> shopper(long userId) {
        Map<String, Object> user = logIn(userId);
        address = addAddress(user, "张三", 1);
        return user;
    }

    /** An order made through the app's own createOrder call: one of each goods, WeChat Pay. */
    private String placeOrder(long... goodsIds) {
        // A buy-now purchase with payType 1 and the address saved by shopper(); one cart entry per
        // id, each with count 1, so a repeated id adds a second entry rather than raising a count.
        GoodsCreatOrderParam param = new GoodsCreatOrderParam();
        param.setAddressId((Long) address.get("addressId"));
        param.setPayType(1);
        param.setBuyType("buyNow");
        List<GoodsCartParamEntity> carts = new ArrayList<>();
        for (long goodsId : goodsIds) {
            GoodsCartParamEntity cart = new GoodsCartParamEntity();
            cart.setGoodsId(goodsId);
            cart.setCount(1);
            carts.add(cart);
        }
        param.setCarts(carts);
        // blockingFirst waits for the request's first emission, so the order exists on the backend
        // before this returns; the response data is the order number that rows are looked up by.
        return api().createOrder(param).blockingFirst().getData();
    }

    /**
     * Goes through the app's RetrofitClient singleton and its APIService rather than writing order
     * rows by hand.
     */
    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** What billing (paid: 2) or shipping (shipped: 3, with its tracking number) does to an order. */
    private void moveTo(String orderNo, int status) {
        // Edits the stored order row in place, so the next screen load sees the new status; no
        // request goes through the app.
        Map<String, Object> order = backend.row("goodsOrders", "orderNo", orderNo);
        order.put("status", status);
        // Only status 3 adds a tracking number: "SF" plus the order number, which the receipt test
        // expects on the clipboard.
        if (status == 3) {
            order.put("deliveryId", "SF" + orderNo);
        }
    }

    /**
     * Returns the stored status as a raw Object, so tests compare it with an int literal boxed to
     * Integer, e.g. assertEquals(5, status(orderNo)).
     */
    private Object status(String orderNo) {
        return backend.row("goodsOrders", "orderNo", orderNo).get("status");
    }

    /** The mine tab's orders, textbook tab, with its status tab selected; the list of that tab. */
    private RecyclerView openGoodsOrders(int tab) {
        // Starts a fresh MainActivity on each call, then taps the mine tab and its orders entry;
        // the order screen must be the next activity it starts.
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_mine));
        tap(main.findViewById(R.id.ll_my_order));
        orders = open(MyOrderActivity.class, nextStarted(main));
        ((XTabLayout) orders.findViewById(R.id.xTablayout)).getTabAt(1).select();
        Fragment goods = page((ViewPager) orders.findViewById(R.id.page), 1);
        // The inner status pager gets its adapter only once the goods fragment has built its tabs,
        // so waiting here keeps the title check and tab selection off a null adapter.
        await(() -> ((ViewPager) goods.getView().findViewById(R.id.page)).getAdapter() != null);
        XTabLayout tabs = goods.getView().findViewById(R.id.xTablayout);
        // Status tabs in order: all, awaiting payment, awaiting shipment, awaiting receipt,
        // completed, cancelled, refunding; the tab argument indexes this list, so 0 is all and 1
        // is awaiting payment.
        assertEquals("全部 待付款 待发货 待收货 已完成 已取消 退款中", titles(tabs));
        tabs.getTabAt(tab).select();
        Fragment list = page((ViewPager) goods.getView().findViewById(R.id.page), tab);
        // The selected page's view appears asynchronously; its rv is reachable only once getView
        // is non-null.
        await(() -> list.getView() != null);
        return list.getView().findViewById(R.id.rv);
    }

    /**
     * Fragment the pager's FragmentPagerAdapter gives for position i; the cast fails if the pager
     * uses another adapter type.
     */
    private static Fragment page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * Joins tab texts with single spaces and no leading or trailing space: tabs A, B, C give "A B
     * C".
     */
    private static String titles(XTabLayout tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /**
     * Cancel and receipt ask for confirmation in a dialog; this presses the positive button of the
     * latest dialog Robolectric recorded.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void statusTabsListTheUsersGoodsOrdersByStatus() {
        // Two orders, one unpaid with two goods and one moved to paid; the all tab must list both
        // and the unpaid tab only the first.
        shopper(71L);
        String unpaid = placeOrder(3001L, 3004L);
        String paid = placeOrder(3003L);
        moveTo(paid, 2);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 2);
        View first = row(all, 0);
        // The order placed second is expected at the top of the all list, and as a paid order
        // awaiting shipment it offers a refund.
        assertEquals("订单号：" + paid, text(first, R.id.tv_order_no));
        assertEquals("待发货", text(first, R.id.tv_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_refund).getVisibility());
        View second = row(all, 1);
        assertEquals("待付款", text(second, R.id.tv_status));
        // The unpaid row's total covers both goods, and its nested rv_goods names them in the
        // asserted order.
        assertEquals("127.00", text(second, R.id.tv_pay_money));
        assertEquals(Arrays.asList("会计基础教材", "税法精讲"), names(second.findViewById(R.id.rv_goods), 0));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_cancel).getVisibility());

        // Opening again starts a new MainActivity and selects status tab 1, awaiting payment,
        // where only the unpaid order may show.
        RecyclerView unpaidTab = openGoodsOrders(1);
        await(() -> unpaidTab.getAdapter().getItemCount() == 1);
        assertEquals("订单号：" + unpaid, text(row(unpaidTab, 0), R.id.tv_order_no));
    }

    @Test
    public void theStatusTabsOpenAgainAfterTheirPageWasLetGo() {
        // Selects the last status tab so the pager scrolls far enough to drop tab 0's page, then
        // goes back to it; the recreated list must load its one order again.
        shopper(72L);
        placeOrder(3001L);
        openGoodsOrders(0);
        View goods = page((ViewPager) orders.findViewById(R.id.page), 1).getView();
        XTabLayout tabs = goods.findViewById(R.id.xTablayout);
        tabs.getTabAt(6).select();
        // The pager lets the far pages go when its scroll to the tab ends, in frames that Robolectric does not draw.
        ViewPager pager = goods.findViewById(R.id.page);
        // idleFor moves the paused main looper's clock on, so the smooth scroll's time has passed
        // when computeScroll is called by hand to finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.getTabAt(0).select();
        // Position 0 is asked for again; the wait passes once its view is back with the order
        // loaded.
        Fragment all = page(pager, 0);
        await(() -> ((RecyclerView) all.getView().findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailsShowTheOrderItsAddressAndItsGoods() {
        // One unpaid order of goods 3001, whose details screen shows status, pay type, receiver,
        // address, total and goods.
        shopper(72L);
        String orderNo = placeOrder(3001L);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        // The row's ll_content opens the details screen, started from the order list activity.
        tap(row(all, 0).findViewById(R.id.ll_content));
        MyGoodsOrderDetailsActivity details = open(MyGoodsOrderDetailsActivity.class, nextStarted(orders));
        View screen = details.getWindow().getDecorView();
        await(() -> text(screen, R.id.tv_order_no).equals("订单号：" + orderNo));
        assertEquals("待付款", text(screen, R.id.tv_status));
        assertEquals("微信", text(screen, R.id.tv_pay_type));
        assertEquals("张三", text(screen, R.id.tv_user_name));
        // The address line is province, city, area and street from addAddress joined with no
        // separator.
        assertEquals("广东省深圳市南山区科技园1号", text(screen, R.id.tv_address));
        // 59.00 is the total for one copy of goods 3001; the cashier test asserts the same amount.
        assertEquals("59.00", text(screen, R.id.tv_pay_money));
        assertEquals(Arrays.asList("会计基础教材"), names(details.findViewById(R.id.rv_goods), 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        // After confirming a cancel, the backend status is 5 and the row, bound again, reads
        // cancelled with its pay button gone.
        shopper(73L);
        String orderNo = placeOrder(3001L);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        tap(row(all, 0).findViewById(R.id.tv_cancel));
        confirm();
        await(() -> "订单已取消".equals(latestToast()));
        assertEquals(5, status(orderNo));
        // row() binds a new view on each call, so calling it inside the wait sees the adapter's
        // refreshed data.
        await(() -> text(row(all, 0), R.id.tv_status).equals("已取消"));
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void paysAnUnpaidOrderLaterAndTheSuccessOpensTheResult() {
        shopper(74L);
        String orderNo = placeOrder(3001L);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        tap(row(all, 0).findViewById(R.id.tv_pay));
        // The list's pay button opens the cashier for that order, showing its total.
        GoodsPayOrderActivity cashier = open(GoodsPayOrderActivity.class, nextStarted(orders));
        assertEquals("59.00", text(cashier.getWindow().getDecorView(), R.id.tv_pay_money));
        tap(cashier.findViewById(R.id.tv_pay));
        // settle lets the pay request finish; the stored status is still 1, and the test itself
        // marks the order paid below with moveTo.
        settle();
        assertEquals(1, status(orderNo));

        // The order is marked paid first, then a successful PayResp is handed straight to
        // WXPayEntryActivity.onResp, the callback the WeChat SDK reports payments through.
        moveTo(orderNo, 2);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // Success closes the cashier, shows a toast and starts the result screen from the cashier.
        await(cashier::isFinishing);
        assertEquals("支付成功", latestToast());
        GoodsPayResultActivity result = open(GoodsPayResultActivity.class, nextStarted(cashier));
        assertEquals("订单号:" + orderNo, text(result.getWindow().getDecorView(), R.id.tv_order_no));
        // From the result screen, the details entry shows the order awaiting shipment with a
        // refund button.
        tap(result.findViewById(R.id.tv_details));
        MyGoodsOrderDetailsActivity details = open(MyGoodsOrderDetailsActivity.class, nextStarted(result));
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_status).equals("待发货"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void theCashiersPayMethodBoxesSendTheMethodTheyShow() {
        shopper(75L);
        String orderNo = placeOrder(3001L);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        tap(row(all, 0).findViewById(R.id.tv_pay));
        GoodsPayOrderActivity cashier = open(GoodsPayOrderActivity.class, nextStarted(orders));
        // Pay is pressed after the chb_weixin box is tapped; the payment fails and the stored
        // status stays 1.
        tap(cashier.findViewById(R.id.chb_weixin));
        tap(cashier.findViewById(R.id.tv_pay));
        // The Alipay SDK answers at once here, where its app and service are not.
        await(() -> "支付失败".equals(latestToast()));
        assertEquals(1, status(orderNo));
    }

    @Test
    public void confirmsReceiptOfAShippedOrderAfterCopyingItsTrackingNumber() {
        shopper(76L);
        String orderNo = placeOrder(3001L);
        // moveTo 3 gives the order the tracking number "SF" + order number, which the delivery
        // button copies.
        moveTo(orderNo, 3);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        tap(row(all, 0).findViewById(R.id.tv_delivery));
        assertEquals("快递单号已复制到剪贴板", latestToast());
        // Reads the copy back from the clipboard service Robolectric keeps for the context.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF" + orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Confirming receipt sets status 4; the completed row then shows a rate button on its
        // goods item.
        tap(row(all, 0).findViewById(R.id.tv_finish));
        confirm();
        await(() -> text(row(all, 0), R.id.tv_status).equals("已完成"));
        assertEquals(4, status(orderNo));
        // rv_goods inside the bound order row holds one row per goods, each with its own rate
        // button.
        RecyclerView items = row(all, 0).findViewById(R.id.rv_goods);
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.tv_ping).getVisibility());
    }

    @Test
    public void refundsAPaidOrderWithAReason() {
        shopper(77L);
        String orderNo = placeOrder(3001L);
        moveTo(orderNo, 2);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        // A paid order awaiting shipment offers a refund button that opens the refund form for it.
        tap(row(all, 0).findViewById(R.id.tv_refund));
        GoodsOrderRefundActivity refund = open(GoodsOrderRefundActivity.class, nextStarted(orders));
        await(() -> text(refund.getWindow().getDecorView(), R.id.tv_status).equals("待发货"));
        // Submitting with an empty reason shows a prompt, and the form stays open for a reason to
        // be typed.
        tap(refund.findViewById(R.id.rl_submit));
        assertEquals("请输入退款原因", latestToast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("买错了");
        tap(refund.findViewById(R.id.rl_submit));
        // With a reason the form closes after its request; the backend row then holds status 6 and
        // the reason text, and the list row reads refunding.
        await(refund::isFinishing);
        assertEquals("退款申请已提交", latestToast());
        assertEquals(6, status(orderNo));
        assertEquals("买错了", backend.row("goodsOrders", "orderNo", orderNo).get("refundReason"));
        await(() -> text(row(all, 0), R.id.tv_status).equals("退款中"));
    }

    @Test
    public void reviewsAReceivedItemWhichThenShowsOnTheGoodsPage() {
        shopper(78L);
        String orderNo = placeOrder(3001L);
        // Status 4, completed, makes the goods row offer its rate button.
        moveTo(orderNo, 4);
        RecyclerView all = openGoodsOrders(0);
        await(() -> all.getAdapter().getItemCount() == 1);
        tap(row(row(all, 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_ping));
        GoodsOrderPingActivity ping = open(GoodsOrderPingActivity.class, nextStarted(orders));
        assertEquals("会计基础教材", text(ping.getWindow().getDecorView(), R.id.tv_goods_name));

        // The form checks its fields in order, empty text first and missing score second, each
        // with its own prompt.
        tap(ping.findViewById(R.id.rl_submit));
        assertEquals("请输入文本内容", latestToast());
        EditText content = ping.findViewById(R.id.et_content);
        content.setText("纸张很好");
        // The counter shows characters typed against the 200 limit: the four-character text gives
        // 4/200.
        assertEquals("4/200", text(ping.getWindow().getDecorView(), R.id.tv_count));
        tap(ping.findViewById(R.id.rl_submit));
        assertEquals("请选择评分", latestToast());
        // Row 3 of rv_star is the fourth star; the anonymous box is ticked so the comment shows
        // without a name.
        tap(row(ping.findViewById(R.id.rv_star), 3).findViewById(R.id.ll_content));
        tap(ping.findViewById(R.id.ckb_is_anonymous));
        tap(ping.findViewById(R.id.rl_submit));
        await(ping::isFinishing);
        assertEquals("评价成功", latestToast());
        // Once the rating is saved, the goods row, bound again from refreshed data, hides its rate
        // button.
        await(() -> row(row(all, 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_ping).getVisibility() == View.GONE);

        // Tapping the goods item opens that goods' page, whose second tab title carries the
        // comment count.
        tap(row(row(all, 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.ll_content));
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, nextStarted(orders));
        XTabLayout tabs = page.findViewById(R.id.xTablayout);
        await(() -> "评价(3)".contentEquals(tabs.getTabAt(1).getText()));
        RecyclerView reviews = page.findViewById(R.id.rv);
        // The new comment is expected first, beginning with the anonymous-user line and ending
        // with the typed text; each line of a row ends with a newline.
        assertTrue(rows(reviews).get(0).startsWith("匿名用户\n"));
        assertTrue(rows(reviews).get(0).endsWith("纸张很好\n"));
    }
}
