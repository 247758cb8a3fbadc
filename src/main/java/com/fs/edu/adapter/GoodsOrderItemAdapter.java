/*
 * Binds the line items of a single order. Each GoodsOrderItemEntity gets its picture, price and
 * name, plus a review button whose visibility depends on both the order and the item. The parent
 * GoodsOrderEntity is given to the constructor and read on every bind, because the status belongs
 * to the order rather than to its items. The listener receives two callbacks: onClick for the row
 * body and onPingClick for the review button.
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
import com.fs.edu.bean.GoodsOrderEntity;
import com.fs.edu.bean.GoodsOrderItemEntity;

import java.util.List;

public class GoodsOrderItemAdapter extends BaseQuickAdapter<GoodsOrderItemEntity, BaseViewHolder> {

    private GoodsOrderItemAdapter.OnItemClickListener listener;
    Context ctx;
    /**
     * This is the parent order shared by all rows. Its status is read when each row is bound, so a
     * change to it only shows after the rows are bound again.
     */
    GoodsOrderEntity goodsOrderEntity;
    public GoodsOrderItemAdapter(int layoutResId, List<GoodsOrderItemEntity> data, Context ctx, GoodsOrderEntity goodsOrderEntity) {
        super(layoutResId, data);
        this.goodsOrderEntity = goodsOrderEntity;
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderItemEntity item) {

        goodsOrderEntity = goodsOrderEntity;

        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx)
                .load(item.getPicture())
                .apply(options)
                .into(iv_goods_img);

        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(item.getPrice().toString());
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getGoodsName());

        TextView tv_ping = helper.getView(R.id.tv_ping);
        // Visibility is decided only when the order status is 4. In that case, an item whose
        // isPing is 1 has its review button hidden, and any other value shows the button. For any
        // other status, the button keeps whatever visibility it already has, either from the
        // layout or from an earlier bind of the recycled view.
        if (goodsOrderEntity.getOrderStatus() == 4){
            if (item.getIsPing() == 1){
                //已评价
                tv_ping.setVisibility(View.GONE);
            }else{
                tv_ping.setVisibility(View.VISIBLE);
            }
        }
        // The review listener is attached whatever the visibility is. A view set to GONE receives
        // no taps, so onPingClick only fires for rows where the button is shown.
        tv_ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onPingClick(item);
                }
            }
        });

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // A tap on the row body goes to onClick with the item captured at bind time, separately
        // from the review button's onPingClick.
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
         * Both callbacks receive the line item bound to the row. onClick handles taps on the row
         * body and onPingClick handles taps on the review button.
         */
        void onClick(GoodsOrderItemEntity item);
        void onPingClick(GoodsOrderItemEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(GoodsOrderItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
