/*
 * Binds fourteen views of MyGoodsOrderDetailsActivity into its fields and wires six clickable
 * views to handler methods on the activity. Four text views are both fields and click targets, so
 * each of them is looked up twice from the same root. Every clickable view gets its own holder
 * field because unbind must clear each listener it set. Construction throws on the first missing
 * or mistyped view, leaving earlier assignments in place.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of MyGoodsOrderDetailsActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyGoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  private MyGoodsOrderDetailsActivity target;

  /**
   * Listener holders; iv_back and tv_doService get no field on the activity, so these are the only
   * references kept to them.
   */
  private View viewiv_back;

  private View viewtv_pay;

  private View viewtv_doService;

  private View viewtv_refund;

  private View viewtv_finish;

  private View viewtv_delivery;

  public MyGoodsOrderDetailsActivity_ViewBinding(MyGoodsOrderDetailsActivity target) {
    // Binds against the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsOrderDetailsActivity_ViewBinding(final MyGoodsOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Text views assigned here are found again below for their click handlers; both lookups on the
    // same root and id return the same view.
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // rv_goods must be a RecyclerView in the layout, otherwise this lookup throws.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Attaching this listener leaves target.tv_pay, set above, unchanged; it is the same view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    viewtv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // tv_doService is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_doService, "method 'doService'");
    viewtv_doService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'refund'");
    viewtv_refund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    // Clicking tv_finish calls finishOrder(), whose name differs from the view id.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'finishOrder'");
    viewtv_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery, "method 'showDelivery'");
    viewtv_delivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDelivery();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodsOrderDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound; each is a plain assignment, so the
    // order has no effect.
    target.tv_finish = null;
    target.tv_delivery = null;
    target.tv_refund = null;
    target.tv_pay = null;
    target.tv_order_no = null;
    target.tv_pay_type = null;
    target.tv_time = null;
    target.tv_status = null;
    target.rl_top = null;
    target.tv_pay_money = null;
    target.tv_user_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.rv_goods = null;

    // All six listeners are removed, because each anonymous listener captures target and would
    // keep the activity reachable from its view.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_pay.setOnClickListener(null);
    viewtv_pay = null;
    viewtv_doService.setOnClickListener(null);
    viewtv_doService = null;
    viewtv_refund.setOnClickListener(null);
    viewtv_refund = null;
    viewtv_finish.setOnClickListener(null);
    viewtv_finish = null;
    viewtv_delivery.setOnClickListener(null);
    viewtv_delivery = null;
  }
}
