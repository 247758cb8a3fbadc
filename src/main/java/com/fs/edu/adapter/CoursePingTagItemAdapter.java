/*
 * Shows each TagEntity's name as a text chip in a list. convert only sets the text, and the
 * listener passed to setOnItemClickListener is kept in a field.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.TagEntity;

import java.util.List;

public class CoursePingTagItemAdapter
        extends BaseQuickAdapter<TagEntity, BaseViewHolder>// 继承即可，注意泛型
{
    Context ctx;

    public CoursePingTagItemAdapter(int layoutResId, List<TagEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * The label is replaced on every bind, so a recycled chip never keeps an older tag name.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TagEntity item) {
        ((TextView) baseViewHolder.getView(R.id.tv_tag)).setText(item.getName());
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onClick(TagEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
