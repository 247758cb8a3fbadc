/*
 * Connects a GoodsPayActivity to its layout with ButterKnife. The constructor finds each required
 * view under the given root and stores it in the activity's fields. It also attaches debounced
 * click listeners that call the activity's handlers. Views that carry a listener are kept in this
 * object's own fields so that unbind can detach the listeners later. Construct it once the layout
 * is set, and call unbind exactly once, because a second call throws IllegalStateException.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class GoodsPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a repeat
   * call.
   */
  private GoodsPayActivity target;

  /**
   * These eight fields keep every view that has a listener. That includes the back and pay views,
   * which the activity has no field for, so unbind can still reach them after the activity's
   * fields are cleared.
   */
  private View view7f0901e4;

  private View view7f09018c;

  private View view7f0900a0;

  private View view7f0900a1;

  private View view7f09018a;

  private View view7f0901b4;

  private View view7f090150;

  private View view7f0903ca;

  @UiThread
  public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayActivity_ViewBinding(final GoodsPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the member in that error message.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    View view;
    // A view that is both stored and clicked is fetched once, then cast into the activity field
    // and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'weixinSelect'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    view7f0901e4 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // dispatched, so a rapid double tap calls weixinSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'alipaySelect'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipaySelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_alipay, "field 'chb_alipay' and method 'alipayChecked'");
    target.chb_alipay = Utils.castView(view, R.id.chb_alipay, "field 'chb_alipay'", CheckBox.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_weixin, "field 'chb_weixin' and method 'weixinChecked'");
    target.chb_weixin = Utils.castView(view, R.id.chb_weixin, "field 'chb_weixin'", CheckBox.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinChecked();
      }
    });
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // ll_add_address and ll_my_address both call openAddress, so either row triggers the same
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'll_add_address' and method 'openAddress'");
    target.ll_add_address = Utils.castView(view, R.id.ll_add_address, "field 'll_add_address'", LinearLayout.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'll_my_address' and method 'openAddress'");
    target.ll_my_address = Utils.castView(view, R.id.ll_my_address, "field 'll_my_address'", LinearLayout.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddress();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    // iv_back and tv_pay are looked up only for their listeners; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayActivity target = this.target;
    // Throws on a second unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it no longer holds these views after unbind.
    target.rl_top = null;
    target.rv_goods = null;
    target.ll_weixin = null;
    target.ll_alipay = null;
    target.chb_alipay = null;
    target.chb_weixin = null;
    target.tv_pay_money = null;
    target.tv_total_money = null;
    target.ll_add_address = null;
    target.ll_my_address = null;
    target.tv_address = null;
    target.tv_mobile = null;
    target.tv_address_name = null;

    // Detaches each listener before dropping the reference, so the views can no longer call into
    // the activity.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
