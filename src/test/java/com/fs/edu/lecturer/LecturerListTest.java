/*
 * Tests the lecturer team list that the home tab's lecturer entry opens, with one fragment per tag
 * tab and each holding its own paged list. The tests add courses, dictionary tags and lecturers to
 * the backend tables, open the list through openTeamList, and find a tab's fragment by its tag,
 * where the empty string stands for the 全部 tab. They check that cards open course and lecturer
 * details, that tab titles follow the tag dictionary, that an empty tag shows the empty view, and
 * that paging stops at the last page and restarts on refresh.
 */
package com.fs.edu.lecturer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;
import com.fs.edu.ui.home.lecturer.LecturerListFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LecturerListTest extends LecturerScreens {

    @Test
    public void homeMenuOpensTheTeamWhoseCardsOpenLecturerAndCourse() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_lecturer).performClick();
        // No login has happened yet, so the entry leads to the login screen; openTeamList below
        // logs in first.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        addCourse("C2001", "审计实务", "L001");
        LecturerListActivity list = openTeamList();
        // The empty tag selects the 全部 tab's fragment.
        RecyclerView rv = rows(list, "");
        // Four lecturers are expected on this tab from rows the backend already holds, since none
        // are added here.
        await(() -> rv.getAdapter().getItemCount() == 4);
        String card = texts(item(rv, 0));
        // The card lists name, position and tags, then the course added above followed by 点播, and
        // the card text serves as the failure message.
        assertTrue(card, card.startsWith("王明\n财务总监\n注册会计师\n高级讲师\n") && card.contains("审计实务\n点播"));

        // Each card holds its own nested list of the lecturer's courses.
        RecyclerView courses = item(rv, 0).findViewById(R.id.rv_list);
        itemWith(courses, "审计实务").findViewById(R.id.ll_content).performClick();
        Intent course = nextStarted(list);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C2001", course.getStringExtra("courseNo"));

        item(rv, 1).findViewById(R.id.ll_content).performClick();
        // Tapping the second card passes that lecturer's number, L002, in the started intent.
        assertEquals("L002", nextStarted(list).getStringExtra("lecturerNo"));
    }

    @Test
    public void eachTagTabListsItsLecturersAndAnEmptyTagShowsTheEmptyView() {
        // A row of type edu_lecturer_tag in the dicts table is expected to add a sixth tab after
        // the existing ones.
        Map<String, Object> tag = new HashMap<>();
        tag.put("dictType", "edu_lecturer_tag");
        tag.put("dictLabel", "初级讲师");
        tag.put("dictValue", "初级讲师");
        backend.table("dicts").add(tag);
        LecturerListActivity list = openTeamList();
        TabLayout tabs = tabs(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // 全部 leads, and the new tag comes last.
        assertEquals("[全部, 注册会计师, 税务师, 经济师, 高级讲师, 初级讲师]", titles.toString());

        // Index 4 is 高级讲师 in the title list above.
        tabs.getTabAt(4).view.performClick();
        RecyclerView rv = rows(list, "高级讲师");
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("王明,陈静", names(rv));

        tabs.getTabAt(5).view.performClick();
        // Index 5, the added tag, has no lecturers, so its empty view turns visible and its list
        // stays empty.
        LecturerListFragment empty = await(list, "初级讲师");
        View rlEmpty = empty.getView().findViewById(R.id.rl_empty);
        await(() -> rlEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void theListLoadsTheNextPageUntilTheLast() {
        // Twelve added 税务师 lecturers join one the backend already holds, giving 13 in all.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> lecturer = new HashMap<>();
            lecturer.put("lecturerNo", "T" + i);
            lecturer.put("lecturerName", "讲师" + i);
            lecturer.put("tag", "税务师");
            backend.table("lecturers").add(lecturer);
        }
        LecturerListActivity list = openTeamList();
        tabs(list).getTabAt(2).view.performClick();
        LecturerListFragment fragment = await(list, "税务师");
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.sr_layout);
        await(() -> rv.getAdapter().getItemCount() == 10);
        // The first page holds ten rows and starts with the existing lecturer 李华, ahead of the
        // added ones.
        assertEquals("李华", names(rv).split(",")[0]);

        // onLoadMore is called directly on the fragment instead of through a swipe; the second
        // page brings the remaining three, ending with 讲师12 at index 12.
        fragment.onLoadMore(refresh);
        await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("讲师12", names(rv).split(",")[12]);
        // A further load past the last page adds nothing, so 13 stays 13.
        fragment.onLoadMore(refresh);
        settle();
        assertEquals(13, rv.getAdapter().getItemCount());

        // A refresh reloads from the first page, so the list drops back to ten rows.
        fragment.onRefresh(refresh);
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /**
     * Waits through rows until the tag's fragment has a view, then returns the fragment itself.
     */
    private LecturerListFragment await(LecturerListActivity list, String tag) {
        rows(list, tag);
        return fragment(list, tag);
    }

    /**
     * Joins each row's lecturer name with commas in adapter order, with item laying out rows that
     * are not yet bound.
     */
    private static String names(RecyclerView rv) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = item(rv, i).findViewById(R.id.tx_lecturername);
            names.append(i == 0 ? "" : ",").append(name.getText());
        }
        return names.toString();
    }
}
