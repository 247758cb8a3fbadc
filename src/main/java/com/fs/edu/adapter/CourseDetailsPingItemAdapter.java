/*
 * Renders course reviews: the reviewer's avatar and nickname, the review text, and the review date
 * as "yyyy-MM-dd". Below these sit a fixed five-star row, built from PingStarEntity objects and
 * drawn by CoursePingStarItemAdapter, and the review's comma-separated tags in a nested horizontal
 * list drawn by CoursePingTagItemAdapter. Both nested adapters are rebuilt on each bind, so
 * recycled rows always show the current review.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.PingStarEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailsPingItemAdapter extends BaseQuickAdapter<CoursePingEntity, BaseViewHolder> {
    Context ctx;
    private OnItemClickListener listener;

    public CourseDetailsPingItemAdapter(int layoutResId, @Nullable List<CoursePingEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CoursePingEntity item) {

        CircleImageView headView = holder.getView(R.id.iv_head);

        // Shows the head140 placeholder until the avatar loads, and caches full-size images on
        // disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)//图片加载出来前，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸
        Glide.with(ctx).load(item.getUserHeadImgUrl()).apply(options).into(headView);

        holder.<TextView>getView(R.id.tv_user_name).setText(item.getUserNickName());
        holder.<TextView>getView(R.id.tv_content).setText(item.getPingContent());
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        // getPingTime must hold a date, because it is formatted here on every bind.
        holder.<TextView>getView(R.id.tv_time).setText(s.format(item.getPingTime()));

        List<PingStarEntity> list=new ArrayList<>();
        // Exactly five stars are built, and the first pingStar of them are checked. For example,
        // pingStar 3 checks stars 0, 1 and 2 and leaves 3 and 4 unchecked; a value of 5 or more
        // checks all five, and 0 or less checks none.
        for (int i = 0; i < 5; i++) {
            PingStarEntity entity=new PingStarEntity();
            if (i<item.getPingStar()){
                entity.setChecked(true);
            }else {
                entity.setChecked(false);
            }
            list.add(entity);
        }
        // The view with id tv_star is a RecyclerView; it gets a new star adapter and a horizontal
        // layout manager on each bind.
        RecyclerView recyclerView = holder.getView(R.id.tv_star);
        CoursePingStarItemAdapter adapter = new CoursePingStarItemAdapter(R.layout.item_course_ping_star, list, ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // Tags are split the same way as lecturer tags: empty middle pieces are kept and trailing
        // empties are dropped. The loop variable is s1 because s already holds the date formatter.
        if (!Utils.isEmpty(item.getPingTags())){
            String[] tagStr = item.getPingTags().split(",");
            List<TagEntity> tags=new ArrayList<>();
            for (String s1:tagStr){
                TagEntity tag=new TagEntity(s1);
                tags.add(tag);
            }
            RecyclerView recyclerViewTag = holder.getView(R.id.rv_tag);
            CoursePingTagItemAdapter tagAdapter = new CoursePingTagItemAdapter(R.layout.item_course_ping_tag, tags, ctx);
            recyclerViewTag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTag.setAdapter(tagAdapter);
        } else {
            // The tag list is cleared so a recycled row does not keep the previous review's tags.
            holder.<RecyclerView>getView(R.id.rv_tag).setAdapter(null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CoursePingEntity item);
    }
}
