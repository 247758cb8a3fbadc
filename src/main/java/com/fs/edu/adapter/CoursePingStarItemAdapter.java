/*
 * Draws a row of star icons, one for each PingStarEntity. A star is yellow when its checked flag
 * is set and gray otherwise. convert attaches no click handler; the listener is only stored.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.PingStarEntity;

import java.util.List;

public class CoursePingStarItemAdapter
        extends BaseQuickAdapter<PingStarEntity, BaseViewHolder>// 继承即可，注意泛型
{

    Context ctx;

    public CoursePingStarItemAdapter(int layoutResId, List<PingStarEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PingStarEntity item) {

        ImageView img = baseViewHolder.getView(R.id.iv_img);

        // Both branches load an image into the same view, so a recycled star never keeps the
        // colour of the entry it showed before.
        if (item.getChecked()) {
            Glide.with(ctx).load(R.mipmap.star_yellow22).into(img);
        } else {
            Glide.with(ctx).load(R.mipmap.star_gray22).into(img);
        }
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onClick(PingStarEntity item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
