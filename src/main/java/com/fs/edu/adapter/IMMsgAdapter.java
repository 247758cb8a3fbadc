/*
 * Renders rows of an instant-message list. convert loads the sender's avatar into a
 * CircleImageView through Glide and fills in the user name and message text from IMMsgEntity. The
 * Context given to the constructor is kept for those Glide requests.
 */
package com.fs.edu.adapter;

import android.content.Context;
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
import com.fs.edu.bean.IMMsgEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IMMsgAdapter extends BaseQuickAdapter<IMMsgEntity, BaseViewHolder> {

    private IMMsgAdapter.OnItemClickListener listener;
    Context ctx;
    public IMMsgAdapter(int layoutResId, List<IMMsgEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMsgEntity item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar shows a default head image until it loads and is cached on disk. It is then
        // center-cropped and given 8-pixel rounded corners. The CircleImageView also draws its
        // bitmap clipped to a circle when it renders.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(ctx)
                .load(item.getHeadImgUrl())
                .apply(options)
                .into(iv_head);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        // The name and message are copied as they are, with no formatting or truncation applied
        // here.
        tv_user_name.setText(item.getUserName());
        TextView tv_msg = helper.getView(R.id.tv_msg);
        tv_msg.setText(item.getMsg());

    }

    /**
     * 设置点击事件的接口
     */
    public interface OnItemClickListener {

    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(IMMsgAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
