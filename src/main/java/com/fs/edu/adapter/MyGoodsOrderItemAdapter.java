/*
 * Turns each GoodsOrderEntity into an order card. The card shows the order number, the amount
 * paid, a nested vertical list of the ordered goods and a status label looked up through
 * CommonUtil. Order status decides which action buttons show. Clicks inside the nested list open
 * goods details or the review screen directly. Card-level clicks and button clicks go to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.GoodsOrderEntity;
import com.fs.edu.bean.GoodsOrderItemEntity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsOrderPingActivity;
import com.fs.edu.util.CommonUtil;

import java.util.List;

/**
 * List adapter for order cards; each bind rebuilds the nested goods list and resets every button's
 * visibility, because rows are recycled.
 */
public class MyGoodsOrderItemAdapter extends BaseQuickAdapter<GoodsOrderEntity, BaseViewHolder> {
    /**
     * Context used to start activities and to build the nested adapter and its layout manager.
     */
    Context ctx;

    public MyGoodsOrderItemAdapter(int layoutResId, List<GoodsOrderEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsOrderEntity item) {
        TextView textView = (TextView) helper.getView(R.id.tv_order_no);
        textView.setText("订单号：" + item.getOrderNo());

        TextView tv_pay_money = (TextView) helper.getView(R.id.tv_pay_money);
        // payMoney must be non-null, because toString is called on it directly.
        tv_pay_money.setText(item.getPayMoney().toString());

        RecyclerView rv_goods = (RecyclerView) helper.getView(R.id.rv_goods);
        // A fresh nested adapter is built on every bind, from the order's items and the order
        // itself, so a recycled card never shows another order's goods.
        GoodsOrderItemAdapter homeTypeAdapter = new GoodsOrderItemAdapter(R.layout.item_goods_order_litem, item.getItems(), ctx, item);
        homeTypeAdapter.setOnItemClickListener(new GoodsOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsOrderItemEntity item) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                ctx.startActivity(intent);
            }

            @Override
            public void onPingClick(GoodsOrderItemEntity goods) {
                Intent intent = new Intent(ctx, GoodsOrderPingActivity.class);
                // Passing the goods object as an extra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("goods", goods);
                ctx.startActivity(intent);
            }
        });
        rv_goods.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        rv_goods.setAdapter(homeTypeAdapter);

        TextView tv_status = helper.getView(R.id.tv_status);
        // The status label comes from the "edu_goods_order_status" dictionary, keyed by the status
        // as text, so status 3 looks up key "3"; orderStatus must be non-null.
        tv_status.setText(CommonUtil.getLable(ctx, "edu_goods_order_status", item.getOrderStatus().toString()));

        TextView tv_delivery = helper.getView(R.id.tv_delivery);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_finish = helper.getView(R.id.tv_finish);

        // Status 1 shows pay and cancel, 2 shows refund, 3 shows delivery and finish, 4 shows
        // delivery only, and any other value shows none. Each branch sets all five buttons, so a
        // recycled card keeps nothing from the last order.
        if (item.getOrderStatus() == 1) {
            tv_pay.setVisibility(View.VISIBLE);
            tv_delivery.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 2) {
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_refund.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 3) {
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus() == 4) {
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        } else {
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        }

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // A tap on the card body reports the whole order; all these listeners look up the field
        // when clicked, so a listener set later still takes effect.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClick(item);
                }
            }
        });
        // The service button's visibility is never set here, so it shows as the layout defines for
        // every status.
        TextView tv_service = helper.getView(R.id.tv_service);
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceClick(item);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(item);
                }
            }
        });
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeliveryClick(item);
                }
            }
        });
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefundClick(item);
                }
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinishClick(item);
                }
            }
        });
    }

    /**
     * Null until set; while null, every card and button tap is ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * One callback per card action; each receives the order the card was bound to.
     */
    public interface OnItemClickListener {
        void onClick(GoodsOrderEntity item);

        void onPayClick(GoodsOrderEntity item);

        void onCancelClick(GoodsOrderEntity item);

        void onServiceClick(GoodsOrderEntity item);

        void onDeliveryClick(GoodsOrderEntity item);

        void onRefundClick(GoodsOrderEntity item);

        void onFinishClick(GoodsOrderEntity item);
    }
}
