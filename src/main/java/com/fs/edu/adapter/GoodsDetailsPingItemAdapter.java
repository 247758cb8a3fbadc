/*
 * Binds each product review (GoodsOrderPingEntity) to a row: the reviewer's avatar loaded through
 * Glide, the nickname, the review text, the review date and a five-star rating. The rating is
 * expanded into five PingStarEntity flags. Those flags are shown by a nested horizontal
 * RecyclerView driven by CoursePingStarItemAdapter, which is created anew each time a row is
 * bound.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.GoodsOrderPingEntity;
import com.fs.edu.bean.PingStarEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsPingItemAdapter extends BaseQuickAdapter<GoodsOrderPingEntity, BaseViewHolder> {

    private GoodsDetailsPingItemAdapter.OnItemClickListener listener;
    Context ctx;
    public GoodsDetailsPingItemAdapter(int layoutResId, List<GoodsOrderPingEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderPingEntity item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(ctx)
                .load(item.getHeadImgUrl())
                .apply(options)
                .into(iv_head);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        tv_user_name.setText(item.getNickname());
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getPingContent());
        // The formatter is created per bind and keeps only the calendar date. A review posted in
        // the afternoon shows the same text as one posted that morning.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(sdf.format(item.getPingTime()));

        List<PingStarEntity> pingStarList = new ArrayList<>();
        // Always builds exactly five star entries, and the first getPingStar() of them are
        // checked. For example, a rating of 3 gives checked, checked, checked, unchecked,
        // unchecked. A rating of 0 or less leaves all five unchecked, and a rating above 5 checks
        // all five.
        for(int i = 0;i<5;i++){
            PingStarEntity pingStarEntity = new PingStarEntity();
            if(i < item.getPingStar()){
                pingStarEntity.setChecked(true);
            }else {
                pingStarEntity.setChecked(false);
            }
            pingStarList.add(pingStarEntity);
        }
        // Each bind gives the nested list a fresh adapter and a fresh horizontal
        // LinearLayoutManager. This replaces whatever a recycled row held, so the stars always
        // match the review now shown.
        RecyclerView tv_star = helper.getView(R.id.tv_star);
        CoursePingStarItemAdapter coursePingStarItemAdapter = new CoursePingStarItemAdapter(R.layout.item_course_ping_star,pingStarList,ctx);
        tv_star.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        tv_star.setAdapter(coursePingStarItemAdapter);

    }

    /**
     * 设置点击事件的接口
     */
    public interface OnItemClickListener {
        void onClick(CoursePingEntity item);
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(GoodsDetailsPingItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
