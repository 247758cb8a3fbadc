/*
 * Binds GoodsPayOrderActivity to its layout with ButterKnife, in the same way as the
 * GoodsPayActivity binding but with only the payment choice views, the two amount labels and the
 * pay button. Each required view is found under the root, cast into its activity field and given a
 * debounced click listener that calls the matching handler. unbind must run once, and it undoes
 * all of this.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class GoodsPayOrderActivity_ViewBinding implements Unbinder {
  private GoodsPayOrderActivity target;

  private View view7f0901e4;

  private View view7f09018c;

  private View view7f0900a0;

  private View view7f0900a1;

  /**
   * tv_pay has no activity field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View view7f0903ca;

  @UiThread
  public GoodsPayOrderActivity_ViewBinding(GoodsPayOrderActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayOrderActivity_ViewBinding(final GoodsPayOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'weixinSelect'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    view7f0901e4 = view;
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
    // A CheckBox flips its own checked state before its click listener runs, so alipayChecked and
    // weixinChecked already see the new state.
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
    GoodsPayOrderActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_weixin = null;
    target.ll_alipay = null;
    target.chb_alipay = null;
    target.chb_weixin = null;
    target.tv_pay_money = null;
    target.tv_total_money = null;

    // Listeners are removed through this object's fields, since the activity's fields were cleared
    // above.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
