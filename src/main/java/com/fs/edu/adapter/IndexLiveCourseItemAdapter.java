/*
 * Binds course periods to the live-course cards on the home screen. convert loads the course logo
 * with a center crop and 16-pixel rounded corners, shows the start time in a relative form, and
 * sets the period name. Card taps are forwarded to the listener together with the bound
 * CoursePeriodEntity.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.fs.edu.bean.CoursePeriodEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IndexLiveCourseItemAdapter extends BaseQuickAdapter<CoursePeriodEntity, BaseViewHolder> {

    private IndexLiveCourseItemAdapter.OnItemClickListener listener;
    Context ctx;
    public IndexLiveCourseItemAdapter(int layoutResId, List<CoursePeriodEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePeriodEntity item) {

        ImageView iv_course_img = helper.getView(R.id.iv_course_img);
        // Unlike the goods adapters, no placeholder is set here, and the corner radius is 16
        // pixels instead of 8.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)));
        Glide.with(ctx)
                .load(item.getCourseLogo())
                .apply(options)
                .into(iv_course_img);

        // To decide whether the period starts today, the start time and the current time are both
        // formatted as yyyy-MM-dd in the device's default time zone and compared as strings.
        // "Today" therefore means the same local calendar day, not the next 24 hours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TextView tv_time = helper.getView(R.id.tv_time);
        if(sdf.format(item.getStartTime()).equals(sdf.format(new Date()))){
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            // A period starting today at 19:30 shows "今天 19:30", where the prefix means "today". A
            // start on any other day uses month-day and time with no year, so a date in another
            // year looks the same as one in this year.
            tv_time.setText("今天 "+sdf2.format(item.getStartTime()));
        }else{
            SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd HH:mm");
            tv_time.setText(sdf3.format(item.getStartTime()));
        }
        TextView tv_period_name = helper.getView(R.id.tv_period_name);
        tv_period_name.setText(item.getPeriodName());


        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // The whole card is the click target. The listener is attached fresh on each bind with the
        // current item, and taps are ignored while no listener has been set.
        rl_content.setOnClickListener(new View.OnClickListener() {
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
        void onClick(CoursePeriodEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(IndexLiveCourseItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
