/*
 * Drives the practice papers from the home menu to the paper list. From there it goes through
 * openPaper, answer and submit in ExamScreens to the result and analysis screens. Answers are
 * tapped on each question's own page by number, so the answer calls need not follow the pager's
 * order, and a second tap on a chosen option clears it. The paper used in most tests has four
 * questions, a 100-point total and a pass mark of 60. The scores checked follow from how many
 * answers are right.
 */
package com.fs.edu.exam;

import android.widget.TextView;


import com.fs.edu.R;
import com.fs.edu.bean.ExamPagerEntity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.ExamErrorAnalysisActivity;
import com.fs.edu.ui.learn.ExamFragment;
import com.fs.edu.ui.learn.ExamListActivity;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.fs.edu.ui.mine.MyExamTestActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The practice papers from the home menu: the list, taking one, the scored result and its analysis. */
public class ExamTest extends ExamScreens {

    @Test
    public void paperListFromTheHomeMenu() {
        logIn(1);
        MainActivity main = start(MainActivity.class);
        // HomeFragment is found among MainActivity's fragments, and its ll_exam entry starts the
        // exam list.
        tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_exam));
        ExamListActivity list = open(ExamListActivity.class, nextStarted(main));
        XTabLayout tabs = list.findViewById(R.id.xTablayout);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("会计", tabs.getTabAt(0).getText().toString());
        // This titles is the class's own overload over the shown page's rows, not ExamScreens' tab
        // titles.
        await(() -> titles(list).equals(Arrays.asList("会计基础练习一", "初级会计模拟题")));
        tabs.getTabAt(1).select();
        await(() -> titles(list).equals(Arrays.asList("增值税练习")));

        tap(list.findViewById(R.id.tv_my_exam));
        assertEquals(MyExamTestActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void takeAPaperAndSeeTheAnalysis() {
        logIn(1);
        ExamActivity exam = openPaper(0, 0);
        assertEquals("会计基础练习一", text(exam, R.id.tv_exam_pager));
        assertEquals("1/4", text(exam, R.id.tv_count));
        // The right answers are question 1 B, question 2 A and C, question 3 A, and question 4 A
        // and B.
        answer(exam, 1, 1);
        tap(exam.findViewById(R.id.tv_next));
        assertEquals("2/4", text(exam, R.id.tv_count));
        answer(exam, 2, 0, 2);
        tap(exam.findViewById(R.id.tv_next));
        answer(exam, 3, 0);
        tap(exam.findViewById(R.id.tv_next));
        answer(exam, 4, 0, 1);
        // tv_next on the last question keeps the count at 4/4.
        tap(exam.findViewById(R.id.tv_next));
        assertEquals("4/4", text(exam, R.id.tv_count));
        tap(exam.findViewById(R.id.tv_previous));
        assertEquals("3/4", text(exam, R.id.tv_count));

        ExamResultActivity result = submit(exam, "确定交卷吗");
        // All four right gives 100 of 100, above the pass mark of 60.
        assertEquals("100", text(result, R.id.tv_score));
        assertEquals("100", text(result, R.id.tv_total_score));
        assertEquals("60", text(result, R.id.tv_pass_score));
        assertEquals("合格", text(result, R.id.tv_status));

        tap(result.findViewById(R.id.tv_analysis));
        ExamErrorAnalysisActivity all = open(ExamErrorAnalysisActivity.class, nextStarted(result));
        await(() -> text(all, R.id.tv_count).equals("1/4"));
        assertEquals("查看试卷", text(all, R.id.tv_title));
    }

    @Test
    public void aWrongAnswerScoresNothingAndIsTheErrorAnalysis() {
        logIn(1);
        ExamActivity exam = openPaper(0, 0);
        answer(exam, 1, 1);
        // Only A on question 2, whose key is A,C, makes one of four wrong, so the score is 100 −
        // 25 = 75, still over 60.
        answer(exam, 2, 0);
        answer(exam, 3, 0);
        answer(exam, 4, 0, 1);
        ExamResultActivity result = submit(exam, "确定交卷吗");
        assertEquals("75", text(result, R.id.tv_score));
        assertEquals("合格", text(result, R.id.tv_status));

        tap(result.findViewById(R.id.tv_error_analysis));
        ExamErrorAnalysisActivity errors = open(ExamErrorAnalysisActivity.class, nextStarted(result));
        // The error analysis holds only the wrong question, hence 1/1.
        await(() -> text(errors, R.id.tv_count).equals("1/1"));
        assertEquals("错题解析", text(errors, R.id.tv_title));
        assertEquals("A,C", ((TextView) errors.findViewById(R.id.tv_rightkey)).getText().toString());
        assertTrue(((TextView) errors.findViewById(R.id.tv_item_title)).getText().toString().startsWith("下列属于流动资产的有"));
    }

    @Test
    public void unansweredQuestionsAreListedBeforeSubmitAndScoreNothing() {
        logIn(1);
        ExamActivity exam = openPaper(0, 0);
        answer(exam, 1, 1);
        answer(exam, 3, 0);
        // Tapping A twice on question 2 unselects it, so questions 2 and 4 count as unanswered and
        // the prompt lists them.
        answer(exam, 2, 0);
        answer(exam, 2, 0);
        ExamResultActivity result = submit(exam, "您有序号2,4未做,确定交卷吗");
        // Two right of four gives 50, below the pass mark of 60.
        assertEquals("50", text(result, R.id.tv_score));
        assertEquals("不合格", text(result, R.id.tv_status));
    }

    @Test
    public void theTimerSubmitsAtTheEnd() {
        logIn(1);
        // First paper of the second tab, with only question 1 answered, using option C.
        ExamActivity exam = openPaper(1, 0);
        answer(exam, 1, 2);
        // Fifteen minutes of looper time end the exam's timer. It submits with no confirm dialog
        // and finishes ExamActivity.
        passTime(Duration.ofMinutes(15));
        ExamResultActivity result = open(ExamResultActivity.class, nextStarted(exam));
        await(() -> text(result, R.id.tv_score).equals("100"));
        assertTrue(exam.isFinishing());
    }

    /**
     * Reads the title of each row of the shown ExamFragment, in order.
     */
    private static List<String> titles(ExamListActivity list) {
        List<String> titles = new ArrayList<>();
        ExamFragment shown = (ExamFragment) page(list.getWindow().getDecorView());
        for (Object row : rows(shown)) {
            titles.add(((ExamPagerEntity) row).getTitle());
        }
        return titles;
    }
}
