/*
 * Binds each GoodsCartEntity in a purchase list to one row of the list: convert loads the product
 * picture through Glide and fills in the name, keywords, price and a quantity prefixed with "X".
 * The Context passed to the constructor is kept and used for every Glide request the adapter
 * makes.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GoodsBuyItemAdapter extends BaseQuickAdapter<GoodsCartEntity, BaseViewHolder> {

    private GoodsBuyItemAdapter.OnItemClickListener listener;
    Context ctx;
    public GoodsBuyItemAdapter(int layoutResId, List<GoodsCartEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCartEntity item) {

        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        // A new options object is built on each bind. A placeholder shows until the image arrives,
        // and both the source and the transformed images are cached on disk. The image is
        // center-cropped before its corners are rounded with an 8-pixel radius, so the rounding
        // follows the cropped frame rather than the original bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx)
                .load(item.getPicture())
                .apply(options)
                .into(iv_goods_img);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getGoodsName());
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setText(item.getKeywords());
        TextView tv_price = helper.getView(R.id.tv_price);
        // Price and count are turned into text with toString, so an entity with a null price or
        // count throws at this point. A count of 3 shows as "X3".
        tv_price.setText(item.getPrice().toString());
        TextView tv_number = helper.getView(R.id.tv_number);
        tv_number.setText("X" + item.getCount().toString());
    }

    /**
     * 设置点击事件的接口
     */
    public interface OnItemClickListener {
        void onClick(GoodsCartEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(GoodsBuyItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
