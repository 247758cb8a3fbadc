/*
 * Shows a list of lecturer tags by writing each entity's name into the row's tv_tag text view; the
 * data list and row layout come from the constructor and are held by BaseQuickAdapter.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.TagEntity;

import java.util.List;

//讲师标签
public class LecturerTagItemAdapter  extends BaseQuickAdapter<TagEntity, BaseViewHolder> {
    Context ctx;

    public LecturerTagItemAdapter(int layoutResId, List<TagEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TagEntity item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setText(item.getName());
    }
}
