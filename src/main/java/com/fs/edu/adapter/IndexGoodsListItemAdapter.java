/*
 * Binds GoodsEntity items to the product cards of the home list. Each card shows the picture,
 * sales count, price, tag, name and category, and taps on the card are forwarded to the listener.
 * The card shows getTag where GoodsListItemAdapter shows the introduction, and it writes the price
 * into tv_goods_price instead of tv_price.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fs.edu.bean.GoodsEntity;

import java.util.List;

public class IndexGoodsListItemAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    private IndexGoodsListItemAdapter.OnItemClickListener listener;
    Context ctx;
    public IndexGoodsListItemAdapter(int layoutResId, List<GoodsEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {

        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        // A fresh options object is built per card. It sets a placeholder while loading and full
        // disk caching. The image is center-cropped before the 8-pixel rounded corners are
        // applied, so the rounding matches the cropped image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx)
                .load(item.getPicture())
                .apply(options)
                .into(iv_goods_img);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        // Sales are shown with a suffix meaning "people bought". For example, 45 sales becomes
        // "45人购买".
        tv_buy.setText(item.getSales()+"人购买");
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        // toString on the price means a null price throws while the card is bound.
        tv_goods_price.setText(item.getPrice().toString());
        TextView tv_goods_tag = helper.getView(R.id.tv_goods_tag);
        tv_goods_tag.setText(item.getTag());

        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getGoodsName());
        TextView tv_cate = helper.getView(R.id.tv_cate);
        tv_cate.setText(item.getCategoryName());

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // The click handler is replaced on each bind and captures the item currently bound. Taps
        // do nothing until setOnItemClickListener has supplied a listener.
        ll_content.setOnClickListener(new View.OnClickListener() {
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
        /**
         * The callback receives the GoodsEntity bound to the tapped card.
         */
        void onClick(GoodsEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(IndexGoodsListItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
