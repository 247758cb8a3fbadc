/*
 * Shows course-type choices as buttons, each with the CourseTypeEntity's name. A checked entry
 * gets the selected background and white text; an unchecked one gets the disabled background and
 * black text. A tap passes the entity to the listener. convert only reads isChecked, so the look
 * changes only after the checked flags change and the rows are bound again.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CourseTypeEntity;

import java.util.List;

public class CourseTypeItemAdapter
        extends BaseQuickAdapter<CourseTypeEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;

    public CourseTypeItemAdapter(int layoutResId, List<CourseTypeEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseTypeEntity item) {

        LinearLayout ll_bg = baseViewHolder.getView(R.id.ll_bg);
        TextView tv_type = baseViewHolder.getView(R.id.tv_type);
        tv_type.setText(item.getName());
        // Both branches set the background and the text colour, which resets a recycled button
        // that last showed the other state.
        if (item.isChecked()) {
            ll_bg.setBackgroundResource(R.drawable.shape_course_select_btn);
            tv_type.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_course_select_disable_btn);
            tv_type.setTextColor(Color.parseColor(("#ff000000")));
        }

        // The listener is read when the tap happens, so setting it after binding still works; with
        // no listener, a tap does nothing.
        ll_bg.setOnClickListener(new View.OnClickListener() {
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
        void onClick(CourseTypeEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
