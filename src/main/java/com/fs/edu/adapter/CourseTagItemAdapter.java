/*
 * Shows each CourseTagEntity's name as a text chip. CourseItemAdapter builds this adapter with the
 * item_course_tag layout for its horizontal course-tag strip. convert sets only the text.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CourseTagEntity;

import java.util.List;

public class CourseTagItemAdapter
        extends BaseQuickAdapter<CourseTagEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;

    public CourseTagItemAdapter(int layoutResId, List<CourseTagEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * The text is set on every bind, so recycled chips show the current tag.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseTagEntity item) {
        ((TextView) baseViewHolder.getView(R.id.tv_tag)).setText(item.getName());
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onClick(CourseTagEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
