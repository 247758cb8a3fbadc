/*
 * Binds each course period to a list row and sends taps on it to one listener. The exam button
 * shows whenever the exam paper id is positive. periodType 1 shows the video duration and a study
 * button. periodType 2 shows the lecturer, a start-to-finish time range and one of three status
 * layouts, with live entry for status 1 and 2 and a recording entry plus an optional ping button
 * for status 3. A study rate comes from studyTimes divided by videoLength, capped at 100 percent,
 * and chooses the progress text and icon. Row-body taps choose a callback from the same type and
 * status values, and the ParseException declared by the two video callbacks is caught and printed.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.MyCoursePeriodEntity;
import com.fs.edu.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * desc  : 我的期次
 */

public class MyCoursePeriodItemAdapter extends BaseQuickAdapter<MyCoursePeriodEntity, BaseViewHolder> {

    /**
     * Used to build Glide requests for the progress icon.
     */
    Context ctx;
    /**
     * Null until setOnItemClickListener is called; every handler checks it.
     */
    private OnItemClickListener listener;  //声明监听对象


    /**
     * 自定义监听接口
     */
    public interface OnItemClickListener {
        /**
         * Called from the ping button, shown only for a finished live period that has a recording
         * and an isPing of 0.
         */
        void onPingClick(MyCoursePeriodEntity item);

        void onLiveStudyClick(MyCoursePeriodEntity item);

        /**
         * May throw ParseException; each call site catches it and prints the stack trace.
         */
        void onVideoStudyClick(MyCoursePeriodEntity item) throws ParseException;

        /**
         * Called for a finished live period whose recordFlag is 1, from either the record button
         * or the row body.
         */
        void onVideoRecordClick(MyCoursePeriodEntity item) throws ParseException;

        /**
         * Called from the exam button, visible only for a positive exam paper id.
         */
        void onExamClick(MyCoursePeriodEntity item);

    }


    public MyCoursePeriodItemAdapter(int layoutResId, List<MyCoursePeriodEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoursePeriodEntity item) {

        helper.setText(R.id.tv_name, item.getPeriodName());

        TextView tvLecturer = helper.getView(R.id.tv_lecturer);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llType = helper.getView(R.id.ll_type);
        LinearLayout llStatus1 = helper.getView(R.id.ll_status1);
        LinearLayout llStatus2 = helper.getView(R.id.ll_status2);
        LinearLayout llStatus3 = helper.getView(R.id.ll_status3);
        TextView tvVideoStudy = helper.getView(R.id.tv_video_study);
        LinearLayout llVideoRecord = helper.getView(R.id.ll_video_record);
        LinearLayout llLive = helper.getView(R.id.ll_live);
        TextView tvPing = helper.getView(R.id.tv_ping);

        TextView tvExam = helper.getView(R.id.tv_exam);



        // This check runs before the type branches, so the exam button shows for video and live
        // periods alike.
        if(item.getExamPagerId()!=null && item.getExamPagerId()>0){
            tvExam.setVisibility(View.VISIBLE);
        }else{
            tvExam.setVisibility(View.GONE);
        }


        if (item.getPeriodType() == 1) {
            tvLecturer.setVisibility(View.GONE);


            if (item.getVideoLength() != null) {
                // videoLength is a string parsed as an integer count of seconds, and secToTime
                // formats it; a non-numeric value throws NumberFormatException.
                tvTime.setText(CommonUtil.secToTime(Integer.parseInt(item.getVideoLength())));
            } else {
                tvTime.setText("");
            }
            llType.setVisibility(View.VISIBLE);
            llStatus1.setVisibility(View.GONE);
            llStatus2.setVisibility(View.GONE);
            llStatus3.setVisibility(View.GONE);
            tvVideoStudy.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.GONE);
            llVideoRecord.setVisibility(View.GONE);
            tvPing.setVisibility(View.GONE);
        } else if (item.getPeriodType() == 2) {
            tvVideoStudy.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            // Only month, day, hour and minute are shown; format accepts only a Date or Number and
            // throws IllegalArgumentException otherwise.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

            tvLecturer.setVisibility(View.VISIBLE);
            tvLecturer.setText("讲师:" + item.getLecturerName());
            tvTime.setText("开播时间:" + format.format(item.getStartTime()) + " - " + format.format(item.getFinishTime()));


            // Status 1 and 2 differ only in which status layout shows; both keep the live entry
            // visible.
            if (item.getStatus() == 1) {
                llStatus1.setVisibility(View.VISIBLE);
                llStatus2.setVisibility(View.GONE);
                llStatus3.setVisibility(View.GONE);
                tvVideoStudy.setVisibility(View.GONE);
                llLive.setVisibility(View.VISIBLE);

                llVideoRecord.setVisibility(View.GONE);
                tvPing.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                llStatus1.setVisibility(View.GONE);
                llStatus2.setVisibility(View.VISIBLE);
                llStatus3.setVisibility(View.GONE);
                tvVideoStudy.setVisibility(View.GONE);
                llLive.setVisibility(View.VISIBLE);

                llVideoRecord.setVisibility(View.GONE);
                tvPing.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                llStatus1.setVisibility(View.GONE);
                llStatus2.setVisibility(View.GONE);
                llStatus3.setVisibility(View.VISIBLE);
                tvVideoStudy.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);

                // equals(1) after the null check keeps a missing recordFlag from unboxing.
                if (item.getRecordFlag() != null && item.getRecordFlag().equals(1)) {
                    llVideoRecord.setVisibility(View.VISIBLE);
                    // isPing 0 shows the ping button; any other value hides it.
                    if(item.getIsPing()==0){
                        tvPing.setVisibility(View.VISIBLE);
                    }else{
                        tvPing.setVisibility(View.GONE);
                    }
                } else {
                    llVideoRecord.setVisibility(View.GONE);
                    tvPing.setVisibility(View.GONE);
                }
            }
        }


        tvPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPingClick(item);
                }
            }
        });


        // Example: studyTimes 90 with videoLength "120" gives 75.0; 150 with "120" gives 125,
        // which is capped to 100. A null videoLength leaves the rate at 0.
        Double rate = 0.0;
        if (item.getVideoLength() != null) {
            rate = (double) item.getStudyTimes() / Double.valueOf(item.getVideoLength()) * 100;
            if(rate>100){
                rate=100.0;
            }
        }


        TextView tvRate = helper.getView(R.id.tv_rate);
        ImageView imageView = helper.getView(R.id.iv_rate);



        // intValue truncates, so 0.9 percent still counts as zero and gets the not-enough text.
        if (rate.intValue() == 0) {
            tvRate.setText((String.valueOf("学习不足" + rate.intValue())) + "%");
            Glide.with(ctx)
                    .load(R.mipmap.shouji2)
                    .into(imageView);
        }

        // Example: a rate of 99.6 truncates to 99 and stays in progress with the same icon as
        // zero.
        if(rate.intValue()>0 && rate.intValue()<100){
            tvRate.setText((String.valueOf("已学习" + rate.intValue())) + "%");
            Glide.with(ctx)
                    .load(R.mipmap.shouji2)
                    .into(imageView);

        }

        // Only a rate of 100 (including a capped one) shows the finished text and the other icon.
        if (rate.intValue() == 100) {
            tvRate.setText("已学完");
            Glide.with(ctx)
                    .load(R.mipmap.shouji1)
                    .into(imageView);
        }

        LinearLayout llContent = helper.getView(R.id.ll_content);
        // Type 1 goes to video study. Type 2 with status 1 or 2 goes to live study, and status 3
        // with recordFlag 1 goes to the recording. Every other combination does nothing.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (item.getPeriodType().equals(1)) {
                        try {
                            listener.onVideoStudyClick(item);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (item.getPeriodType().equals(2)) {
                        if (item.getStatus().equals(1)) {
                            listener.onLiveStudyClick(item);
                        } else if (item.getStatus().equals(2)) {
                            listener.onLiveStudyClick(item);
                        } else if (item.getStatus().equals(3) && item.getRecordFlag() != null && item.getRecordFlag() == 1) {
                            try {
                                listener.onVideoRecordClick(item);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // The live, study and record buttons call their callbacks directly, with no type or status
        // check.
        llLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLiveStudyClick(item);
                }
            }
        });

        tvVideoStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        listener.onVideoStudyClick(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        llVideoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        listener.onVideoRecordClick(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        tvExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExamClick(item);
                }
            }
        });


    }


    //公开调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; null turns all row callbacks off.
        this.listener = listener;
    }


}
