/*
 * Binds each lecturer entry to a row with an avatar, name, position, comma-separated tags and a
 * horizontal strip of that lecturer's courses. The course strip is a nested
 * LecturerCourseItemAdapter whose tap handler starts CourseDetailsActivity with the course number
 * as the "courseNo" extra. A tap elsewhere on the row's content area goes to this adapter's own
 * listener with the lecturer entry. Nested adapters and layout managers are built fresh on each
 * bind, so recycled rows never keep another lecturer's courses or tags.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.LecturerListEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LecturerItemAdapter extends BaseQuickAdapter<LecturerListEntity, BaseViewHolder> {
    Context ctx;

    public LecturerItemAdapter(int layoutResId, @Nullable List<LecturerListEntity> data,Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LecturerListEntity item) {

        RecyclerView rv_list = (RecyclerView) helper.getView(R.id.rv_list);
        // The lecturer's course list goes to the nested adapter as is; the constructor's parameter
        // is @Nullable, so a null list is accepted.
        List<CourseEntity> lists = item.getCourses();
        LecturerCourseItemAdapter adapter = new LecturerCourseItemAdapter(R.layout.item_lecturer_course,lists,ctx);
        rv_list.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Course taps in the strip are handled here and never reach this adapter's own listener.
        adapter.setOnItemClickListener(new LecturerCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseEntity courseEntity) {

                // Starts the activity from the adapter's context, passing only the course number
                // under the key "courseNo".
                Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                intent.putExtra("courseNo",courseEntity.getCourseNo());
                ctx.startActivity(intent);
            }
        });

        ((LinearLayout)helper.getView(R.id.ll_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the content area with no listener set does nothing.
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });

        CircleImageView iv_lecturer_img = (CircleImageView) helper.getView(R.id.iv_lecturer_img);
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The head140 placeholder stays until the lecturer's avatar loads, and both source and
        // result are disk-cached.
        Glide.with(ctx).load(item.getHeadImgUrl()).apply(option).into(iv_lecturer_img);

        ((TextView)helper.getView(R.id.tx_lecturername)).setText(item.getLecturerName());
        ((TextView)helper.getView(R.id.tv_position)).setText(item.getPosition());

        // Tags are shown only when Utils.isEmpty reports a non-empty string; otherwise the adapter
        // is cleared so a recycled row loses the earlier tags.
        if(!Utils.isEmpty(item.getTag())){

            // Example: "a,b" becomes two TagEntity items shown with the item_lecturer_tag layout.
            String[] str = item.getTag().split(",");
            List<TagEntity> list = new ArrayList<TagEntity>();
            for(int i = 0;i<str.length;i++){
                list.add(new TagEntity(str[i]));
            }
            RecyclerView rv_tag = (RecyclerView) helper.getView(R.id.rv_tag);
            LecturerTagItemAdapter tagAdapter = new LecturerTagItemAdapter(R.layout.item_lecturer_tag, list,ctx);
            rv_tag.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            rv_tag.setAdapter(tagAdapter);
        }else{
            ((RecyclerView) helper.getView(R.id.rv_tag)).setAdapter(null);
        }

    }

    /**
     * Callback for row taps; set through setOnItemClickListener and read at tap time.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        /**
         * Receives the lecturer entry of the tapped row.
         */
        void onClick(LecturerListEntity lecturerListEntity);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
