/*
 * Connects MyAddressEditActivity to its layout. The constructor finds the name, mobile, address,
 * address-picker and default-switch views by id and stores them in the activity's fields. It also
 * attaches click handlers that call selectAddress and submit. unbind undoes all of this and may
 * run only once per binding object.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind. After that it is null, which is how a second unbind
   * is detected.
   */
  private MyAddressEditActivity target;

  /**
   * Kept only so unbind can detach the click listener. The same view is also stored in
   * target.tv_select_address.
   */
  private View tvSelectAddressView;

  private View llSubmitView;

  @UiThread
  public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception that quotes its description when the id is
    // missing or the view has the wrong class. A layout mismatch therefore fails at bind time.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'selectAddress'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    tvSelectAddressView = view;
    // The debouncing listener ignores a tap that comes in quickly after the previous one, so a
    // double tap calls selectAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.sw_isdefault = Utils.findRequiredViewAsType(source, R.id.sw_isdefault, "field 'sw_isdefault'", Switch.class);
    // The submit view is not an activity field; it is looked up only to receive the click handler.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'submit'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_mobile = null;
    target.et_address = null;
    target.tv_select_address = null;
    target.sw_isdefault = null;

    // The anonymous handlers hold the activity, so they are removed from the views before the view
    // references are dropped.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
