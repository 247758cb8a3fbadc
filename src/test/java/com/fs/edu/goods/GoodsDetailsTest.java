/*
 * Checks the goods details page: what it shows once loaded, add to cart, buy now before and after
 * loading, and the login screen for a logged-out user. Pages are opened either through
 * openGoodsPage with a shop row index or started directly with a goodsId extra. Most tests wait
 * for the goods name before reading other fields.
 */
package com.fs.edu.goods;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.R;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsPayActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends GoodsScreens {

    @Test
    public void goodsPageShowsImagesPriceDescriptionAndReviews() {
        logIn(41L);
        GoodsDetailsActivity page = openGoodsPage(2);
        await(() -> text(page, R.id.tv_goods_name).equals("会计基础教材"));
        assertEquals("59.00", text(page, R.id.tv_price));
        assertEquals("79.00", text(page, R.id.tv_original_price));
        assertEquals("作者:王明", text(page, R.id.tv_introduction));
        // Two images, with the counter starting at the first.
        assertEquals("1/2", text(page, R.id.tv_img_count));
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());
        WebView web = page.findViewById(R.id.web_view);
        // The description is loaded through loadDataWithBaseURL; the shadow records its data,
        // which is read once the call has happened.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>会计基础配套教材</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        XTabLayout tabs = page.findViewById(R.id.xTablayout);
        // The reviews tab title carries the review count, which matches the two rows below.
        await(() -> "评价(2)".contentEquals(tabs.getTabAt(1).getText()));
        RecyclerView reviews = page.findViewById(R.id.rv);
        assertEquals(2, reviews.getAdapter().getItemCount());
        assertTrue(rows(reviews).get(0).startsWith("匿名用户\n"));
        assertTrue(rows(reviews).get(0).endsWith("发货很快\n"));
        assertTrue(rows(reviews).get(1).startsWith("小周\n"));
    }

    @Test
    public void addsTheGoodsToTheCartOncePerTap() {
        Map<String, Object> user = logIn(42L);
        GoodsDetailsActivity page = openGoodsPage(0);
        await(() -> text(page, R.id.tv_goods_name).equals("中级财务会计"));
        tap(page.findViewById(R.id.tv_add_carts));
        await(() -> "添加成功".equals(latestToast()));
        tap(page.findViewById(R.id.tv_add_carts));
        // The second tap raises the count of the one cart row to 2 instead of adding a row; shop
        // row 0 is goods 3003.
        await(() -> backend.row("carts", "userId", user.get("userId")).get("count").equals(2));
        assertEquals(3003L, backend.row("carts", "userId", user.get("userId")).get("goodsId"));
    }

    @Test
    public void buyNowTappedBeforeTheGoodsHasLoadedWaitsForIt() {
        logIn(43L);
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class,
                new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", 3003L));
        // Before the goods has loaded, buy now starts nothing; the same tap after loading opens
        // the pay screen.
        tap(page.findViewById(R.id.tv_pay));
        assertNull(nextStarted(page));
        await(() -> text(page, R.id.tv_goods_name).equals("中级财务会计"));
        tap(page.findViewById(R.id.tv_pay));
        assertEquals(GoodsPayActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void aLoggedOutTapOnAddToCartOpensTheLogin() {
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class,
                new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", 3003L));
        tap(page.findViewById(R.id.tv_add_carts));
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // The logged-out tap opens login and writes no cart row.
        assertTrue(backend.table("carts").isEmpty());
    }
}
