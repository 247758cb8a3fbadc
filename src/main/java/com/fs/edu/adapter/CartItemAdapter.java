/*
 * Binds each shopping-cart entry to a list row. The row shows the entry's picture, name, keywords,
 * price and count, and a checkbox that reflects its checked flag. Taps on the checkbox, the row
 * body and the minus and plus icons each go to their own callback on one OnItemClickListener,
 * which is set from outside. The adapter never changes the entity or the list itself, so the
 * listener has to update the data and refresh the rows.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.GoodsCartEntity;

import java.util.List;

public class CartItemAdapter extends BaseQuickAdapter<GoodsCartEntity, BaseViewHolder> {
    /**
     * Context passed to Glide.with for every image load, so image requests are tied to this
     * context's lifecycle.
     */
    Context ctx;
    /**
     * Stays null until setOnItemClickListener is called; every handler checks it, so taps before
     * then do nothing.
     */
    private OnItemClickListener listener;

    public CartItemAdapter(int layoutResId, @Nullable List<GoodsCartEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsCartEntity item) {
        ImageView imgView = holder.getView(R.id.iv_goods_img);

        // Shows the placeholder until the image arrives, caches on disk, and applies CenterCrop
        // before RoundedCorners(8), so the corners are rounded on the final cropped frame.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.test1)//图片加载出来前，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx).load(item.getPicture()).apply(options).into(imgView);

         holder.<TextView>getView(R.id.tv_goods_name).setText(item.getGoodsName());
         holder.<TextView>getView(R.id.tv_tag).setText(item.getKeywords());
         // A null price or count throws NullPointerException here while the row is being bound.
         holder.<TextView>getView(R.id.tv_goods_price).setText(item.getPrice().toString());
         holder.<TextView>getView(R.id.tv_number).setText(item.getCount().toString());

         CheckBox checkBox= holder.getView(R.id.ckb_check);
         checkBox.setChecked(item.getChecked());
         // The checkbox toggles its own look when tapped, but the item's checked flag is not
         // changed here; the listener receives the item as it was bound.
         checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                 if (listener != null) {
                     listener.onCheckClick(item);
                 }
             }
         });

        LinearLayout ll_content = holder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                 if (listener != null) {
                     listener.onClick(item);
                 }
             }
         });

        // Each handler captures the final item of this bind, and each rebind replaces the
        // handlers, so a recycled view always reports its current entry.
        holder.getView(R.id.iv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                 if (listener != null) {
                     listener.onSubClick(item);
                 }
             }
         });

        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                 if (listener != null) {
                     listener.onAddClick(item);
                 }
             }
         });
    }

    /**
     * Handlers read this field when they are tapped, so a new listener also applies to rows that
     * are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onCheckClick(GoodsCartEntity item);
        void onClick(GoodsCartEntity item);
        void onAddClick(GoodsCartEntity item);
        void onSubClick(GoodsCartEntity item);
    }
}
