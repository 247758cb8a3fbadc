/*
 * Binds each course to a list row showing a cropped, rounded cover image, the name, price, sign-up
 * count, a lecturer block, course tags, a type label and a free or paid block. The lecturer block
 * depends on list size: one lecturer fills a name, avatar and tag section, while several fill a
 * horizontal avatar strip built with LecturerAdapter. Comma-separated tag strings are split into
 * entities and handed to horizontal nested adapters, which are created anew on every bind. Taps on
 * the content area go to the one listener stored by setOnItemClickListener; that field is read at
 * tap time, so it can be set after rows are bound.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fs.edu.bean.CourseTagEntity;
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class IndexTuiCourseItemAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    /**
     * Context used for every Glide request, nested adapter and layout manager in convert; it is
     * supplied by the constructor.
     */
    Context ctx;

    public IndexTuiCourseItemAdapter(int layoutResId, @Nullable List<CourseEntity> data,Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseEntity item) {

        ImageView iv_img = (ImageView) helper.getView(R.id.iv_course_img);
        // Disk-caches both the source and the transformed image, then center-crops before
        // rounding, so the 8-pixel corners are cut on the cropped bitmap.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx).load(item.getCourseLogo()).apply(options).into(iv_img);
        ((TextView)helper.getView(R.id.tv_course_name)).setText(item.getCourseName());
        ((TextView)helper.getView(R.id.tv_price)).setText(item.getCoursePrice().toString());
        ((TextView)helper.getView(R.id.tv_count)).setText(item.getCountBuy().toString() + "人已报名");

        // A null or empty lecturer list matches neither of the first two branches below, so both
        // views are hidden.
        LinearLayout ll_lecturer = helper.getView(R.id.ll_lecturer);
        RecyclerView rv_lecturer = helper.getView(R.id.rv_lecturer);
        // a single lecturer is shown with name, avatar and tags; several only as an avatar list
        if(item.getLecturerList() != null && item.getLecturerList().size() == 1){
            // Each branch sets both visibilities because rows are recycled and may still show the
            // state of an earlier course.
            ll_lecturer.setVisibility(View.VISIBLE);
            rv_lecturer.setVisibility(View.GONE);

            ((TextView) helper.getView(R.id.tv_lecturer)).setText(item.getLecturerList().get(0).getLecturerName());

            ImageView iv_headImg = (ImageView) helper.getView(R.id.iv_lecturer_img);
            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.head140)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(ctx).load(item.getLecturerList().get(0).getHeadImgUrl()).apply(option).into(iv_headImg);

            // When Utils.isEmpty reports no tag string, the else branch clears the tag adapter so
            // a recycled row doesn't keep the previous lecturer's tags.
            if(!Utils.isEmpty(item.getLecturerList().get(0).getTag())){

                // Example: "a,b" gives two tags; split drops trailing empty strings, so "a,b,"
                // also gives two, but ",a" gives an empty first tag.
                String[] str = item.getLecturerList().get(0).getTag().split(",");
                List<TagEntity> list = new ArrayList<TagEntity>();
                for(int i = 0;i<str.length;i++){
                    list.add(new TagEntity(str[i]));
                }
                RecyclerView rv_lecturer_tag = helper.getView(R.id.rv_lecturer_tag);
                LecturerTagItemAdapter tagAdapter = new LecturerTagItemAdapter(R.layout.item_course_lecturer_tag, list,ctx);
                rv_lecturer_tag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                rv_lecturer_tag.setAdapter(tagAdapter);
            }else {
                ((RecyclerView) helper.getView(R.id.rv_lecturer_tag)).setAdapter(null);
            }
        }else if(item.getLecturerList() !=null && item.getLecturerList().size() > 1){

            ll_lecturer.setVisibility(View.GONE);
            rv_lecturer.setVisibility(View.VISIBLE);

            // The avatar strip shows every lecturer of the course, in list order.
            LecturerAdapter adapter = new LecturerAdapter(R.layout.item_lecturer_img,item.getLecturerList(),ctx);
            rv_lecturer.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rv_lecturer.setAdapter(adapter);
        }else {
            ll_lecturer.setVisibility(View.GONE);
            rv_lecturer.setVisibility(View.GONE);
        }

        // Course tags follow the same split-and-nest pattern as lecturer tags, with the course tag
        // layout and adapter, and are cleared when empty.
        if(!Utils.isEmpty(item.getTag())) {
            String[] str = item.getTag().split(",");
            List<CourseTagEntity> list = new ArrayList<CourseTagEntity>();
            for (int i = 0; i < str.length; i++) {
                list.add(new CourseTagEntity(str[i]));
            }
            RecyclerView rv_tag = helper.getView(R.id.rv_tag);
            CourseTagItemAdapter tagAdapter = new CourseTagItemAdapter(R.layout.item_course_tag, list, ctx);
            rv_tag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rv_tag.setAdapter(tagAdapter);
        }else {
            ((RecyclerView) helper.getView(R.id.rv_tag)).setAdapter(null);
        }
        (( TextView)helper.getView(R.id.tv_type)).setText(item.getCourseType() == 1 ? "点播" : "直播");

        // Only an isFree value of 1 shows the free block; any other value shows the price block.
        if (item.getIsFree() == 1){
            ((LinearLayout) helper.getView(R.id.ll_free)).setVisibility(View.VISIBLE);
            ((LinearLayout) helper.getView(R.id.ll_price)).setVisibility(View.GONE);
        }else {
            ((LinearLayout) helper.getView(R.id.ll_free)).setVisibility(View.GONE);
            ((LinearLayout) helper.getView(R.id.ll_price)).setVisibility(View.VISIBLE);
        }

        ( (LinearLayout) helper.getView(R.id.ll_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener registered, a tap does nothing.
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }


    /**
     * Single callback target; a later setOnItemClickListener call replaces the earlier one.
     */
    private OnItemClickListener listener;

    /**
     * Receives the course bound to the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(CourseEntity courseEntity);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
