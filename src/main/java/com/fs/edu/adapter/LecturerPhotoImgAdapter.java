/*
 * Fills each row of a lecturer photo list: convert loads the entity's URL into iv_img through
 * Glide, center-cropped with 8-pixel rounded corners, and binds a click on ll_content that passes
 * the row's entity to the listener given to setOnItemClickListener. The listener is read at tap
 * time, so one set after rows are bound still gets clicks, and while none is set taps do nothing.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.LecturerImgEntity;

import java.util.List;

//讲师照片
public class LecturerPhotoImgAdapter  extends BaseQuickAdapter<LecturerImgEntity, BaseViewHolder> {
    Context ctx;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(LecturerImgEntity entity);
    }

    public LecturerPhotoImgAdapter(int layoutResId, List<LecturerImgEntity> data,Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LecturerImgEntity item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped shape,
        // and DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        RequestOptions myOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(
                        new CenterCrop(),new RoundedCorners(8)));
        Glide.with(ctx).load(item.getUrl()).apply(myOptions).into(iv_img);

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
