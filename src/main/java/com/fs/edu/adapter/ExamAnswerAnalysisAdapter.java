/*
 * Shows answer options the way ExamAnswerAdapter does, with an id badge and title for each
 * ExamAnswerEntity. Rows are display-only, since convert attaches no click handler. The
 * constructor's list is also kept in the items field.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.ExamAnswerEntity;

import java.util.List;

public class ExamAnswerAnalysisAdapter
        extends BaseQuickAdapter<ExamAnswerEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;
    List<ExamAnswerEntity> items;

    public ExamAnswerAnalysisAdapter(int layoutResId, List<ExamAnswerEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamAnswerEntity entity) {

        TextView tv_id = helper.getView(R.id.tv_id);
        tv_id.setText(entity.getId());
        ((TextView) helper.getView(R.id.tv_title)).setText(entity.getTitle());

        // When getAnswer() is true, the badge uses the selected shape with white text; otherwise
        // it uses the plain shape with tinted text. Both branches set both properties so recycled
        // rows are reset.
        if (entity.getAnswer()) {
            tv_id.setBackgroundResource(R.drawable.shape_exam_item_select);
            tv_id.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            tv_id.setBackgroundResource(R.drawable.shape_exam_item);
            tv_id.setTextColor(Color.parseColor("#D6A46F"));
        }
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
