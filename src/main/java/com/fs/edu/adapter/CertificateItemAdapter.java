/*
 * Renders certificate entries: the certificate number after a fixed label, and a type label looked
 * up through CommonUtil.getLable under the "edu_cert_type" key. A view-certificate TextView
 * appears only when the entry's image string is non-empty, and taps on it go to the listener's
 * onCertClick.
 */
package com.fs.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.edu.R;
import com.fs.edu.bean.CertEntity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.Utils;

import java.util.List;

public class CertificateItemAdapter extends BaseQuickAdapter<CertEntity, BaseViewHolder> {
    Context ctx;

    private CertificateItemAdapter.OnItemClickListener listener;
    public CertificateItemAdapter(int layoutResId, @Nullable List<CertEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CertEntity item) {
        holder.<TextView>getView(R.id.tv_cert_no).setText("证书编号"+item.getCertificateNo());
        // The type is turned into a string to use as the lookup value, so a null certificate type
        // throws NullPointerException while the row is being bound.
        holder.<TextView>getView(R.id.tv_cert_type).setText(CommonUtil.getLable(ctx,"edu_cert_type",item.getCertificateType().toString()));
        TextView tvCert=holder.getView(R.id.tv_cert);
        // Both branches set the visibility because recycled rows keep whatever the last item left.
        if (Utils.isEmpty(item.getImgs())){
            tvCert.setVisibility(View.GONE);
        }else {
            tvCert.setVisibility(View.VISIBLE);
        }

        // The handler is attached even when the view is hidden; a GONE view gets no taps, so only
        // rows with images can report a click.
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCertClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(CertificateItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onCertClick(CertEntity item);
    }
}
