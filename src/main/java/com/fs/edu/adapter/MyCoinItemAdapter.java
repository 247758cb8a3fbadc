/*
 * Binds a coin transaction list: each row shows the entry's title, its creation time from year
 * down to seconds and the coin amount with its sign.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.UserCoinLogsEntity;

import java.text.SimpleDateFormat;
import java.util.List;

//我的金币流水
public class MyCoinItemAdapter extends BaseQuickAdapter<UserCoinLogsEntity, BaseViewHolder> {
    Context ctx;
    private MyCoinItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(UserCoinLogsEntity entity);
    }

    public MyCoinItemAdapter(int layoutResId, List<UserCoinLogsEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserCoinLogsEntity item) {
        // HH gives hours from 00 to 23, so an entry at half past three in the afternoon shows
        // 15:30:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(dateFormat.format(item.getCreateTime()));

        TextView tv_coin = helper.getView(R.id.tv_coin);
        // Positive amounts get a leading plus and others print as they are: 5 shows +5, -3 shows
        // -3 through its own minus sign, and 0 shows 0.
        tv_coin.setText(item.getCoin()>0?"+"+item.getCoin().toString():item.getCoin().toString());
    }

    public void setOnItemClickListener(MyCoinItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
