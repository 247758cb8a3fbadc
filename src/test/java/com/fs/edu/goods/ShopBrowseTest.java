/*
 * Checks the shop's browsing screens against seeded goods: category tabs with their sub-categories
 * and lists, sorting, paging, and search with its history. Each test logs a user in, opens the
 * shop from the home tab, and waits on list contents, since every list fills from asynchronous
 * requests. Lists are read through the shared row helpers, which bind rows without layout.
 */
package com.fs.edu.goods;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.SearchGoodsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.goods.GoodsListFragment;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ShopBrowseTest extends GoodsScreens {

    @Test
    public void shopShowsCategoryTabsSubCategoriesGoodsAndTheCartCount() {
        Map<String, Object> user = logIn(31L);
        // Two cart rows with counts 2 and 1; the badge is expected to read their sum, 3, not the
        // row count of 2.
        addToCart(user, 3001L, 2);
        addToCart(user, 3004L, 1);
        GoodsListActivity shop = openShop();
        XTabLayout tabs = shop.findViewById(R.id.xTablayout);
        assertEquals("会计 税务 经济", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals("3", ((TextView) shop.findViewById(R.id.tv_cart_count)).getText().toString());
        RecyclerView subCates = shop.findViewById(R.id.rv_subCate);
        // The first category's sub-categories, each row one name followed by a newline.
        assertEquals(Arrays.asList("初级会计\n", "中级会计\n"), rows(subCates));
        await(() -> goodsList(shop, 0).getAdapter().getItemCount() == 3);
        // Row 0 of the unfiltered first tab, with every text of the row in order, each ending in a
        // newline.
        assertEquals("中级财务会计\n作者:张伟\n中级会计\n¥\n88.00\n3人购买\n", rows(goodsList(shop, 0)).get(0));

        // Tapping a sub-category narrows the first tab's list from three goods to its two.
        tap(row(subCates, 0).findViewById(R.id.ll_bg));
        await(() -> goodsList(shop, 0).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("初级会计实务习题集", "会计基础教材"), names(goodsList(shop, 0), 0));

        // Selecting the second category refills the shared sub-category list and fills that tab's
        // own list fragment.
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("税法\n", "纳税实务\n"), rows(subCates));
        await(() -> goodsList(shop, 1).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("纳税申报实操手册", "税法精讲"), names(goodsList(shop, 1), 0));
    }

    @Test
    public void sortsBySalesNewnessAndPriceWhichTogglesItsDirection() {
        logIn(32L);
        GoodsListActivity shop = openShop();
        await(() -> goodsList(shop, 0).getAdapter().getItemCount() == 3);

        // Each sort entry reloads the list; waiting for the first name to change keeps the
        // assertion from reading the previous order.
        tap(shop.findViewById(R.id.ll_type2));
        await(() -> names(goodsList(shop, 0), 0).get(0).equals("初级会计实务习题集"));
        assertEquals(Arrays.asList("初级会计实务习题集", "会计基础教材", "中级财务会计"), names(goodsList(shop, 0), 0));

        tap(shop.findViewById(R.id.ll_type3));
        await(() -> names(goodsList(shop, 0), 0).get(0).equals("中级财务会计"));
        assertEquals(Arrays.asList("中级财务会计", "初级会计实务习题集", "会计基础教材"), names(goodsList(shop, 0), 0));

        tap(shop.findViewById(R.id.ll_type4));
        await(() -> names(goodsList(shop, 0), 0).get(0).equals("初级会计实务习题集"));
        assertEquals(Arrays.asList("初级会计实务习题集", "会计基础教材", "中级财务会计"), names(goodsList(shop, 0), 0));
        // A second tap on the same entry reverses the direction: the asserted list is the previous
        // one backwards.
        tap(shop.findViewById(R.id.ll_type4));
        await(() -> names(goodsList(shop, 0), 0).get(0).equals("中级财务会计"));
        assertEquals(Arrays.asList("中级财务会计", "会计基础教材", "初级会计实务习题集"), names(goodsList(shop, 0), 0));
    }

    @Test
    public void loadsMoreGoodsPageByPage() {
        logIn(33L);
        // Twelve extra goods in category 3, ids 4001 to 4012, prices 11 to 22 and sales 1 to 12,
        // all with the same create time.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> goods = new HashMap<>();
            goods.put("goodsId", 4000L + i);
            goods.put("goodsName", "经济学读本" + i);
            goods.put("categoryId", 3L);
            goods.put("categoryName", "经济");
            goods.put("price", 10 + i);
            goods.put("originalPrice", 30);
            goods.put("sales", i);
            goods.put("createTime", "2026-01-01T00:00:00Z");
            backend.table("goods").add(goods);
        }
        GoodsListActivity shop = openShop();
        XTabLayout tabs = shop.findViewById(R.id.xTablayout);
        tabs.getTabAt(2).select();
        // The third tab first shows 10 rows, one page, although more exist.
        await(() -> goodsList(shop, 2).getAdapter().getItemCount() == 10);
        GoodsListFragment fragment = listFragment(shop, 2);
        // Calls the load-more callback directly with the fragment's refresh layout, as a pull-up
        // would.
        fragment.onLoadMore(fragment.getView().findViewById(R.id.sr_layout));
        // 13 rows after the second page means the category holds the 12 added goods plus one
        // already seeded, which row 12 shows.
        await(() -> goodsList(shop, 2).getAdapter().getItemCount() == 13);
        assertEquals("经济学原理", names(goodsList(shop, 2), 0).get(12));
    }

    @Test
    public void searchesGoodsKeepingTheHistoryAndRefusesABlankSearch() {
        logIn(34L);
        GoodsListActivity shop = openShop();
        tap(shop.findViewById(R.id.iv_search));
        SearchGoodsActivity search = open(SearchGoodsActivity.class, nextStarted(shop));
        EditText field = search.findViewById(R.id.et_search);

        // Spaces alone count as blank, so the search is refused with a prompt.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());

        field.setText("税");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv);
        await(() -> results.getAdapter().getItemCount() == 2);
        // Once results show, the history panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(Arrays.asList("纳税申报实操手册", "税法精讲"), names(results, 0));

        field.setText("没有这本书");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // Opened again from the shop, the history lists past searches newest first and leaves out
        // the refused blank one.
        tap(shop.findViewById(R.id.iv_search));
        SearchGoodsActivity again = open(SearchGoodsActivity.class, nextStarted(shop));
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(Arrays.asList("没有这本书\n", "税\n"), rows(history));
        // Tapping the older entry reruns that search; row 0 of its results opens the goods page
        // with goodsId 3005.
        tap(row(history, 1).findViewById(R.id.tv_name));
        RecyclerView found = again.findViewById(R.id.rv);
        await(() -> found.getAdapter().getItemCount() == 2);
        tap(row(found, 0));
        assertEquals(3005L, nextStarted(again).getLongExtra("goodsId", 0));
    }
}
