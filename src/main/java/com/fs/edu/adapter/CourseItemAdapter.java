/*
 * Binds each CourseEntity to one course card in a RecyclerView, filling in its cover, name, price,
 * enrolment count, lecturer area, course tags, delivery type and free or paid badge. Each time a
 * row is bound, convert builds new nested adapters with horizontal LinearLayoutManagers. These are
 * LecturerTagItemAdapter for a single lecturer's tags, LecturerAdapter for several lecturers'
 * avatars, and CourseTagItemAdapter for the course tags. A tap on the card passes the bound course
 * to the one listener stored in the adapter. That field is read only when the tap happens, so the
 * listener can be set before or after rows are bound.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseItemAdapter
        extends BaseQuickAdapter<CourseEntity, BaseViewHolder>// 继承即可，注意泛型
{
    /**
     * Context used for every Glide request and for building the nested adapters and layout
     * managers; it is held for as long as the adapter lives.
     */
    Context ctx;

    public CourseItemAdapter(int layoutResId, List<CourseEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    /**
     * BaseQuickAdapter calls this for every bound position, including recycled views. That is why
     * each view whose state depends on the course is set on every branch, so nothing from the
     * course shown before remains.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseEntity item) {
        ImageView imgCourse = baseViewHolder.getView(R.id.iv_course_img);
        // DiskCacheStrategy.ALL caches both the source and the transformed image. CenterCrop runs
        // before RoundedCorners(8), so the corners are rounded on the already cropped bitmap.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx).load(item.getCourseLogo()).apply(options).into(imgCourse);

        ((TextView) baseViewHolder.getView(R.id.tv_course_name)).setText(item.getCourseName());
        ((TextView) baseViewHolder.getView(R.id.tv_price)).setText(item.getCoursePrice().toString());
        ((TextView) baseViewHolder.getView(R.id.tv_count)).setText(item.getCountBuy().toString() + "人已报名");

        LinearLayout ll_lecturer = baseViewHolder.getView(R.id.ll_lecturer);
        RecyclerView rv_lecturer = baseViewHolder.getView(R.id.rv_lecturer);
        // Exactly one lecturer shows ll_lecturer with name, avatar and tags. Two or more show the
        // horizontal avatar list in rv_lecturer instead. A null or empty list hides both.
        if (item.getLecturerList() != null && item.getLecturerList().size() == 1) {
            ll_lecturer.setVisibility(View.VISIBLE);
            rv_lecturer.setVisibility(View.GONE);
            ((TextView) baseViewHolder.getView(R.id.tv_lecturer)).setText(item.getLecturerList().get(0).getLecturerName());

            // The head140 placeholder fills the avatar while the lecturer's head image loads.
            ImageView imgHead = baseViewHolder.getView(R.id.iv_lecturer_img);

            //  第一步  准备好对应的RequestOptions
            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.mipmap.head140)//设置默认图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // 设置占位符
            Glide.with(ctx).load(item.getLecturerList().get(0).getHeadImgUrl()).apply(options2).into(imgHead);

            // The lecturer tag is a comma-separated string. For example, "a,b,c" becomes three
            // TagEntity chips. split drops trailing empty pieces, so "a,b," gives two chips, while
            // "a,,b" keeps an empty middle chip. An empty tag sets the adapter to null so a
            // recycled card shows no old chips.
            if (!Utils.isEmpty(item.getLecturerList().get(0).getTag())) {
                String[] arr = item.getLecturerList().get(0).getTag().split(",");
                List<TagEntity> tagList = new ArrayList<>();
                for (String s : arr) {
                    tagList.add(new TagEntity(s));
                }
                // A new adapter is made on every bind and replaces whatever adapter the recycled
                // row's list held.
                RecyclerView rv_lecturer_tag = baseViewHolder.getView(R.id.rv_lecturer_tag);
                LecturerTagItemAdapter adapter = new LecturerTagItemAdapter(R.layout.item_course_lecturer_tag, tagList, ctx);
                //这里也分为垂直和水平两个
                //垂直RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                //水平RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                LinearLayoutManager manager = //水平显示，false 不翻转
                        new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                rv_lecturer_tag.setLayoutManager(manager);
                rv_lecturer_tag.setAdapter(adapter);
            } else {
                ((RecyclerView) baseViewHolder.getView(R.id.rv_lecturer_tag)).setAdapter(null);
            }

        } else if (item.getLecturerList() != null && item.getLecturerList().size() > 1) {
            // With several lecturers, the whole lecturer list goes to LecturerAdapter, which lays
            // out the avatars horizontally.
            ll_lecturer.setVisibility(View.GONE);
            rv_lecturer.setVisibility(View.VISIBLE);
            LecturerAdapter adapter = new LecturerAdapter(R.layout.item_lecturer_img, item.getLecturerList(), ctx);
            //这里也分为垂直和水平两个
            //垂直RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            //水平RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            LinearLayoutManager manager = //水平显示，false 不翻转
                    new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            rv_lecturer.setLayoutManager(manager);
            rv_lecturer.setAdapter(adapter);
        } else {
            ll_lecturer.setVisibility(View.GONE);
            rv_lecturer.setVisibility(View.GONE);
        }

        // Course tags follow the same comma-splitting rule as the lecturer tags above. An empty
        // tag string clears the strip's adapter.
        if (!Utils.isEmpty(item.getTag())) {
            String[] arr = item.getTag().split(",");
            List<CourseTagEntity> tagList = new ArrayList<>();
            for (String s : arr) {
                tagList.add(new CourseTagEntity(s));
            }
            RecyclerView rv_tag = baseViewHolder.getView(R.id.rv_tag);
            CourseTagItemAdapter adapter = new CourseTagItemAdapter(R.layout.item_course_tag, tagList, ctx);
            //这里也分为垂直和水平两个
            //垂直RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            //水平RecyclerView 中应是LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            LinearLayoutManager manager = //水平显示，false 不翻转
                    new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            rv_tag.setLayoutManager(manager);
            rv_tag.setAdapter(adapter);
        } else {
            ((RecyclerView) baseViewHolder.getView(R.id.rv_tag)).setAdapter(null);
        }

        ((TextView) baseViewHolder.getView(R.id.tv_type)).setText(item.getCourseType() == 1 ? "点播" : "直播");
        // The type label just above shows the on-demand text only when getCourseType() is 1; any
        // other value shows the live text. In the same way, only getIsFree() == 1 shows the free
        // badge, and every other value shows the price block. Both blocks are toggled each time.
        if (item.getIsFree() == 1) {
            ((LinearLayout) baseViewHolder.getView(R.id.ll_free)).setVisibility(View.VISIBLE);
            ((LinearLayout) baseViewHolder.getView(R.id.ll_price)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) baseViewHolder.getView(R.id.ll_free)).setVisibility(View.GONE);
            ((LinearLayout) baseViewHolder.getView(R.id.ll_price)).setVisibility(View.VISIBLE);
        }

        // The click handler captures the item bound at this moment and reads the listener field
        // when tapped; nothing happens while no listener is set.
        LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        /**
         * Receives the CourseEntity of the card that was tapped.
         */
        void onClick(CourseEntity item);
    }

    /**
     * Only one listener is held; calling the setter again replaces it, and null turns taps into
     * no-ops.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
