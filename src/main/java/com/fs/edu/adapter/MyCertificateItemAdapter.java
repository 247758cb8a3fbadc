/*
 * Binds the user's certificate list: each row shows the certificate number, a type label and three
 * actions, view certificate, edit and view express, whose visibility follows the entity's fields.
 * Each action calls its own method on the single listener from setOnItemClickListener, passing the
 * row's entity, and is ignored while no listener is set.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CertEntity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.Utils;

import java.util.List;

//我的证书
public class MyCertificateItemAdapter extends BaseQuickAdapter<CertEntity, BaseViewHolder> {
    Context ctx;
    private MyCertificateItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCertClick(CertEntity entity);
        void onEditClick(CertEntity entity);
        void onExpressClick(CertEntity entity);
    }

    public MyCertificateItemAdapter(int layoutResId, List<CertEntity> data, Context c) {
        super(layoutResId, data);
        ctx=c;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CertEntity item) {
        TextView tv_cert_no = helper.getView(R.id.tv_cert_no);
        tv_cert_no.setText("证书编号"+item.getCertificateNo());

        TextView tv_cert_type = helper.getView(R.id.tv_cert_type);
        // The label comes from CommonUtil.getLable with the key edu_cert_type and the certificate
        // type turned into text with toString, so type 2 is looked up as "2".
        tv_cert_type.setText(CommonUtil.getLable(ctx,"edu_cert_type",item.getCertificateType().toString()));

        TextView tv_cert = helper.getView(R.id.tv_cert);
        // The view link appears only when the certificate has images; each check sets visibility
        // in both branches because rows are reused and must not keep another certificate's state.
        if(Utils.isEmpty(item.getImgs())){
            tv_cert.setVisibility(View.GONE);
        }else{
            tv_cert.setVisibility(View.VISIBLE);
        }

        //查看证书
        tv_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCertClick(item);
                }
            }
        });

        //编辑按钮
        TextView tv_edit = helper.getView(R.id.tv_edit);
        // Edit shows only while no receiver is filled in; once getReceiver is non-empty the button
        // is hidden.
        if(!Utils.isEmpty(item.getReceiver())){
            tv_edit.setVisibility(View.GONE);
        }else{
            tv_edit.setVisibility(View.VISIBLE);
        }
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(item);
                }
            }
        });

        //查看快递
        TextView tv_express = helper.getView(R.id.tv_express);
        // The express link shows only when an express number exists.
        if(Utils.isEmpty(item.getExpressNo())){
            tv_express.setVisibility(View.GONE);
        }else{
            tv_express.setVisibility(View.VISIBLE);
        }
        tv_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onExpressClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(MyCertificateItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
