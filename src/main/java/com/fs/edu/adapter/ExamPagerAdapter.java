/*
 * Binds each ExamPagerEntity to an exam-paper card. The card shows the title, the total duration
 * in minutes, the course, lesson and lecturer names after their labels, the lecturer's avatar in a
 * CircleImageView, and the total number of questions. A tap on the card passes the entity to the
 * listener.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.ExamPagerEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExamPagerAdapter
        extends BaseQuickAdapter<ExamPagerEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;

    public ExamPagerAdapter(int layoutResId, List<ExamPagerEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * The text fields put a fixed label before each value. For example, an exam time of 60 shows
     * as the total-duration label, then 60, then the minutes suffix.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ExamPagerEntity item) {
        ((TextView) baseViewHolder.getView(R.id.tv_pager_title)).setText(item.getTitle());

        ((TextView) baseViewHolder.getView(R.id.tv_times)).setText("总时长：" + item.getExamTime() + "分钟");
        ((TextView) baseViewHolder.getView(R.id.tv_course_name)).setText("课程名：" + item.getCourseName());
        ((TextView) baseViewHolder.getView(R.id.tv_period_name)).setText("课时名：" + item.getPeriodName());
        ((TextView) baseViewHolder.getView(R.id.tv_lecturer)).setText("讲师：" + item.getLecturerName());

        // The head140 placeholder fills the round avatar while loading. The question count below
        // adds the judgment, single-choice and multiple-choice numbers inside parentheses before
        // the text is joined, so 10, 20 and 5 show as 35.
        CircleImageView imgHead = baseViewHolder.getView(R.id.iv_lecturer_img);
        //  第一步  准备好对应的RequestOptions
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)//设置默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // 设置占位符
        Glide.with(ctx).load(item.getLecturerHeadImgUrl()).apply(options).into(imgHead);

        ((TextView) baseViewHolder.getView(R.id.tv_exam_count)).setText("共" +
                (item.getJudgmentNumber() + item.getSingleNumber() + item.getMultipleNumber()) + "题");

        // The click handler captures the item bound now; with no listener set, a tap does nothing.
        LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onClick(ExamPagerEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
