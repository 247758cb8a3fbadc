/*
 * Binds the user's coupon list: each row shows the amount, a title built from it, the validity
 * period and a status badge whose text, background and row image depend on getStatus. Status 0
 * gets the enabled style with coupons_bg2, and every other status gets the disabled style with
 * coupons_bg1.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.UserCouponEntity;

import java.text.SimpleDateFormat;
import java.util.List;

//我的优惠券
public class MyCouponItemAdapter extends BaseQuickAdapter<UserCouponEntity, BaseViewHolder> {
    Context ctx;
    private MyCouponItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(UserCouponEntity entity);
    }

    public MyCouponItemAdapter(int layoutResId, List<UserCouponEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserCouponEntity item) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

        TextView tv_money = helper.getView(R.id.tv_money);
        // intValue drops any fractional part, so an amount of 9.9 shows as 9 here and in the title
        // below.
        tv_money.setText(String.valueOf(item.getMoney().intValue()));

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(String.valueOf(item.getMoney().intValue())+"元优惠券");

        TextView tv_time = helper.getView(R.id.tv_time);
        // Start and finish are each formatted with yyyy.MM.dd, giving a four-digit year and
        // dot-separated month and day on each side of the hyphen.
        tv_time.setText("有效期:"+dateFormat.format(item.getStartTime())+"-"+dateFormat.format(item.getFinishTime()));

        ImageView iv_bg= helper.getView(R.id.iv_bg);
        TextView tv_status = helper.getView(R.id.tv_status);
        if(item.getStatus()==0){
            tv_status.setText("可使用");
            tv_status.setBackgroundResource(R.drawable.shape_coupon_enable_btn);
            // Glide loads the local background resource into iv_bg, so enabled and disabled rows
            // differ in image as well as in badge style.
            Glide.with(ctx).load(R.mipmap.coupons_bg2).into(iv_bg);
        }else{
            if(item.getStatus()==1){
                tv_status.setText("已使用");
            }
            if(item.getStatus()==2){
                tv_status.setText("已过期");
            }
            tv_status.setBackgroundResource(R.drawable.shape_coupon_disable_btn);
            Glide.with(ctx).load(R.mipmap.coupons_bg1).into(iv_bg);
        }
    }

    public void setOnItemClickListener(MyCouponItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
