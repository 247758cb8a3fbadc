/*
 * Shared helpers for the shop tests: they seed users, addresses and cart rows into the backend's
 * tables, open shop screens through the app's own navigation, and read what list rows show.
 * Seeding methods write rows directly and return them, so a test can pass one helper's map to the
 * next, e.g. logIn's user to addAddress. Row readers bind adapter rows on demand instead of
 * relying on a laid-out RecyclerView.
 */
package com.fs.edu.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.goods.GoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users, addresses, orders and list rows for the shop's tests. */
abstract class GoodsScreens extends AppTestBase {

    /**
     * Adds the user row and makes it the logged-in user; mobile and nickname are built from the
     * id, so user 71 gets mobile 13800000071.
     */
    protected Map<String, Object> logIn(long userId) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("mobile", "138000000" + userId);
        user.put("nickName", "学员" + userId);
        user.put("avatar", backend.baseUrl() + "img/avatar.png");
        backend.table("users").add(user);
        loginAs(user);
        return user;
    }

    /** An address row of AddressCertApi's table. */
    protected Map<String, Object> addAddress(Map<String, Object> user, String receiver, int isDefault) {
        Map<String, Object> row = new HashMap<>();
        // newId gives each address its own id, which order creation sends as addressId.
        row.put("addressId", backend.newId());
        row.put("userId", user.get("userId"));
        row.put("receiver", receiver);
        row.put("mobile", "13700000000");
        row.put("province", "广东省");
        row.put("city", "深圳市");
        row.put("area", "南山区");
        row.put("address", "科技园1号");
        row.put("isDefault", isDefault);
        backend.table("addresses").add(row);
        return row;
    }

    /**
     * One cart row per call; calling twice for the same goods adds two rows rather than summing
     * their counts.
     */
    protected void addToCart(Map<String, Object> user, long goodsId, int count) {
        Map<String, Object> row = new HashMap<>();
        row.put("userId", user.get("userId"));
        row.put("goodsId", goodsId);
        row.put("count", count);
        backend.table("carts").add(row);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected activity before starting it, so a wrong
        // navigation fails here with both class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = start(type, intent);
        return activity;
    }

    /** The shop, opened from the home tab's goods entry, once its category tabs are there. */
    protected GoodsListActivity openShop() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_goods).performClick();
        GoodsListActivity shop = open(GoodsListActivity.class, nextStarted(main));
        // Categories arrive asynchronously; until they do, the pager has no adapter and
        // listFragment would fail.
        await(() -> ((ViewPager) shop.findViewById(R.id.page)).getAdapter() != null);
        return shop;
    }

    protected static GoodsListFragment listFragment(GoodsListActivity shop, int tab) {
        ViewPager pager = shop.findViewById(R.id.page);
        // Each shop pager page is cast to GoodsListFragment; the tab index is the category's
        // position.
        return (GoodsListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    protected static RecyclerView goodsList(GoodsListActivity shop, int tab) {
        return listFragment(shop, tab).getView().findViewById(R.id.rv);
    }

    /** The goods page of row i of the shop's first tab (newest first: 3003, 3002, 3001). */
    protected GoodsDetailsActivity openGoodsPage(int i) {
        GoodsListActivity shop = openShop();
        // Waits for all three rows before tapping, since row i must exist in the adapter.
        await(() -> goodsList(shop, 0).getAdapter().getItemCount() == 3);
        tap(row(goodsList(shop, 0), i).findViewById(R.id.ll_content));
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, nextStarted(shop));
        // A non-empty goods name shows that the details request has answered.
        await(() -> text(page, R.id.tv_goods_name).length() > 0);
        return page;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run: ButterKnife's click listener takes one click a frame. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list as the adapter binds it (its click listeners included). */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int i) {
        // A new holder is created and bound on each call, so the view shows the adapter's current
        // data at position i but is not attached to the RecyclerView.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The texts of every row, one entry a row. */
    protected static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        // Binds each position up to getItemCount, so an empty adapter gives an empty list.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(rv, i)));
        }
        return rows;
    }

    /** The first line (the name shown first) of every row. */
    protected static List<String> names(RecyclerView rv, int line) {
        List<String> names = new ArrayList<>();
        for (String row : rows(rv)) {
            names.add(row.split("\n")[line]);
        }
        return names;
    }
}
