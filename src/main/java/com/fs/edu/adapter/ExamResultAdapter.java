/*
 * Draws the answer sheet after an exam. Each ExamItemEntity shows its sort number over a
 * background icon. Status 1 shows right_selected with green text, and every other status shows
 * error_selected with red text. convert attaches no click handler.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.ExamItemEntity;

import java.util.List;

public class ExamResultAdapter
        extends BaseQuickAdapter<ExamItemEntity, BaseViewHolder>// 继承即可，注意泛型
{

    Context ctx;

    public ExamResultAdapter(int layoutResId, List<ExamItemEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ExamItemEntity item) {

        TextView tv_no = baseViewHolder.getView(R.id.tv_no);
        // toString is called on getSort(), so the sort number must not be null.
        tv_no.setText(item.getSort().toString());

        ImageView iv_bg = baseViewHolder.getView(R.id.iv_bg);

        // Only status 1 counts as right; 0 or any other value takes the error styling. Both
        // branches set the icon and the colour, so recycled cells are reset.
        if (item.getStatus() == 1) {
            Glide.with(ctx).load(R.mipmap.right_selected).into(iv_bg);
            tv_no.setTextColor(Color.parseColor("#1EB875"));
        } else {
            Glide.with(ctx).load(R.mipmap.error_selected).into(iv_bg);
            tv_no.setTextColor(Color.parseColor("#FF5252"));
        }

    }


    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onClick(ExamItemEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
