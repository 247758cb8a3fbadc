/*
 * Binds each study-log entry to a row with the lecturer's avatar and name, the period count, the
 * course cover, the period name, watch progress, a timestamp and a course type label. Progress is
 * watched time over video length as a whole percentage, written as text and set on a progress bar.
 * A tap on the study button passes the entry to the registered listener. The listener may throw
 * ParseException, which is caught and printed inside the click handler.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.fs.edu.bean.MyCourseStudyLogEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class LearningTrajectoryItemAdapter extends BaseQuickAdapter<MyCourseStudyLogEntity, BaseViewHolder> {
    Context ctx;

    public LearningTrajectoryItemAdapter(int layoutResId, @Nullable List<MyCourseStudyLogEntity> data, Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCourseStudyLogEntity item) {

        CircleImageView iv_lecturer_img = (CircleImageView) helper.getView(R.id.iv_lecturer_img);
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(ctx).load(item.getHeadImgUrl()).apply(option).into(iv_lecturer_img);
        ((TextView)helper.getView(R.id.tv_lecturer)).setText(item.getLecturerName());
        ((TextView)helper.getView(R.id.tv_course_count)).setText(item.getPeriodTotal().toString() + "课时");

        ImageView iv_course_img = (ImageView) helper.getView(R.id.iv_course_img);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx).load(item.getCourseLogo()).apply(options).into(iv_course_img);

        ((TextView)helper.getView(R.id.tv_name)).setText(item.getPeriodName().toString());

        TextView tv_rate = helper.getView(R.id.tv_rate);
        ProgressBar pr = helper.getView(R.id.study_progress);
        // Without a video length, progress shows 0% and no division takes place.
        if(item.getVideoLength() !=null){
            // watched time as a percentage of the video length, capped at 100
            Double a = Double.valueOf(item.getTimes())/Double.valueOf(item.getVideoLength()) * 100;
            // The cap keeps the bar and text at most 100. A zero length gives Infinity, which is
            // capped to 100, or NaN when times is also 0; NaN passes the cap and intValue turns it
            // into 0.
            a = a>100.0 ? 100.0 : a;
            // intValue truncates, so 99.9 shows as 99%.
            tv_rate.setText(String.valueOf(a.intValue()) +"%");
            pr.setProgress(a.intValue());
        }else{
            tv_rate.setText("0%");
            pr.setProgress(0);
        }

        // A new formatter is made on each bind; the pattern gives a 24-hour time with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        ((TextView)helper.getView(R.id.tv_time)).setText(sdf.format(item.getCreateTime()));
        ((TextView)helper.getView(R.id.tv_type)).setText(item.getCourseType() == 1 ? "点播" : "直播");

        ((TextView)helper.getView(R.id.tv_study)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){
                    // The callback declares the checked ParseException, which
                    // View.OnClickListener.onClick can't throw, so it is caught and printed here.
                    try {
                        listener.onClick(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    private OnItemClickListener listener;

    public interface OnItemClickListener{
        /**
         * Implementations may throw ParseException; the click handler above catches it.
         */
        void onClick(MyCourseStudyLogEntity studyLog) throws ParseException;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
