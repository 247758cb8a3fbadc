/*
 * Binds the user's shipping-address list: each row shows receiver, phone, a default badge and the
 * full address, and has two tap targets, ll_content for onClick and the edit icon for onEditClick.
 * Both handlers go to the one listener set by setOnItemClickListener and do nothing while it is
 * null.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.MyAddressEntity;

import java.util.List;

//我的收货地址
public class MyAddressItemAdapter extends BaseQuickAdapter<MyAddressEntity, BaseViewHolder> {
    Context ctx;
    private MyAddressItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MyAddressEntity entity);
        void onEditClick(MyAddressEntity entity);
    }

    public MyAddressItemAdapter(int layoutResId, List<MyAddressEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAddressEntity item) {
        //收件人
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getReceiver());

        //联系电话
        TextView tv_tel = helper.getView(R.id.tv_tel);
        tv_tel.setText( item.getMobile());

        //是否默认
        TextView tv_isdefault = helper.getView(R.id.tv_isdefault);

        // Only the value 1 marks the default address and any other value hides the badge; both
        // branches set visibility because a reused row may still carry the previous row's state.
        if(item.getIsDefault()==1){
            tv_isdefault.setVisibility(View.VISIBLE);
        }else{
            tv_isdefault.setVisibility(View.GONE);
        }

        TextView tv_address = helper.getView(R.id.tv_address);
        // The four parts are joined with no separator, so province A, city B, area C and street D
        // show as ABCD.
        tv_address.setText(item.getProvince()+item.getCity()+item.getArea()+item.getAddress());


        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

        ImageView iv_edit = helper.getView(R.id.iv_edit);
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(MyAddressItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
