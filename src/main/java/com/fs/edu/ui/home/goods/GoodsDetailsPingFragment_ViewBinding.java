/*
 * Looks up the RecyclerView with id rv and the view with id empty inside a given root view and
 * assigns them to the fragment's fields; unbind clears both fields again.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class GoodsDetailsPingFragment_ViewBinding implements Unbinder {
  private GoodsDetailsPingFragment target;

  public GoodsDetailsPingFragment_ViewBinding(GoodsDetailsPingFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    GoodsDetailsPingFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
