/*
 * Binds each CourseChapterPeriodEntity as a lesson row. The video icon is coloured when
 * getChecked() is true and gray otherwise, and the row shows the lesson name. Only a period of
 * type 1 hides the lecturer label and shows a formatted video length. A tap on the row passes the
 * entity to the listener.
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
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CourseVideoPeriodItemAdapter
        extends BaseQuickAdapter<CourseChapterPeriodEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;

    public CourseVideoPeriodItemAdapter(int layoutResId, List<CourseChapterPeriodEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseChapterPeriodEntity item) {

        ImageView iv_video_icon = baseViewHolder.getView(R.id.iv_video_icon);

        // Both icon branches load into the same view, so a recycled row always shows the current
        // checked state.
        if (item.getChecked()) {
            Glide.with(ctx).load(R.mipmap.video).into(iv_video_icon);
        } else {
            Glide.with(ctx).load(R.mipmap.video_gray).into(iv_video_icon);
        }

        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(item.getPeriodName());

        TextView tv_lecturer = baseViewHolder.getView(R.id.tv_lecturer);

        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");

        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // The time is cleared and the lecturer label shown before the type check. Without this
        // reset, a row last used for a type 1 period would keep its old duration and hidden
        // lecturer.
        tv_time.setText("");
        tv_lecturer.setVisibility(View.VISIBLE);
        // intValue() unboxes the period type, so a null type throws a NullPointerException. Only
        // the value 1 takes this branch.
        if (item.getPeriodType().intValue() == 1) {
            tv_lecturer.setVisibility(View.GONE);
            if (item.getVideoLength() != null) {
                // The video length is a string of whole seconds that CommonUtil.secToTime formats.
                // parseInt throws NumberFormatException on text that is not a whole number, such
                // as "12.5". A null length leaves the time blank.
                tv_time.setText(CommonUtil.secToTime(Integer.parseInt(item.getVideoLength())));
            }

        }

        // The click handler captures this row's entity; a tap with no listener set does nothing.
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
        void onClick(CourseChapterPeriodEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
