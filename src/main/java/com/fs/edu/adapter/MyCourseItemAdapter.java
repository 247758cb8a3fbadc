/*
 * Binds each enrolled-course study record to a list row: course name, comma-split course tags in a
 * nested horizontal list, a type label, a completed/total progress line, the lecturer display and
 * two exam buttons. Which exam button shows depends on isExam, whether every period is finished, a
 * positive exam paper id and, when an exam end time string is present, whether that time (parsed
 * by dateToStamp) is still ahead of the clock. Taps on the row body and on the two buttons pass
 * the bound item to the single listener set through setOnItemClickListener, and do nothing while
 * no listener is set.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CourseStudyEntity;
import com.fs.edu.bean.CourseTagEntity;
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc  : 我的课程适配器
 */

public class MyCourseItemAdapter extends BaseQuickAdapter<CourseStudyEntity, BaseViewHolder> {

    /**
     * Supplied by the constructor and reused for every nested adapter, layout manager and Glide
     * request built in convert.
     */
    Context ctx;
    /**
     * Stays null until setOnItemClickListener is called, so each click handler checks it before
     * calling.
     */
    private OnItemClickListener listener;  //声明监听对象


    /**
     * 自定义监听接口
     */
    public interface OnItemClickListener {
        /**
         * Called when the row body is tapped.
         */
        void onClick(CourseStudyEntity item);
        /**
         * Called from the exam button, which is only made visible when isExam is 0.
         */
        void onExamClick(CourseStudyEntity item);
        /**
         * Called from the look button, which is only made visible when isExam is 1.
         */
        void lookExam(CourseStudyEntity item);
    }


    /**
     * The layout id and list are handed to BaseQuickAdapter, which calls convert once per bound
     * row.
     */
    public MyCourseItemAdapter(int layoutResId, List<CourseStudyEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * Rows are recycled, so every view this method can change is reset or reassigned here for the
     * current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseStudyEntity item) {

        TextView tvExam = helper.getView(R.id.tv_video_exam);
        TextView tvLook = helper.getView(R.id.tv_video_finish);

        helper.setText(R.id.tv_course_name, item.getCourseName());



        // A tag string such as "a,b" becomes two chips; an empty string clears the nested adapter
        // so a recycled row does not keep chips from an earlier item.
        if (!Utils.isEmpty(item.getTag())) {
            String[] tags = item.getTag().split(",");
            List<CourseTagEntity> couBeans = new ArrayList<>();
            for (String str : tags) {
                couBeans.add(new CourseTagEntity(str));
            }

            RecyclerView rvTag = helper.getView(R.id.rv_tag);
            CourseTagItemAdapter couAdapter = new CourseTagItemAdapter(R.layout.item_course_tag, couBeans, ctx);
            rvTag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rvTag.setAdapter(couAdapter);
        } else {
            RecyclerView rvTag = helper.getView(R.id.rv_tag);
            rvTag.setAdapter(null);
        }


        // Both buttons start hidden, and the branches below only turn one of them on.
        tvExam.setVisibility(View.GONE);
        tvLook.setVisibility(View.GONE);

        if (!Utils.isEmpty(item.getExamEndTime())) {
            // Stays 0 if parsing fails, which makes the later time check false and keeps the exam
            // button hidden.
            long studyEndTime = 0L;
            try {
                studyEndTime = dateToStamp(item.getExamEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long current = System.currentTimeMillis();

            Log.i("str1","studyEndTime: " + studyEndTime + "current: " + current);



            // Only an end time later than now lets a button appear; an expired exam leaves both
            // hidden.
            if (studyEndTime > current) {

                if (item.getIsExam() == 0) {
                    // Example: periodCount 5, periodTotal 5 and examPagerId 12 show the button,
                    // while periodTotal 0 or a null or non-positive paper id hides it.
                    if (item.getPeriodCount() == item.getPeriodTotal() && item.getPeriodTotal() > 0 && item.getExamPagerId() != null && item.getExamPagerId() > 0) {
                        tvExam.setVisibility(View.VISIBLE);
                    } else {
                        tvExam.setVisibility(View.GONE);
                    }
                } else if (item.getIsExam() == 1) {
                    if (item.getPeriodCount() == item.getPeriodTotal() && item.getPeriodTotal() > 0 && item.getExamPagerId() != null && item.getExamPagerId() > 0) {
                        tvLook.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvExam.setVisibility(View.GONE);
                    tvLook.setVisibility(View.GONE);
                }
            } else {
                // tvLook needs no reset here because it was already hidden above.
                tvExam.setVisibility(View.GONE);
            }


        } else {

            // With no end time, the same isExam and completion rules apply without any time limit.
            if (item.getIsExam() == 0) {
                if (item.getPeriodCount() == item.getPeriodTotal() && item.getPeriodTotal() > 0 && item.getExamPagerId() != null && item.getExamPagerId() > 0) {
                    tvExam.setVisibility(View.VISIBLE);
                } else {
                    tvExam.setVisibility(View.GONE);
                }
            } else if (item.getIsExam() == 1) {
                if (item.getPeriodCount() == item.getPeriodTotal() && item.getPeriodTotal() > 0 && item.getExamPagerId() != null && item.getExamPagerId() > 0) {
                    tvLook.setVisibility(View.VISIBLE);
                }
            } else {
                tvExam.setVisibility(View.GONE);
                tvLook.setVisibility(View.GONE);
            }

        }



        TextView tvType = helper.getView(R.id.tv_type);
        // courseType 1 selects the first label and any other non-null value the second; null
        // leaves the text untouched.
        if (item.getCourseType() != null) {
            tvType.setText(item.getCourseType() == 1 ? "点播" : "直播");
        }
        // Example: 3 of 10 periods done gives the prefix followed by "3/10".
        helper.setText(R.id.tv_progress, "已完成 " + item.getPeriodCount() + "/" + item.getPeriodTotal());


        LinearLayout llLecturer = helper.getView(R.id.ll_lecturer);
        RecyclerView rvLecturer = helper.getView(R.id.rv_lecturer);
        // Exactly one lecturer uses the inline name, avatar and tag row; two or more switch to the
        // horizontal avatar list; null or empty hides both layouts.
        if (item.getLecturerList() != null && item.getLecturerList().size() == 1) {

            llLecturer.setVisibility(View.VISIBLE);
            rvLecturer.setVisibility(View.GONE);

            helper.setText(R.id.tv_lecturer, item.getLecturerList().get(0).getLecturerName());

            ImageView imageView = helper.getView(R.id.iv_lecturer_img);
            // The placeholder shows while the avatar loads, and DiskCacheStrategy.ALL caches both
            // the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.head140)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(ctx)
                    .load(item.getLecturerList().get(0).getHeadImgUrl())
                    .apply(options)
                    .into(imageView);


            // The single lecturer's tags are split on commas the same way as the course tags; an
            // empty value clears the nested adapter.
            if (!Utils.isEmpty(item.getLecturerList().get(0).getTag())) {
                String[] strs = item.getLecturerList().get(0).getTag().split(",");


                List<TagEntity> beans = new ArrayList<>();
                for (String str : strs) {
                    beans.add(new TagEntity(str));
                }

                RecyclerView rvLecturerTag = helper.getView(R.id.rv_lecturer_tag);

                LecturerTagItemAdapter adapter = new LecturerTagItemAdapter(R.layout.item_course_lecturer_tag, beans, ctx);
                rvLecturerTag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                rvLecturerTag.setAdapter(adapter);
            } else {
                RecyclerView rvLecturerTag = helper.getView(R.id.rv_lecturer_tag);
                rvLecturerTag.setAdapter(null);
            }


        } else if (item.getLecturerList() != null && item.getLecturerList().size() > 1) {
            llLecturer.setVisibility(View.GONE);
            rvLecturer.setVisibility(View.VISIBLE);


            // The whole lecturer list goes to a horizontal avatar adapter.
            LecturerAdapter adapter = new LecturerAdapter(R.layout.item_lecturer_img, item.getLecturerList(), ctx);
            rvLecturer.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rvLecturer.setAdapter(adapter);
        } else {
            llLecturer.setVisibility(View.GONE);
            rvLecturer.setVisibility(View.GONE);
        }


        // Listeners are set again on each convert so that each closure holds the item now bound to
        // this recycled row.
        LinearLayout llContent = helper.getView(R.id.ll_content);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);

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


        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.lookExam(item);
                }
            }
        });

    }


    /*
     * 将时间转换为时间戳
     */
    public static  long dateToStamp(String s) throws ParseException {
        // Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds
        // and throws ParseException when the text does not match; a new formatter is built on each
        // call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }



    //公开调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns every row callback off.
        this.listener = listener;
    }

}
