/*
 * Checks the goods cart screen against cart rows seeded with addToCart. It covers how the rows
 * read, how the total follows the checked rows, how plus and minus change the stored count,
 * deleting, and the intent that buying sends to the pay screen. openCart goes through the shop's
 * cart icon and returns once the list has rows; list and total give the views the tests read.
 */
package com.fs.edu.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.bean.GoodsCartEntity;
import com.fs.edu.ui.home.goods.GoodsCartsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.goods.GoodsPayActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GoodsCartTest extends GoodsScreens {

    private GoodsCartsActivity openCart() {
        GoodsListActivity shop = openShop();
        tap(shop.findViewById(R.id.iv_carts));
        GoodsCartsActivity cart = open(GoodsCartsActivity.class, nextStarted(shop));
        // Every caller seeds goods first, since this wait needs at least one row.
        await(() -> list(cart).getAdapter().getItemCount() > 0);
        return cart;
    }

    private static RecyclerView list(GoodsCartsActivity cart) {
        return cart.findViewById(R.id.rv_list);
    }

    private static String total(GoodsCartsActivity cart) {
        return ((TextView) cart.findViewById(R.id.tv_total)).getText().toString();
    }

    @Test
    public void cartListsItsGoodsAndTotalsTheCheckedOnes() {
        Map<String, Object> user = logIn(51L);
        addToCart(user, 3001L, 2);
        addToCart(user, 3004L, 1);
        GoodsCartsActivity cart = openCart();
        // Each row reads the name, a second label, the currency sign, the unit price, minus, the
        // count and plus, in that order.
        assertEquals(Arrays.asList("会计基础教材\n会计\n¥\n59.00\n-\n2\n+\n", "税法精讲\n税法\n¥\n68.00\n-\n1\n+\n"), rows(list(cart)));

        tap(row(list(cart), 1).findViewById(R.id.ckb_check));
        // Only the 68.00 row is checked, and its count is 1, so the total is 68.00.
        assertEquals("68.00", total(cart));
        tap(cart.findViewById(R.id.ckb_check_all));
        // Check all adds 2 × 59.00 = 118.00 to 68.00, giving 186.00.
        assertEquals("186.00", total(cart));
        tap(cart.findViewById(R.id.ckb_check_all));
        // With nothing checked, the total shows 0 with no decimals.
        assertEquals("0", total(cart));
    }

    @Test
    public void plusAndMinusChangeTheCountButNotBelowOne() {
        Map<String, Object> user = logIn(52L);
        addToCart(user, 3001L, 1);
        GoodsCartsActivity cart = openCart();
        tap(row(list(cart), 0).findViewById(R.id.iv_add));
        await(() -> rows(list(cart)).get(0).contains("\n2\n"));
        tap(row(list(cart), 0).findViewById(R.id.iv_sub));
        await(() -> rows(list(cart)).get(0).contains("\n1\n"));
        // A minus at count 1 does nothing: the backend still holds count 1 and the row stays.
        tap(row(list(cart), 0).findViewById(R.id.iv_sub));
        settle();
        assertEquals(1, backend.row("carts", "userId", user.get("userId")).get("count"));
        assertEquals(1, list(cart).getAdapter().getItemCount());
    }

    @Test
    public void deletesTheCheckedGoodsAndRefusesToDeleteOrBuyNothing() {
        Map<String, Object> user = logIn(53L);
        addToCart(user, 3001L, 2);
        addToCart(user, 3004L, 1);
        GoodsCartsActivity cart = openCart();
        // Buy with nothing checked stops at a toast and starts no screen; delete does the same
        // further down.
        tap(cart.findViewById(R.id.tv_buy));
        assertEquals("请选择要购买的商品", latestToast());
        assertNull(nextStarted(cart));

        // Edit mode swaps the buy button for delete.
        tap(cart.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_buy).getVisibility());
        tap(cart.findViewById(R.id.tv_del));
        assertEquals("请选择要删除的商品", latestToast());

        tap(row(list(cart), 0).findViewById(R.id.ckb_check));
        tap(cart.findViewById(R.id.tv_del));
        await(() -> list(cart).getAdapter().getItemCount() == 1);
        // Deleting the checked row 0 leaves 税法精讲, both on screen and as the user's only cart row
        // in the backend.
        assertEquals("税法精讲", rows(list(cart)).get(0).split("\n")[0]);
        assertEquals(1, backend.rows("carts", row -> row.get("userId").equals(user.get("userId"))).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buysTheCheckedGoods() {
        Map<String, Object> user = logIn(54L);
        addToCart(user, 3001L, 2);
        addToCart(user, 3004L, 1);
        GoodsCartsActivity cart = openCart();
        tap(row(list(cart), 0).findViewById(R.id.ckb_check));
        tap(cart.findViewById(R.id.tv_buy));
        Intent buy = nextStarted(cart);
        assertEquals(GoodsPayActivity.class.getName(), buy.getComponent().getClassName());
        // The pay screen gets buyType carts and the checked cart entries as a serializable list;
        // the cast is unchecked, hence the suppression on the method.
        assertEquals("carts", buy.getStringExtra("buyType"));
        List<GoodsCartEntity> bought = (List<GoodsCartEntity>) buy.getSerializableExtra("carts");
        assertEquals(1, bought.size());
        assertEquals(Long.valueOf(3001L), bought.get(0).getGoodsId());
        assertEquals(Integer.valueOf(2), bought.get(0).getCount());
    }
}
