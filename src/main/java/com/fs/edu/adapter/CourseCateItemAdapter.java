/*
 * Draws course categories as selectable chips. An item's checked flag picks the highlighted or the
 * plain background together with white or black text. A tap only forwards the item to the
 * listener; the adapter never toggles the flag. To move the highlight, the caller must update the
 * checked flags and notify the adapter.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CourseCategoryEntity;

import java.util.List;

public class CourseCateItemAdapter extends BaseQuickAdapter<CourseCategoryEntity, BaseViewHolder> {
    private OnItemClickListener listener;

    Context ctx;
    public CourseCateItemAdapter(int layoutResId, @Nullable List<CourseCategoryEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseCategoryEntity item) {

        LinearLayout layout=holder.getView(R.id.ll_bg);
        TextView textView=holder.getView(R.id.tv_type);
        textView.setText(item.getCategoryName());
        // Background and text colour are set in both branches so that a recycled chip does not
        // keep the previous category's look.
        if (item.getChecked()){
            layout.setBackgroundResource(R.drawable.shape_course_select_btn);
            // Colours are in #AARRGGBB form: fully opaque white here and fully opaque black in the
            // other branch.
            textView.setTextColor(Color.parseColor("#ffffffff"));
        }else {
            layout.setBackgroundResource(R.drawable.shape_course_select_disable_btn);
            textView.setTextColor(Color.parseColor("#ff000000"));
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CourseCategoryEntity item);
    }
}
