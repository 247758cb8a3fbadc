/*
 * Binds course periods by periodType. Type 1 shows the video-study button and a duration formatted
 * by CommonUtil.secToTime. Type 2 picks one of three status layouts from status 1, 2 or 3 and
 * shows the start time as "MM-dd HH:mm". Statuses 1 and 2 show the live button, and status 3 shows
 * the record button only when recordFlag is 1. A tap on the row body calls the same callback as
 * the button visible for that state. ParseException from the callbacks is caught and printed, and
 * the tap then has no further effect.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CourseDetailsPeriodItemAdapter extends BaseQuickAdapter<CourseChapterPeriodEntity, BaseViewHolder> {
    Context ctx;

    private CourseDetailsPeriodItemAdapter.OnItemClickListener listener;

    public CourseDetailsPeriodItemAdapter(int layoutResId, @Nullable List<CourseChapterPeriodEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseChapterPeriodEntity item) {
        holder.<TextView>getView(R.id.tv_name).setText(item.getPeriodName());
        holder.<TextView>getView(R.id.tv_lecturer).setText("讲师:" + item.getLecturerName());
        // A new formatter is made on each bind and uses the device's default locale and time zone.
        SimpleDateFormat s = new SimpleDateFormat("MM-dd HH:mm");

        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvVideoStudy = holder.getView(R.id.tv_video_study);
        TextView tvLiveStudy = holder.getView(R.id.tv_live_study);
        TextView tvVideoRecord = holder.getView(R.id.tv_video_record);

        LinearLayout ll_type = holder.getView(R.id.ll_type);
        LinearLayout ll_status1 = holder.getView(R.id.ll_status1);
        LinearLayout ll_status2 = holder.getView(R.id.ll_status2);
        LinearLayout ll_status3 = holder.getView(R.id.ll_status3);


        // Other periodType values match neither block, so the buttons, layouts and time text keep
        // whatever the recycled row last had.
        if (item.getPeriodType() == 1) {
            tvVideoStudy.setVisibility(View.VISIBLE);
            tvLiveStudy.setVisibility(View.GONE);
            tvVideoRecord.setVisibility(View.GONE);
            // videoLength is a numeric string, and a non-integer value throws
            // NumberFormatException during binding. When it is null, tvTime is cleared.
            if (item.getVideoLength() != null)
                tvTime.setText(CommonUtil.secToTime(Integer.parseInt(item.getVideoLength())));
            else
                tvTime.setText("");

            // Video periods show the type block and hide all three status layouts.
            ll_type.setVisibility(View.VISIBLE);
            ll_status1.setVisibility(View.GONE);
            ll_status2.setVisibility(View.GONE);
            ll_status3.setVisibility(View.GONE);

        }

        // For live periods, getStatus must be non-null; otherwise the first equals call throws
        // NullPointerException.
        if (item.getPeriodType() == 2) {

            ll_type.setVisibility(View.GONE);
            if (item.getStatus().equals(1)) {
                ll_status1.setVisibility(View.VISIBLE);
                ll_status2.setVisibility(View.GONE);
                ll_status3.setVisibility(View.GONE);

                tvLiveStudy.setVisibility(View.VISIBLE);
                tvVideoRecord.setVisibility(View.GONE);
            }
            // This if stands apart from the status-1 check, but the statuses rule each other out,
            // so at most one branch runs. Any status other than 1, 2 or 3 leaves the status
            // layouts and the live and record buttons as they were last set.
            if (item.getStatus().equals(2)) {
                ll_status1.setVisibility(View.GONE);
                ll_status2.setVisibility(View.VISIBLE);
                ll_status3.setVisibility(View.GONE);

                tvLiveStudy.setVisibility(View.VISIBLE);
                tvVideoRecord.setVisibility(View.GONE);
            } else if (item.getStatus().equals(3)) {
                ll_status1.setVisibility(View.GONE);
                ll_status2.setVisibility(View.GONE);
                ll_status3.setVisibility(View.VISIBLE);
                // recordFlag is checked for null first, so a missing flag hides the record button
                // instead of throwing.
                if (item.getRecordFlag() != null && item.getRecordFlag().equals(1)) {
                    tvVideoRecord.setVisibility(View.VISIBLE);
                } else {
                    tvVideoRecord.setVisibility(View.GONE);
                }
                tvLiveStudy.setVisibility(View.GONE);
            }

            // The video button is always hidden for live periods, whatever their status.
            tvVideoStudy.setVisibility(View.GONE);
            // getStartTime must hold a date for live periods, because it is formatted on every
            // bind.
            tvTime.setText("开播时间:" + s.format(item.getStartTime()));
        }

        // Handlers are attached to all three buttons whatever their visibility; only the visible
        // ones can be tapped.
        tvVideoStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        listener.onVideoClick(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tvVideoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        listener.onRecordClick(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tvLiveStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLiveClick(item);
                }
            }
        });

        LinearLayout ll_content = holder.getView(R.id.ll_content);
        // The row tap copies the button logic. Type 1 calls onVideoClick, type 2 with status 1 or
        // 2 calls onLiveClick, and status 3 with recordFlag 1 calls onRecordClick. For example, a
        // live period with status 3 and recordFlag 0 does nothing when tapped.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (item.getPeriodType().equals(1)) {
                        try {
                            listener.onVideoClick(item);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (item.getPeriodType().equals(2)) {
                        if (item.getStatus().equals(1)) {
                            listener.onLiveClick(item);
                        } else if (item.getStatus().equals(2)) {
                            listener.onLiveClick(item);
                        }else if (item.getStatus().equals(3)) {
                            if (item.getRecordFlag() != null && item.getRecordFlag()==1){
                                try {
                                    listener.onRecordClick(item);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });


    }

    public void setOnItemClickListener(CourseDetailsPeriodItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onVideoClick and onRecordClick declare ParseException, so every call site wraps them in
     * try/catch; onLiveClick does not, and is called directly.
     */
    public interface OnItemClickListener {
        void onVideoClick(CourseChapterPeriodEntity item) throws ParseException;
        void onLiveClick(CourseChapterPeriodEntity item);
        void onRecordClick(CourseChapterPeriodEntity item) throws ParseException;
    }
}
