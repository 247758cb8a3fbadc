/*
 * Tests the lecturer search screen, reached from the team list's search icon or started directly.
 * search fills the field and fires the keyboard's search action, after which the result list, the
 * empty view and the stored history are checked. The first test matches a name and opens the
 * lecturer. The second covers blank input, a tag match, no match, and a history that survives a
 * new screen until it is cleared.
 */
package com.fs.edu.lecturer;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.SearchLectuerActivity;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchLecturerTest extends LecturerScreens {

    @Test
    public void theTeamSearchFindsALecturerByNameAndOpensHim() {
        LecturerListActivity list = openTeamList();
        list.findViewById(R.id.iv_search).performClick();
        Intent intent = nextStarted(list);
        assertEquals(SearchLectuerActivity.class.getName(), intent.getComponent().getClassName());
        SearchLectuerActivity search = start(SearchLectuerActivity.class, intent);

        // A one-character name search is expected to match exactly one lecturer.
        search(search, "王");
        RecyclerView rv = search.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("王明", name(rv, 0));
        item(rv, 0).findViewById(R.id.ll_content).performClick();
        Intent details = nextStarted(search);
        assertEquals(LecturerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the matched lecturer's number.
        assertEquals("L001", details.getStringExtra("lecturerNo"));
    }

    @Test
    public void blankTagNoMatchAndTheHistory() {
        SearchLectuerActivity search = start(SearchLectuerActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv);
        // Spaces alone count as empty input: a toast asks for text and the result list stays
        // hidden.
        search(search, "   ");
        assertEquals("请输入搜索内容", latestToast());
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.rl_list).getVisibility());

        // A tag, not a name, finds 李华 here, so the search covers tags as well as names.
        search(search, "税务师");
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("李华", name(rv, 0));
        // No match leaves the adapter empty and shows the empty view.
        search(search, "无此人");
        await(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());

        // A fresh screen reads the stored history newest first, and the blank search was not
        // saved.
        SearchLectuerActivity again = start(SearchLectuerActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals("无此人\n税务师\n", texts(history));
        // Tapping a history entry reruns that search and puts its text back in the field.
        itemWith(history, "税务师").findViewById(R.id.tv_name).performClick();
        RecyclerView found = again.findViewById(R.id.rv);
        await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("李华", name(found, 0));
        assertEquals("税务师", ((EditText) again.findViewById(R.id.et_search)).getText().toString());

        // Clearing empties both the list on screen and the stored history, since a newly started
        // screen shows none.
        again.findViewById(R.id.iv_del).performClick();
        assertEquals("清除搜索历史成功", latestToast());
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, start(SearchLectuerActivity.class).<RecyclerView>findViewById(R.id.rv_history).getAdapter().getItemCount());
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(SearchLectuerActivity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // onEditorAction is called with IME_ACTION_SEARCH so the screen's editor-action handling
        // runs as it would for the keyboard key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) item(rv, position).findViewById(R.id.tx_lecturername)).getText().toString();
    }
}
