/*
 * Lists the answer options of an exam question, showing each ExamAnswerEntity's id badge and
 * title. The badge uses the selected shape with white text when getAnswer() is true, and the plain
 * shape with tinted text otherwise. A tap on a row passes the entity to the listener.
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
import com.fs.edu.bean.ExamAnswerEntity;

import java.util.List;

public class ExamAnswerAdapter
        extends BaseQuickAdapter<ExamAnswerEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;
    /**
     * The list given to the constructor, kept in this field alongside the one passed to the base
     * class.
     */
    List<ExamAnswerEntity> items;

    public ExamAnswerAdapter(int layoutResId, List<ExamAnswerEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ExamAnswerEntity item) {
        TextView tv_id = baseViewHolder.getView(R.id.tv_id);
        tv_id.setText(item.getId());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the option it showed before.
        if (item.getAnswer()) {
            tv_id.setBackgroundResource(R.drawable.shape_exam_item_select);
            tv_id.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            tv_id.setBackgroundResource(R.drawable.shape_exam_item);
            tv_id.setTextColor(Color.parseColor("#D6A46F"));
        }
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(item.getTitle());

        // The listener is read at tap time, so it can be set after the list is shown.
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
        void onClick(ExamAnswerEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
