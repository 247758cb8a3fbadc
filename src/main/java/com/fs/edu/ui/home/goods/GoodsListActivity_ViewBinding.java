/*
 * Connects GoodsListActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and attaches click listeners that call the activity's sort, cart
 * and search handlers. unbind reverses this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The clickable views are kept so that unbind can detach the listeners added here.
   */
  private View llType1View;
  private View llType2View;
  private View llType3View;
  private View llType4View;
  private View ivCartsView;
  private View ivSearchView;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.rv_subCate = Utils.findRequiredViewAsType(source, R.id.rv_subCate, "field 'rv_subCate'", RecyclerView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.iv_type3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'iv_type3'", ImageView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
    target.iv_type4 = Utils.findRequiredViewAsType(source, R.id.iv_type4, "field 'iv_type4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'searchType1'");
    llType1View = view;
    // The debouncing listener ignores further taps until the main thread has handled the first. A
    // fast double tap therefore runs searchType1 once, and on the price button it does not flip
    // the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'searchType2'");
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "method 'searchType3'");
    llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchType3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type4, "method 'searchType4'");
    llType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchType4();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carts, "method 'openCart'");
    ivCartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'openSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSearch();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // target is nulled before the fields are, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.tv_cart_count = null;
    target.rv_subCate = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.iv_type3 = null;
    target.tv_type4 = null;
    target.iv_type4 = null;

    // Removing the listeners stops later taps from calling into an activity whose view fields are
    // now null.
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    llType3View.setOnClickListener(null);
    llType3View = null;
    llType4View.setOnClickListener(null);
    llType4View = null;
    ivCartsView.setOnClickListener(null);
    ivCartsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
