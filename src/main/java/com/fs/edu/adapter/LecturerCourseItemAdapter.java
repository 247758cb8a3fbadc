/*
 * Binds each course to a compact card with a cover image, name and type label, and forwards taps
 * on the card's content area to a registered listener. LecturerItemAdapter nests it as a
 * horizontal list inside each lecturer row and registers a listener that opens the course detail
 * screen by course number.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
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
import com.fs.edu.bean.CourseEntity;

import java.util.List;

public class LecturerCourseItemAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    Context ctx;

    public LecturerCourseItemAdapter(int layoutResId, @Nullable List<CourseEntity> data,Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseEntity item) {
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_course_img);
        // Shows the test1 mipmap until the cover loads; the image is center-cropped before its
        // corners are rounded to 8 pixels, and both forms are disk-cached.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx).load(item.getCourseLogo()).apply(options).into(iv_img);
        ( (TextView) helper.getView(R.id.tv_course_name)).setText(item.getCourseName());
        (( TextView)helper.getView(R.id.tv_type)).setText(item.getCourseType() == 1 ? "点播" : "直播");

        ( (LinearLayout) helper.getView(R.id.ll_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until a listener is set; the field is read when the tap
                // happens.
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }


    /**
     * One listener per adapter; setting a new one replaces the old one.
     */
    private LecturerCourseItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener{
        /**
         * Receives the course of the tapped card.
         */
        void onClick(CourseEntity courseEntity);
    }

    public void setOnItemClickListener(LecturerCourseItemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }
}
