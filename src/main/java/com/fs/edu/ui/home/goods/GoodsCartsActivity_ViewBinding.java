/*
 * Binds the cart screen's views to the activity's fields and sends taps on the select-all box and
 * on the edit, buy and delete buttons to its methods. The four clickable views are each looked up
 * once, cast to their field type and kept privately so unbind can detach their listeners. The
 * one-argument constructor searches the whole window, and unbind may run only once, since a second
 * call throws.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class GoodsCartsActivity_ViewBinding implements Unbinder {
  private GoodsCartsActivity target;

  private View checkAllView;

  private View editView;

  private View buyView;

  private View delView;

  public GoodsCartsActivity_ViewBinding(GoodsCartsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCartsActivity_ViewBinding(final GoodsCartsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ckb_check_all, "field 'ckb_check_all' and method 'checkAll'");
    // The same view serves as the field and the click target; the cast fails with an exception if
    // the layout element is not a CheckBox.
    target.ckb_check_all = Utils.castView(view, R.id.ckb_check_all, "field 'ckb_check_all'", CheckBox.class);
    checkAllView = view;
    // A CheckBox toggles before its click listener runs, so checkAll reads the box's new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'edit'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'del'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsCartsActivity target = this.target;
    // A second unbind throws instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.ckb_check_all = null;
    target.tv_edit = null;
    target.tv_buy = null;
    target.tv_del = null;
    target.rv_list = null;

    // Listeners are detached first so the views no longer call into the activity once the fields
    // are null.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    editView.setOnClickListener(null);
    editView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
