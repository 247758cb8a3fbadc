/*
 * Turns each ExamEntity into one row of an exam list: its title, course, length, question count, a
 * practice-or-exam label, a result icon and a set of action buttons. Which buttons show is worked
 * out from the entity, in one of two modes. If both period values are present, progress decides
 * whether "do exam" is offered. Otherwise the numeric status picks the buttons. Button clicks go
 * to the OnItemClickListener given through setOnItemClickListener. dateToStamp turns the end-time
 * string into epoch milliseconds so it can be compared with the clock when deciding whether a
 * retake is still open.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List adapter for exam rows; rows are recycled, so convert sets each button's visibility again on
 * every bind instead of trusting the layout's defaults.
 */
public class MyExamItemAdapter extends BaseQuickAdapter<ExamEntity, BaseViewHolder> {
    /**
     * Context passed to Glide when the result icon is loaded.
     */
    Context ctx;

    public MyExamItemAdapter(int layoutResId, List<ExamEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * Fills the row from item: the text fields first, then every button is hidden, then one branch
     * shows the right ones.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ExamEntity item) {
        TextView tv_pager_title = helper.getView(R.id.tv_pager_title);
        // The exam title wins; the plain title is used only when Utils.isEmpty reports the exam
        // title empty.
        if (Utils.isEmpty(item.getExamTitle())) {
            tv_pager_title.setText(item.getTitle());
        } else {
            tv_pager_title.setText(item.getExamTitle());
        }
        TextView tv_course = helper.getView(R.id.tv_course);
        // Visibility is set in both branches, so a recycled row that hid its course label shows it
        // again when the next item has a course.
        if (Utils.isEmpty(item.getCourseName())) {
            tv_course.setVisibility(View.GONE);
        } else {
            tv_course.setText(item.getCourseName());
            tv_course.setVisibility(View.VISIBLE);
        }
        TextView tv_times = helper.getView(R.id.tv_times);
        // For example, an examTime of 45 gives the total-duration label followed by 45 and the
        // minutes unit.
        tv_times.setText("总时长：" + item.getExamTime() + "分钟");


        TextView tv_exam_count = helper.getView(R.id.tv_exam_count);
        // questionsCount takes priority over examNumber; a questionsCount of 20 shows 20 in the
        // question-count label whatever examNumber holds.
        if (!Utils.isEmpty(item.getQuestionsCount())) {
            tv_exam_count.setText("共" + item.getQuestionsCount() + "题");
        } else {
            tv_exam_count.setText("共" + item.getExamNumber() + "题");
        }

        TextView tv_type = helper.getView(R.id.tv_type);
        // examType 1 gives the practice label and 2 the exam label; pagerType is used only when
        // examType is empty, with the same meaning for 1 and 2.
        if (!Utils.isEmpty(item.getExamType())) {
            if (item.getExamType() == 1) {
                tv_type.setText("练习");
            } else if (item.getExamType() == 2) {
                tv_type.setText("考试");
            }
        } else {
            if (!Utils.isEmpty(item.getPagerType())) {
                if (item.getPagerType() == 1) {
                    tv_type.setText("练习");
                } else if (item.getPagerType() == 2) {
                    tv_type.setText("考试");
                }
            }
        }

        LinearLayout ll_doExam = helper.getView(R.id.ll_doExam);
        // The listener is read when the click happens, not when the row is bound, so one set after
        // binding still gets clicks.
        ll_doExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoExamClick(item);
                }
            }
        });
        LinearLayout ll_show = helper.getView(R.id.ll_show);
        ll_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowClick(item);
                }
            }
        });
        LinearLayout ll_next_exam = helper.getView(R.id.ll_next_exam);
        // Hidden by default; only the status-4 branch below can show the retake button.
        ll_next_exam.setVisibility(View.GONE);
        ll_next_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoNextExamClick(item);
                }
            }
        });

        LinearLayout ll_apply_exam = helper.getView(R.id.ll_apply_exam);
        // Both apply buttons start hidden; only statuses 5 and 6 can show them.
        ll_apply_exam.setVisibility(View.GONE);
        LinearLayout ll_apply_noPass = helper.getView(R.id.ll_apply_noPass);
        ll_apply_noPass.setVisibility(View.GONE);


        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The icon is reset before the status checks so a recycled row loses its old icon; status
        // 3 uses the pass image and statuses 4 to 7 use the fail image.
        iv_icon.setVisibility(View.GONE);
        if (item.getStatus().equals(3)) {
            iv_icon.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(R.mipmap.exam_ok).into(iv_icon);
        }
        if (item.getStatus().equals(4) || item.getStatus() == 5 || item.getStatus() == 6 || item.getStatus() == 7) {
            iv_icon.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(R.mipmap.exam_error).into(iv_icon);
        }


        // Period mode: once both period values are present, status no longer picks the buttons,
        // and the icon and every other button set above are hidden again.
        if (!Utils.isEmpty(item.getPeriodTotal()) && !Utils.isEmpty(item.getPeriodCount())) {
            if (item.getIsExam() == 0) {
                // For example, periodCount 8, periodTotal 8, examPagerId 3 and isExam 0 show "do
                // exam"; a total of 0, a missing pager id, or any nonzero isExam hide it.
                if (item.getPeriodCount() == item.getPeriodTotal() && item.getPeriodTotal() > 0 && item.getExamPagerId() != null && item.getExamPagerId() > 0) {
                    ll_doExam.setVisibility(View.VISIBLE);
                } else {
                    ll_doExam.setVisibility(View.GONE);
                }
            } else {
                ll_doExam.setVisibility(View.GONE);
            }
            iv_icon.setVisibility(View.GONE);
            ll_show.setVisibility(View.GONE);
            ll_next_exam.setVisibility(View.GONE);
            ll_apply_exam.setVisibility(View.GONE);
            ll_apply_noPass.setVisibility(View.GONE);
        } else {
            // Status 1 shows only "do exam". This check is a separate if, so status 1 also runs
            // the else-if chain below, which matches none of its cases.
            if (item.getStatus() == 1) {
                ll_doExam.setVisibility(View.VISIBLE);
                ll_show.setVisibility(View.GONE);
                ll_next_exam.setVisibility(View.GONE);
                ll_apply_exam.setVisibility(View.GONE);
                ll_apply_noPass.setVisibility(View.GONE);
            }
            // Status 2 hides every button and status 3 shows only "show".
            if (item.getStatus() == 2) {
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.GONE);
                ll_next_exam.setVisibility(View.GONE);
                ll_apply_exam.setVisibility(View.GONE);
                ll_apply_noPass.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.VISIBLE);
                ll_next_exam.setVisibility(View.GONE);
                ll_apply_exam.setVisibility(View.GONE);
                ll_apply_noPass.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                ll_doExam.setVisibility(View.GONE);
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.VISIBLE);
                // Status 4 offers a retake only when examCount equals 2; if an end time is set,
                // the retake also needs that time to be later than now.
                if (!Utils.isEmpty(item.getExamEndTime()) && item.getExamCount().equals(2)) {
                    long studyEndTime = 0;
                    try {
                        studyEndTime = dateToStamp(item.getExamEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long current = System.currentTimeMillis();
                    Log.i("str1", "studyEndTime: " + studyEndTime + "current: " + current);
                    if (studyEndTime > current) {
                        ll_next_exam.setVisibility(View.VISIBLE);
                    } else {
                        ll_next_exam.setVisibility(View.GONE);
                    }
                    ll_apply_exam.setVisibility(View.GONE);
                    ll_apply_noPass.setVisibility(View.GONE);
                } else {
                    if (item.getExamCount().equals(2)) {
                        ll_next_exam.setVisibility(View.VISIBLE);
                    } else {
                        ll_next_exam.setVisibility(View.GONE);
                    }
                    ll_apply_exam.setVisibility(View.GONE);
                    ll_apply_noPass.setVisibility(View.GONE);
                }
            } else if (item.getStatus() == 5) {
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.VISIBLE);
                ll_next_exam.setVisibility(View.GONE);
                // Status 5 shows "show" and "apply exam"; the examType-2 block below sets the same
                // values again.
                ll_apply_exam.setVisibility(View.VISIBLE);
                ll_apply_noPass.setVisibility(View.GONE);
                if (Integer.valueOf(2).equals(item.getExamType())) {
                    ll_next_exam.setVisibility(View.GONE);
                    ll_apply_exam.setVisibility(View.VISIBLE);
                    ll_apply_noPass.setVisibility(View.GONE);
                }
            } else if (item.getStatus() == 6) {
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.VISIBLE);

                // Status 6 shows the no-pass button only for examType 2; for other types the
                // retake and apply buttons keep the hidden state set near the top.
                if (Integer.valueOf(2).equals(item.getExamType())) {
                    ll_next_exam.setVisibility(View.GONE);
                    ll_apply_exam.setVisibility(View.GONE);
                    ll_apply_noPass.setVisibility(View.VISIBLE);
                }
            } else if (item.getStatus() == 7) {
                // Status 7 shows only "show".
                ll_doExam.setVisibility(View.GONE);
                ll_show.setVisibility(View.VISIBLE);
                ll_next_exam.setVisibility(View.GONE);
                ll_apply_exam.setVisibility(View.GONE);
                ll_apply_noPass.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses text in the pattern year-month-day then 24-hour time to seconds, in the device's
     * default time zone, and returns milliseconds since the epoch. It throws ParseException when
     * the start of the text does not match. A new formatter on each call means no formatter state
     * is shared between callers.
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    /**
     * Null until set; while null, every row click is ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the three row actions; each receives the entity the row was bound to.
     */
    public interface OnItemClickListener {
        void onShowClick(ExamEntity item);

        void onDoExamClick(ExamEntity item);

        void onDoNextExamClick(ExamEntity item);
    }
}
