/*
 * Binds a message list: each row shows the title, the text and the creation time, and a tap on
 * ll_content passes the row's message to the listener set through setOnItemClickListener, or does
 * nothing while none is set.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.MsgEntity;

import java.text.SimpleDateFormat;
import java.util.List;

//消息
public class MsgItemAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {
    Context ctx;
    private MsgItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MsgEntity entity);
    }

    public MsgItemAdapter(int layoutResId, List<MsgEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MsgEntity item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getMsgTitle());

        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getMsgText());

        // A new formatter is made per bind, and the pattern keeps month, day, hour and minute
        // only, so a time at month 3, day 7, 9:05 shows as 03-07 09:05 with no year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

        System.out.println();
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(dateFormat.format(item.getCreateTime()));

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(MsgItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
