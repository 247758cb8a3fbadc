/*
 * Binds each course order to a list row: the course logo with center crop and rounded corners, the
 * name, the lesson count, the prices, the order number and a status label looked up through
 * CommonUtil.getLable under the "edu_course_order_status" key. The order status decides which
 * action buttons show. Status 1 shows pay. Status 2 shows ping, and shows refund only for a
 * non-zero payment whose pay type passes its own check. Any other status hides all three. Pay,
 * ping, refund and row-body taps go to the listener, while the service button opens
 * ServiceActivity directly.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fs.edu.bean.CourseOrderEntity;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc  : 我的订单
 */

public class MyCourseOrderItemAdapter extends BaseQuickAdapter<CourseOrderEntity, BaseViewHolder> {

    /**
     * Used for the Glide loads, the status label lookup and starting ServiceActivity.
     */
    Context ctx;
    /**
     * Null until setOnItemClickListener is called; each callback checks it first.
     */
    private OnItemClickListener listener;  //声明监听对象


    /**
     * 自定义监听接口
     */
    public interface OnItemClickListener {
        /**
         * Called when the row body is tapped.
         */
        void onClick(CourseOrderEntity item);
        /**
         * Called from the pay button, which is visible only for order status 1.
         */
        void onPayClick(CourseOrderEntity item);
        /**
         * Called from the ping button, which is visible only for order status 2.
         */
        void onPingClick(CourseOrderEntity item);

        /**
         * Called from the refund button, which is visible only when the status 2 rules below allow
         * it.
         */
        void onRefundClick(CourseOrderEntity item);
    }


    public MyCourseOrderItemAdapter(int layoutResId, List<CourseOrderEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * Each branch sets all three action buttons, so a recycled row never keeps buttons from an
     * earlier order.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseOrderEntity item) {

        ImageView ivImg = helper.getView(R.id.iv_course_img);

        // CenterCrop runs before RoundedCorners(8) so the corners are cut on the cropped image;
        // the radius is in pixels.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

        Glide.with(ctx)
                .load(item.getCourseLogo())
                .apply(options)
                .into(ivImg);

        helper.setText(R.id.tv_course_name, item.getCourseName());
        helper.setText(R.id.tv_count, "课时数" + item.getPeriodTotal());


        TextView tvPrice = helper.getView(R.id.tv_price);

        // The price text is only replaced when a value is present.
        if (!Utils.isEmpty(item.getPayPrice())) {
            tvPrice.setText(item.getPayPrice().toString());
        }


        helper.setText(R.id.tv_total_money, item.getPayMoney().toString());
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
        // The numeric status is turned into a string key for the label lookup.
        helper.setText(R.id.tv_status, CommonUtil.getLable(ctx, "edu_course_order_status", item.getOrderStatus().toString()));


        TextView tvPay = helper.getView(R.id.tv_pay);
        TextView tvPing = helper.getView(R.id.tv_ping);
        TextView tvRefund = helper.getView(R.id.tv_refund);

        if (item.getOrderStatus() == 1) {
            tvPay.setVisibility(View.VISIBLE);
            tvPing.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 2) {
            tvPay.setVisibility(View.GONE);
            tvPing.setVisibility(View.VISIBLE);

            // compareTo ignores scale, so a payment of 0.00 counts as zero and hides refund, which
            // equals would not do.
            if (item.getPayMoney().compareTo(BigDecimal.ZERO) != 0) {

                // Pay type 1 shows refund only when tradeNo is exactly 28 characters long; pay
                // type 2 always shows it; any other type hides it.
                if (item.getPayType() == 1) {
                    if (Utils.isEmpty(item.getTradeNo()) || item.getTradeNo().length() != 28) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }


                } else if (item.getPayType() == 2) {
                    tvRefund.setVisibility(View.VISIBLE);
                } else {
                    tvRefund.setVisibility(View.GONE);
                }


            } else {
                tvRefund.setVisibility(View.GONE);
            }
        } else {
            tvPay.setVisibility(View.GONE);
            tvPing.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
        }

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClick(item);
                }
            }
        });

        tvPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPingClick(item);
                }
            }
        });



        TextView tvService = helper.getView(R.id.tv_service);
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button opens ServiceActivity directly with the adapter's context instead of
                // going through the listener.
                Intent intent = new Intent(ctx, ServiceActivity.class);
                ctx.startActivity(intent);

            }
        });




        LinearLayout linearLayout = helper.getView(R.id.ll_content);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

        // The listener is attached even when refund is hidden; a GONE view gets no taps.
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefundClick(item);
                }
            }
        });



    }





    //公开调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; null turns the callbacks off.
        this.listener = listener;
    }

}
