/*
 * Binds each lecturer review to a row with the reviewer's avatar and nickname, the review text,
 * the date, a five-star rating and comma-separated tags. The rating is rebuilt on each bind as
 * five PingStarEntity items and shown through a horizontal nested CoursePingStarItemAdapter. Tags
 * are split on commas and shown through CoursePingTagItemAdapter, and the tag list is cleared when
 * the tag string is empty. The adapter also stores a callback that takes a CoursePingEntity.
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
import com.fs.edu.bean.LecturerPingEntity;
import com.fs.edu.bean.PingStarEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LecturerDetailsPingItemAdapter extends BaseQuickAdapter<LecturerPingEntity, BaseViewHolder> {

    Context ctx;
    public LecturerDetailsPingItemAdapter(int layoutResId, @Nullable List<LecturerPingEntity> data, Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LecturerPingEntity item) {

        CircleImageView iv_head = (CircleImageView) helper.getView(R.id.iv_head);
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The head140 placeholder stays until the reviewer's avatar loads.
        Glide.with(ctx).load(item.getUserHeadImgUrl()).apply(option).into(iv_head);

        ((TextView)helper.getView(R.id.tv_user_name)).setText(item.getUserNickName());
        ((TextView)helper.getView(R.id.tv_content)).setText(item.getPingContent());
        // Date only, with no time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView)helper.getView(R.id.tv_time)).setText(sdf.format(item.getPingTime()));

        // five stars, the first getPingStar() of them checked
        List<PingStarEntity> starList = new ArrayList<PingStarEntity>();
        for (int i=0;i<5;i++){
            PingStarEntity entity=new PingStarEntity();
            // Example: a rating of 3 checks stars 0 to 2 and leaves 3 and 4 unchecked; any rating
            // of 5 or more checks all five, and 0 or less checks none.
            if(i<item.getPingStar()){
                entity.setChecked(true);
            }
            else {
                entity.setChecked(false);
            }
            starList.add(entity);
        }
        RecyclerView tv_star = helper.getView(R.id.tv_star);
        // A new star adapter is built on every bind, so a recycled row always shows the current
        // review's rating.
        CoursePingStarItemAdapter starAdapter = new CoursePingStarItemAdapter(R.layout.item_course_ping_star, starList, ctx);
        tv_star.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        tv_star.setAdapter(starAdapter);

        // Tags are split on commas; split drops trailing empty pieces but keeps an empty first
        // piece from a leading comma.
        if(!Utils.isEmpty(item.getPingTags())) {
            String[] str = item.getPingTags().split(",");
            List<TagEntity> list = new ArrayList<TagEntity>();
            for (int i = 0; i < str.length; i++) {
                list.add(new TagEntity(str[i]));
            }
            // Each tag list gets its own horizontal layout manager and adapter on every bind.
            RecyclerView rv_tag = helper.getView(R.id.rv_tag);
            CoursePingTagItemAdapter tagAdapter = new CoursePingTagItemAdapter(R.layout.item_course_ping_tag, list, ctx);
            rv_tag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rv_tag.setAdapter(tagAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_tag)).setAdapter(null);
        }
    }

    /**
     * Single stored callback; a later setOnItemClickListener call replaces it.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onClick(CoursePingEntity ping);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
