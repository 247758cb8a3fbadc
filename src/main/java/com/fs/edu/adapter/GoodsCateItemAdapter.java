/*
 * Shows product categories as selectable tag chips. convert sets the category name and chooses the
 * checked or unchecked background and text color from the entity's checked flag. A tap on the
 * chip's container passes the entity to the registered listener. The adapter never changes the
 * flag itself, so a chip's look depends only on what the entity holds when it is bound.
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
import com.fs.edu.bean.GoodsCateEntity;

import java.util.List;

public class GoodsCateItemAdapter extends BaseQuickAdapter<GoodsCateEntity, BaseViewHolder> {

    private GoodsCateItemAdapter.OnItemClickListener listener;
    Context ctx;
    public GoodsCateItemAdapter(int layoutResId, List<GoodsCateEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateEntity item) {

        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setText(item.getCategoryName());

        // Both branches set the background and the text color. This matters because a recycled
        // view that last showed a checked chip must be fully reset when it shows an unchecked one.
        // Checked chips get opaque white text and unchecked chips get opaque black text.
        if(item.getChecked()){
            ll_bg.setBackgroundResource(R.drawable.shape_goods_tag_check);
            tv_tag.setTextColor(Color.parseColor("#ffffffff"));
        }else{
            ll_bg.setBackgroundResource(R.drawable.shape_goods_tag);
            tv_tag.setTextColor(Color.parseColor("#ff000000"));
        }
        // A new click listener is attached on every bind and captures the current item, so a
        // recycled row always reports the entity it now shows. Taps that arrive before
        // setOnItemClickListener has been called are ignored.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * 设置点击事件的接口
     */
    public interface OnItemClickListener {
        void onClick(GoodsCateEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(GoodsCateItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
