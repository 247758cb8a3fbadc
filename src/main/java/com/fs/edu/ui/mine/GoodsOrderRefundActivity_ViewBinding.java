/*
 * Binds a GoodsOrderRefundActivity to its layout. It fills seven view fields, including the
 * rv_goods list, and routes taps on rl_submit and iv_back to submit() and back() through debounced
 * listeners. The two view fields kept here exist only so that unbind() can detach those listeners.
 * unbind() may run once: it nulls the same seven activity fields, clears both listeners and
 * forgets the target, and a second call throws.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class GoodsOrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private GoodsOrderRefundActivity target;

  private View view7f090289;

  private View view7f090150;

  public GoodsOrderRefundActivity_ViewBinding(GoodsOrderRefundActivity target) {
    // Delegates with the window's decor view as the search root, so setContentView must have run
    // before this.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderRefundActivity_ViewBinding(final GoodsOrderRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws at once, with the quoted field name in the
    // message.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_text_len = Utils.findRequiredViewAsType(source, R.id.tv_text_len, "field 'tv_text_len'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'submit'");
    view7f090289 = view;
    // The debounced listener turns rapid repeated taps on submit into a single submit() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderRefundActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_pay_money = null;
    target.rv_goods = null;
    target.et_reason = null;
    target.tv_text_len = null;

    // The listeners capture target, so they are cleared to release the activity.
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
