/*
 * Lists search history entries by name and sends a tap on a name to the listener set through
 * setOnItemClickListener.
 */
package com.fs.edu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.SearchEntity;

import java.util.List;

/**
 * Needs no Context, because it only sets text and click handlers.
 */
public class SearchHistorytemAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {

    public SearchHistorytemAdapter(int layoutResId, List<SearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        // Only the name text view reacts to taps, not the rest of the row; a tap is ignored while
        // no listener is set.
        tv_name.setOnClickListener(new View.OnClickListener() {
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
     * Receives the tapped history entry.
     */
    public interface OnItemClickListener {
        void onClick(SearchEntity item);
    }
}
