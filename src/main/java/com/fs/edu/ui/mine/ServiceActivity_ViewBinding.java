/*
 * ButterKnife binding for ServiceActivity. It finds tv_weixin and iv_qr by id, stores them in the
 * activity, and routes clicks on tv_weixin to openWeixin. unbind clears both fields and detaches
 * that click listener.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * The view is kept here so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View tvWeixinView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'openWeixin'");
    target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    tvWeixinView = view;
    // DebouncingOnClickListener guards against rapid repeat clicks on tv_weixin before they reach
    // openWeixin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openWeixin();
      }
    });
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weixin = null;
    target.iv_qr = null;

    // Detaching the listener drops its reference to the target activity.
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
  }
}
