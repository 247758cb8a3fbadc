/*
 * Draws one star per PingStarEntity, yellow when the entity is checked and gray when it is not,
 * and sends taps on the star's container to the listener set through setOnItemClickListener.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.PingStarEntity;

import java.util.List;

public class PingStarItemAdapter extends BaseQuickAdapter<PingStarEntity, BaseViewHolder> {
    Context ctx;

    public PingStarItemAdapter(int layoutResId, List<PingStarEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PingStarEntity item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // An image is loaded in both branches, so a recycled row never keeps the previous star's
        // color.
        if (item.getChecked()) {
            Glide.with(ctx).load(R.mipmap.star_yellow).into(iv_img);
        } else {
            Glide.with(ctx).load(R.mipmap.star_gray).into(iv_img);
        }

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // The listener is read at tap time; while it is null, taps do nothing.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the tapped star's entity; this adapter does not change the checked state itself.
     */
    public interface OnItemClickListener {
        void onClick(PingStarEntity item);
    }
}
