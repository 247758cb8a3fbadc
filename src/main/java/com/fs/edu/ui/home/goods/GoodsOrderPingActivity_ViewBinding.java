/*
 * ButterKnife view binding for the review screen. The constructor finds each required view under
 * the given root, which defaults to the window's decor view, stores it in the activity's fields,
 * and routes clicks on the submit container to submit through a debouncing listener. unbind clears
 * those fields and the listener; a second call throws.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

// 商品发布评价
public class GoodsOrderPingActivity_ViewBinding implements Unbinder {
  private GoodsOrderPingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit container.
   */
  private View view7f090289;

  public GoodsOrderPingActivity_ViewBinding(GoodsOrderPingActivity target) {
    // Convenience constructor that binds against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderPingActivity_ViewBinding(final GoodsOrderPingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, so the layout must contain every bound id.
    target.rv_star = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rv_star'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'submit'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    view7f090289 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits repeated
    // submit calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ckb_is_anonymous = Utils.findRequiredViewAsType(source, R.id.ckb_is_anonymous, "field 'ckb_is_anonymous'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsOrderPingActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind hits the IllegalStateException
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_star = null;
    target.et_content = null;
    target.rl_submit = null;
    target.tv_count = null;
    target.iv_goods_img = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.ckb_is_anonymous = null;

    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
