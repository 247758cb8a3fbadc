/*
 * Connects SettingActivity to its inflated layout. The constructor looks up the version label,
 * user-number label and remind switch into the activity's fields. It then gives the address,
 * agreement, privacy, account and logout views click listeners that call the matching activity
 * methods. Those five views are kept in fields so unbind can detach their listeners, after which
 * unbind nulls the bound fields.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296651;

  private View view2131296737;

  private View view2131296705;

  private View view2131296648;

  private View view2131296395;

  /**
   * With no explicit root, the window's decor view is searched, so the content view must already
   * be set when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout change breaks as soon as binding is created.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_user_no = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tv_user_no'", TextView.class);
    target.swc_remind = Utils.findRequiredViewAsType(source, R.id.swc_remind, "field 'swc_remind'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'openAddress'");
    view2131296651 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap calls openAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userAgreement, "method 'openUserAgreement'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacyPolicy, "method 'openPrivacyPolicy'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'openAccount'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'goLogout'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so double unbinding never passes
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_user_no = null;
    target.swc_remind = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
