/*
 * Drives the course tab of MainActivity through its category tabs, type chips, drawer filter, sort
 * entries and paged lists. Each test starts from openCourseTab and reads the selected tab's rows
 * through courses. Checks poll with await rather than asserting at once, because the rows change
 * only after the taps. Chips chosen in the drawer take effect only when tv_ok is clicked. Tests
 * that need more data write rows into the backend tables before or during the run, and a later
 * reload shows them.
 */
package com.fs.edu.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.course.CourseListFragment;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course tab of MainActivity: category tabs, type chips, the paged list of each tab, the drawer's filter, the sort bar. */
public class CourseTabTest extends CourseScreens {

    @Test
    public void browseCategoriesTypesAndLists() {
        CourseFragment tab = openCourseTab();
        XTabLayout tabs = tab.getView().findViewById(R.id.xTablayout);
        // The four category tabs are read one by one by index, so a fifth tab would go unchecked.
        assertEquals(list("全部", "会计", "税务", "经济"), list(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        RecyclerView types = tab.getView().findViewById(R.id.rv_type);
        await(() -> types.getAdapter().getItemCount() == 3);
        assertEquals(list("全部", "点播", "直播"), column(types, R.id.tv_type));

        // 全部, the first tab, lists six courses. Selecting tab 2 (税务) narrows the list to its two
        // live courses.
        await(() -> courses(tab).size() == 6);
        tabs.getTabAt(2).select();
        await(() -> courses(tab).equals(list("税务实务直播班", "个税汇算直播课")));
        // texts gives the row's shown text, so one contains check covers the lecturer, the
        // enrolment count and the type label.
        String row = texts(row(page(tab).getView().findViewById(R.id.rv), 0));
        assertTrue(row, row.contains("李华") && row.contains("30人已报名") && row.contains("直播"));
    }

    @Test
    public void listPagesRefreshesAndReloadsFromTheEmptyView() {
        // Ten video courses (type 1) in category 31, the 经济 tab at index 3. With what the tab
        // already holds, its list reaches 11 rows, one more than the first page of 10.
        for (int i = 1; i <= 10; i++) {
            addCourse("X" + i, "经济学专题" + i, 31, 1);
        }
        CourseFragment tab = openCourseTab();
        ((XTabLayout) tab.getView().findViewById(R.id.xTablayout)).getTabAt(3).select();
        await(() -> courses(tab).size() == 10);
        CourseListFragment page = page(tab);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.sr_layout);
        // onLoadMore appends the next page, which brings in the 11th row (index 10). onRefresh
        // then drops back to the first page of 10.
        page.onLoadMore(refresh);
        await(() -> courses(tab).size() == 11);
        assertEquals("经济学专题10", courses(tab).get(10));
        page.onRefresh(refresh);
        await(() -> courses(tab).size() == 10);

        // No live course in 经济: the empty view shows, and a tap on it asks again.
        click(tab, R.id.ll_menu);
        RecyclerView types = tab.getView().findViewById(R.id.rv_type);
        await(() -> types.getAdapter().getItemCount() == 3);
        // Chip index 2 is 直播, since the chips read 全部, 点播, 直播.
        row(types, 2).findViewById(R.id.ll_bg).performClick();
        click(tab, R.id.tv_ok);
        View empty = page.getView().findViewById(R.id.rl_empty);
        await(() -> empty.getVisibility() == View.VISIBLE && courses(tab).isEmpty());
        // The new live course is only in the backend until the tap on the empty view reloads the
        // list.
        addCourse("X11", "宏观经济直播", 31, 2);
        empty.performClick();
        await(() -> courses(tab).equals(list("宏观经济直播")));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void drawerFiltersApplyOnOk() {
        CourseFragment tab = openCourseTab();
        ((XTabLayout) tab.getView().findViewById(R.id.xTablayout)).getTabAt(1).select();
        await(() -> courses(tab).equals(list("会计基础", "中级财务管理", "审计与财务报表")));
        click(tab, R.id.ll_menu);
        RecyclerView cates = tab.getView().findViewById(R.id.rv_cates);
        assertEquals(list("全部", "初级会计", "中级会计"), column(cates, R.id.tv_type));

        // Choosing sub-category 中级会计 alone changes nothing: after settle the list still has all
        // three rows, and only tv_ok applies the choice.
        row(cates, 2).findViewById(R.id.ll_bg).performClick();
        settle();
        assertEquals(3, courses(tab).size());
        click(tab, R.id.tv_ok);
        await(() -> courses(tab).equals(list("中级财务管理", "审计与财务报表")));

        // The sub-category chip 全部 goes back to the whole tab.
        row(cates, 0).findViewById(R.id.ll_bg).performClick();
        click(tab, R.id.tv_ok);
        await(() -> courses(tab).size() == 3);

        // Live courses of 税务, then reset: the whole tab again, not every category.
        ((XTabLayout) tab.getView().findViewById(R.id.xTablayout)).getTabAt(2).select();
        await(() -> courses(tab).equals(list("税务实务直播班", "个税汇算直播课")));
        // Both filters are set before a single tv_ok: the live type and the third sub-category
        // chip together leave one course.
        row(tab.getView().findViewById(R.id.rv_type), 2).findViewById(R.id.ll_bg).performClick();
        row(cates, 2).findViewById(R.id.ll_bg).performClick();
        click(tab, R.id.tv_ok);
        await(() -> courses(tab).equals(list("个税汇算直播课")));
        // tv_reset clears both filters and reloads the 税务 tab.
        click(tab, R.id.tv_reset);
        await(() -> courses(tab).equals(list("税务实务直播班", "个税汇算直播课")));
        // After the reset, the first chip of each chip list shows white text again.
        assertEquals("#ffffffff", color(row(tab.getView().findViewById(R.id.rv_type), 0)));
        assertEquals("#ffffffff", color(row(cates, 0)));
    }

    @Test
    public void sortEntriesReorderTheList() {
        CourseFragment tab = openCourseTab();
        await(() -> courses(tab).size() == 6);
        // Each tap on ll_type4 changes the order. The first puts 税务实务直播班 first, the second puts
        // 中级财务管理 first, and the third brings 税务实务直播班 back to the top.
        click(tab, R.id.ll_type4);
        await(() -> courses(tab).get(5).equals("中级财务管理"));
        assertEquals(list("税务实务直播班", "经济基础知识", "个税汇算直播课", "审计与财务报表", "会计基础", "中级财务管理"), courses(tab));
        click(tab, R.id.ll_type4);
        await(() -> courses(tab).get(0).equals("中级财务管理"));
        assertEquals(list("中级财务管理", "会计基础", "审计与财务报表", "个税汇算直播课", "税务实务直播班", "经济基础知识"), courses(tab));
        click(tab, R.id.ll_type4);
        await(() -> courses(tab).get(0).equals("税务实务直播班"));

        // A bought order counts as a sale.
        paidOrder(user(1, false), "C1001");
        // With the new paid order in place, ll_type2 leads with 经济基础知识, and the fifth row reads
        // 13人已报名.
        click(tab, R.id.ll_type2);
        await(() -> courses(tab).get(0).equals("经济基础知识"));
        assertEquals(list("经济基础知识", "审计与财务报表", "税务实务直播班", "中级财务管理", "会计基础", "个税汇算直播课"), courses(tab));
        assertTrue(texts(row(page(tab).getView().findViewById(R.id.rv), 4)).contains("13人已报名"));
        // ll_type3 and ll_type1 each give their own order. For ll_type1 only the top row is
        // checked.
        click(tab, R.id.ll_type3);
        await(() -> courses(tab).get(0).equals("个税汇算直播课"));
        assertEquals(list("个税汇算直播课", "中级财务管理", "税务实务直播班", "会计基础", "经济基础知识", "审计与财务报表"), courses(tab));
        click(tab, R.id.ll_type1);
        await(() -> courses(tab).get(0).equals("会计基础"));
    }

    /**
     * %08x prints the ARGB int as eight hex digits, so opaque white (int -1, that is 0xffffffff)
     * reads #ffffffff.
     */
    private static String color(View chip) {
        return String.format("#%08x", ((android.widget.TextView) chip.findViewById(R.id.tv_type)).getCurrentTextColor());
    }
}
