/*
 * Shows course lecturers: each row has a name, an avatar loaded with a placeholder, and the
 * lecturer's comma-separated tag string. The tags are split into TagEntity objects and shown in a
 * nested horizontal RecyclerView through LecturerTagItemAdapter. A tap on the row body forwards
 * the lecturer to the listener.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsLecturerItemAdapter extends BaseQuickAdapter<LecturerEntity, BaseViewHolder> {
    Context ctx;
    private OnItemClickListener listener;
    public CourseDetailsLecturerItemAdapter(int layoutResId, @Nullable List<LecturerEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LecturerEntity item) {
        holder.<TextView>getView(R.id.tv_lecturer).setText(item.getLecturerName());
        ImageView imageView = holder.getView(R.id.iv_lecturer_img);
        // The placeholder stays until the avatar loads, and full-size images are cached on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)//图片加载出来前，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸
        Glide.with(ctx).load(item.getHeadImgUrl()).apply(options).into(imageView);

        LinearLayout ll_content = holder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
        // split keeps spaces and empty middle pieces but drops trailing empties. For example,
        // "a,b,c" gives three tags, "a,,b" gives three with an empty middle one, and "a,b," gives
        // two.
        if (!Utils.isEmpty(item.getTag())){
            String[] tagStr = item.getTag().split(",");
            List<TagEntity> list=new ArrayList<>();
            for (String s:tagStr){
                TagEntity tag=new TagEntity(s);
                list.add(tag);
            }
            RecyclerView recyclerView = holder.getView(R.id.rv_tag);
            // A new tag adapter and layout manager are created on every bind, so the nested list
            // always matches the lecturer now bound.
            LecturerTagItemAdapter adapter = new LecturerTagItemAdapter(R.layout.item_course_lecturer_tag, list, ctx);
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        } else {
            // The adapter is cleared so a recycled row does not keep showing the previous
            // lecturer's tags.
            holder.<RecyclerView>getView(R.id.rv_tag).setAdapter(null);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(LecturerEntity item);
    }
}
