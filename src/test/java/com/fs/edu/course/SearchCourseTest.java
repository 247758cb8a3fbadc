/*
 * Runs the course search screen. One test enters it from the course tab's search entry and checks
 * the results, the history and the link to course details. The other starts it directly to check
 * the toast for blank input, replaying a history entry and clearing the history. Queries go
 * through the search helper, which fills et_search and fires the search editor action. The history
 * persists across new instances of the activity.
 */
package com.fs.edu.course;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.SearchCourseActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CourseFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course search: entered from the course tab, lists matching courses, keeps and clears its history. */
public class SearchCourseTest extends CourseScreens {

    @Test
    public void searchListsMatchesAndKeepsHistory() {
        CourseFragment tab = openCourseTab();
        click(tab, R.id.ll_search);
        // The tap only records an intent; the test then starts SearchCourseActivity with that
        // intent itself.
        Intent intent = nextStarted(tab.getActivity());
        assertEquals(SearchCourseActivity.class.getName(), intent.getComponent().getClassName());
        SearchCourseActivity search = start(SearchCourseActivity.class, intent);
        RecyclerView results = search.findViewById(R.id.rv);
        RecyclerView history = search.findViewById(R.id.rv_history);

        search(search, "财务");
        await(() -> column(results, R.id.tv_course_name).equals(list("中级财务管理", "审计与财务报表")));
        // While results show, the history block is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        search(search, "直播");
        await(() -> column(results, R.id.tv_course_name).equals(list("税务实务直播班", "个税汇算直播课")));
        // History lists the queries newest first.
        assertEquals(list("直播", "财务"), column(history, R.id.tv_name));

        row(results, 0).findViewById(R.id.ll_content).performClick();
        Intent details = nextStarted(search);
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first 直播 result is 税务实务直播班, and the details intent carries its course number, C1002.
        assertEquals("C1002", details.getStringExtra("courseNo"));

        search(search, "法律");
        await(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
        // There is no await here: the history is checked right after the editor action, with all
        // four queries newest first.
        search(search, "财");
        assertEquals(list("财", "法律", "直播", "财务"), column(history, R.id.tv_name));
    }

    @Test
    public void historyTapSearchesBlankToastsAndClearEmptiesIt() {
        SearchCourseActivity search = start(SearchCourseActivity.class);
        // Two spaces count as blank input and give a toast instead of a search.
        search(search, "  ");
        assertEquals("请输入搜索内容", latestToast());
        search(search, "会计");
        settle();
        search.finish();

        // A fresh instance still lists 会计, so the history outlives finish.
        search = start(SearchCourseActivity.class);
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals(list("会计"), column(history, R.id.tv_name));
        // Tapping a history entry fills et_search with it and runs the search again.
        row(history, 0).findViewById(R.id.tv_name).performClick();
        RecyclerView results = search.findViewById(R.id.rv);
        await(() -> column(results, R.id.tv_course_name).equals(list("会计基础")));
        assertEquals("会计", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        search.findViewById(R.id.iv_del).performClick();
        assertEquals("清除搜索历史成功", latestToast());
        assertEquals(0, history.getAdapter().getItemCount());
        search.finish();
        // The clearing also holds for the next instance.
        assertTrue(column(start(SearchCourseActivity.class).findViewById(R.id.rv_history), R.id.tv_name).isEmpty());
    }

    private static void search(SearchCourseActivity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // Sends the editor action that the keyboard's search key sends.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
