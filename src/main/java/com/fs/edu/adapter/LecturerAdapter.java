/*
 * Binds each lecturer to a single circular avatar, loaded with Glide from the head image URL with
 * full disk caching and no placeholder. IndexTuiCourseItemAdapter uses it for the horizontal
 * avatar strip shown when a course has more than one lecturer.
 */
package com.fs.edu.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.LecturerEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LecturerAdapter extends BaseQuickAdapter<LecturerEntity, BaseViewHolder> {
    private BaseQuickAdapter.OnItemClickListener listener;
    /**
     * Context for the Glide requests in convert.
     */
    Context ctx;

    public LecturerAdapter(int layoutResId, @Nullable List<LecturerEntity> data,Context context) {
        super(layoutResId, data);
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LecturerEntity item) {

        CircleImageView iv_img = (CircleImageView) helper.getView(R.id.iv_lecturer_img);

        RequestOptions option = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(ctx).load(item.getHeadImgUrl()).apply(option).into(iv_img);
    }
}
