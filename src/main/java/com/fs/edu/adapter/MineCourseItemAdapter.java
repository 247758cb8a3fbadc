/*
 * Binds rows of the user's studied-course list: each row gets the course logo loaded by Glide, the
 * course name, a type label and a click on ll_content that hands the row's entity to the listener
 * from setOnItemClickListener. Every label is rewritten on each bind, including the empty-text
 * case, because BaseQuickAdapter reuses row views.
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
import com.fs.edu.bean.MyNewCourseStueyEntity;

import java.util.List;

//我的已学课程
public class MineCourseItemAdapter extends BaseQuickAdapter<MyNewCourseStueyEntity, BaseViewHolder> {
    Context ctx;
    /**
     * Null until setOnItemClickListener is called; the click handler checks it at tap time, so
     * taps before then are ignored.
     */
    private MineCourseItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MyNewCourseStueyEntity entity);
    }

    public MineCourseItemAdapter(int layoutResId, List<MyNewCourseStueyEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyNewCourseStueyEntity item) {
        ImageView iv_course_img = helper.getView(R.id.iv_course_img);
        // The test1 placeholder shows while the logo loads, and the crop happens before corner
        // rounding so the 8-pixel corners sit on the final shape.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.test1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(
                        new CenterCrop(),new RoundedCorners(8)));
        Glide.with(ctx).load(item.getCourseLogo()).apply(myOptions).into(iv_course_img);

        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        tv_course_name.setText(item.getCourseName());

        //课程类型：1-点播，其他-直播
        TextView tv_type = helper.getView(R.id.tv_type);
        // A null type clears the label. Type 1 gives 点播 and any other number gives 直播,
        // e.g. 2 gives 直播.
        if(item.getCourseType()!=null)
            tv_type.setText( item.getCourseType()==1?"点播":"直播");
        else
            tv_type.setText("");

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // item is final so this anonymous listener can capture it, and each bind replaces the
        // previous listener, so a reused row always reports the entity it now shows.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(MineCourseItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
