/*
 * Binds rows of a live-course list by loading an image into iv_course_img through Glide,
 * center-cropped with 8-pixel rounded corners, with R.mipmap.test1 shown as the placeholder while
 * loading. Glide.with uses the context passed to the constructor, so image requests follow that
 * context's lifecycle.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.LiveCourseEntity;

import java.util.List;

public class LiveCourseItemAdapter extends BaseQuickAdapter<LiveCourseEntity, BaseViewHolder> {
    Context ctx;
    private LiveCourseItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(LiveCourseEntity entity);
    }

    public LiveCourseItemAdapter(int layoutResId, List<LiveCourseEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveCourseEntity item) {
        ImageView iv_course_img = helper.getView(R.id.iv_course_img);
        // The options are built fresh on every bind, and CenterCrop comes first so the rounded
        // corners apply to the cropped image rather than to the source.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(
                        new CenterCrop(),new RoundedCorners(8)));
        Glide.with(ctx).load(R.mipmap.test1).apply(myOptions).into(iv_course_img);
    }

    public void setOnItemClickListener(LiveCourseItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
