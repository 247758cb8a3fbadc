/*
 * Covers my exams and my practice, both reached from the mine tab. myExamsWithAStudiedCourse sets
 * up a user whose one studied course has a pending exam. takeCourseExam runs that exam with a
 * chosen number of wrong answers and returns the result screen. titles and row read the page
 * behind the selected tab, whose tabs are, by index, pending, waiting for a retake and done. The
 * load-more test seeds eleven extra copies of C1001 and its paper to check that paging and
 * refreshes list no course twice.
 */
package com.fs.edu.exam;

import android.content.Intent;
import android.view.View;

import com.fs.edu.R;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.ui.mine.MyExamActivity;
import com.fs.edu.ui.mine.MyExamFragment;
import com.fs.edu.ui.mine.MyExamTestActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My exams from the mine tab: pending, waiting for a retake, done; and my practice. */
public class MyExamTest extends ExamScreens {

    @Test
    public void takeAPendingCourseExamThenSeeItDone() {
        // With all answers right, the score is 100.
        MyExamActivity exams = myExamsWithAStudiedCourse();
        ExamResultActivity result = takeCourseExam(exams, 0);
        assertEquals("100", text(result, R.id.tv_score));

        XTabLayout tabs = exams.findViewById(R.id.xTablayout);
        // A passed exam drops out of both the retake and the pending tabs and appears only under
        // done.
        tabs.getTabAt(1).select();
        await(() -> titles(exams).isEmpty());
        tabs.getTabAt(0).select();
        await(() -> titles(exams).isEmpty());
        tabs.getTabAt(2).select();
        await(() -> titles(exams).equals(Collections.singletonList("会计基础结业考试")));
        // The done row opens the result of the same exam, matched by examNo.
        tap(row(exams, R.id.ll_show));
        assertEquals(result.getIntent().getStringExtra("examNo"), nextStarted(exams).getStringExtra("examNo"));
    }

    @Test
    public void aFailedExamWaitsForARetakeThatIsAppliedFor() {
        MyExamActivity exams = myExamsWithAStudiedCourse();
        // With one of the two answers wrong, the score is 50, and the result shows the exam as
        // failed.
        ExamResultActivity result = takeCourseExam(exams, 1);
        assertEquals("50", text(result, R.id.tv_score));
        assertEquals("不合格", text(result, R.id.tv_status));

        XTabLayout tabs = exams.findViewById(R.id.xTablayout);
        tabs.getTabAt(1).select();
        await(() -> titles(exams).equals(Collections.singletonList("会计基础结业考试")));
        // Before the retake is applied for, the applied marker is hidden and the retake button
        // shows; confirming swaps the two.
        assertEquals(View.GONE, row(exams, R.id.ll_apply_exam).getVisibility());
        tap(row(exams, R.id.ll_next_exam));
        confirm("确定申请补考吗");
        await(() -> row(exams, R.id.ll_apply_exam).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(exams, R.id.ll_next_exam).getVisibility());
    }

    @Test
    public void confirmingAnExamAfterLoadingMoreListsNoRowTwice() {
        Map<String, Object> user = logIn(1);
        for (int i = 0; i < 11; i++) {
            // These are copies, so changing courseNo below leaves the seeded C1001 course and
            // paper 201 as they are.
            Map<String, Object> course = new HashMap<>(backend.row("courses", "courseNo", "C1001"));
            Map<String, Object> pager = new HashMap<>(backend.row("examPagers", "pagerId", 201));
            // i runs from 0 to 10, giving C90 to C99 and C910: eleven distinct course numbers.
            course.put("courseNo", "C9" + i);
            pager.put("courseNo", "C9" + i);
            backend.table("courses").add(course);
            backend.table("examPagers").add(pager);
            buy(user, "C9" + i);
        }
        MyExamActivity exams = open(MyExamActivity.class, new Intent(context, MyExamActivity.class));
        MyExamFragment page = (MyExamFragment) page(exams.getWindow().getDecorView());
        // The first load stops at ten rows, and one load more brings in the eleventh.
        await(() -> rows(page).size() == 10);
        page.onLoadMore(page.getView().findViewById(R.id.sr_layout));
        await(() -> rows(page).size() == 11);
        XTabLayout tabs = exams.findViewById(R.id.xTablayout);
        // Leaving the pending tab and coming back reloads it, and it must then hold the ten
        // distinct courses of one page.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        settle();
        assertEquals(10, courseNos(page).size());
        // Loads more again, so that the refresh after confirming starts from a list already past
        // its first page.
        page.onLoadMore(page.getView().findViewById(R.id.sr_layout));
        await(() -> rows(page).size() == 11);
        tap(row(exams, R.id.ll_doExam));
        confirm("确定开始答题吗");
        settle();
        // Any course listed twice makes the set smaller than the row count.
        assertEquals(rows(page).size(), courseNos(page).size());
    }

    private static Set<String> courseNos(MyExamFragment page) {
        // A set, so repeated course numbers collapse; tests compare its size with the row count.
        Set<String> courseNos = new HashSet<>();
        for (Object row : rows(page)) {
            courseNos.add(((ExamEntity) row).getCourseNo());
        }
        return courseNos;
    }

    @Test
    public void myPracticeListsPracticeResults() {
        logIn(1);
        // A practice paper taken on its own; the examNo of its submit result is the one that the
        // practice row must open.
        ExamActivity exam = openPaper(1, 0);
        answer(exam, 1, 2);
        String examNo = submit(exam, "确定交卷吗").getIntent().getStringExtra("examNo");

        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_mine));
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_my_exam_test));
        MyExamTestActivity practice = open(MyExamTestActivity.class, nextStarted(main));
        await(() -> rows(practice).size() == 1);
        assertEquals("增值税练习", ((ExamEntity) rows(practice).get(0)).getExamTitle());
        tap(item(practice.findViewById(R.id.rv), 0).findViewById(R.id.ll_show));
        assertEquals(examNo, nextStarted(practice).getStringExtra("examNo"));
    }

    /** A user who has studied C1001 through, on my exams opened from the mine tab, its pending exam listed. */
    private MyExamActivity myExamsWithAStudiedCourse() {
        Map<String, Object> user = logIn(1);
        buy(user, "C1001");
        studied(user, 2101, 1800);
        studied(user, 2102, 2400);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_mine));
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_my_exam));
        MyExamActivity exams = open(MyExamActivity.class, nextStarted(main));
        // Index 0 is pending, 1 is waiting for a retake and 2 is done; the tests select tabs by
        // these positions.
        assertEquals(Arrays.asList("待考试", "待补考", "已考试"), titles((XTabLayout) exams.findViewById(R.id.xTablayout)));
        await(() -> titles(exams).equals(Collections.singletonList("会计基础结业考试")));
        return exams;
    }

    /** Starts the pending exam and answers it with so many wrong answers (0 to 2) of its two questions. */
    private ExamResultActivity takeCourseExam(MyExamActivity exams, int wrong) {
        tap(row(exams, R.id.ll_doExam));
        confirm("确定开始答题吗");
        // The exam screen may start after confirm returns; peek leaves the intent in place for
        // nextStarted.
        await(() -> shadowOf(exams).peekNextStartedActivity() != null);
        ExamActivity exam = open(ExamActivity.class, nextStarted(exams));
        await(() -> text(exam, R.id.tv_count).equals("1/2"));
        // With wrong 0 the answers are 3, then 0 and 1, for 100; wrong 1 changes only the first to
        // 0, for 50; wrong 2 also changes the second to 2.
        answer(exam, 1, wrong > 0 ? 0 : 3);
        answer(exam, 2, wrong > 1 ? 2 : 0, 1);
        return submit(exam, "确定交卷吗");
    }

    /** The titles of the exams that the shown tab lists. */
    private static List<String> titles(MyExamActivity exams) {
        List<String> titles = new ArrayList<>();
        // Each row of the shown page is an ExamEntity; only its title is kept, in list order.
        for (Object row : rows(page(exams.getWindow().getDecorView()))) {
            titles.add(((ExamEntity) row).getExamTitle());
        }
        return titles;
    }

    /** The view of the shown tab's first row. */
    private static View row(MyExamActivity exams, int id) {
        return item(page(exams.getWindow().getDecorView()).getView().findViewById(R.id.rv), 0).findViewById(id);
    }
}
