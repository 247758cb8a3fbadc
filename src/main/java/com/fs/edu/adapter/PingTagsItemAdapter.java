/*
 * Shows each PingTagEntity as a titled chip: checked tags get white text on the selected
 * background and unchecked ones gray text on the plain background. Taps on the chip's container go
 * to the listener set through setOnItemClickListener.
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
import com.fs.edu.bean.PingTagEntity;

import java.util.List;

public class PingTagsItemAdapter extends BaseQuickAdapter<PingTagEntity, BaseViewHolder> {
    Context ctx;

    public PingTagsItemAdapter(int layoutResId, List<PingTagEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PingTagEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Text color and background are set in both branches so a recycled chip takes on the
        // current tag's state.
        if (item.getChecked()) {
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            ll_bg.setBackgroundResource(R.drawable.shape_ping_select_bg);
        } else {
            tv_title.setTextColor(Color.parseColor("#666666"));
            ll_bg.setBackgroundResource(R.drawable.shape_ping_bg);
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
     * Receives the tapped tag; this adapter does not change the checked state itself.
     */
    public interface OnItemClickListener {
        void onClick(PingTagEntity item);
    }
}
