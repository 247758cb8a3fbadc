/*
 * Connects BindWeixinActivity's fields and click handlers to its layout. The constructor looks up
 * each view by id, casts it to the field's type, fails if it is absent, and installs debouncing
 * click listeners that forward to register, openUserAgreement, openPrivacyPolicy and goLogin.
 * unbind() reverses this by clearing the fields and listeners, so the views no longer reference
 * the activity.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class BindWeixinActivity_ViewBinding implements Unbinder {
  private BindWeixinActivity target;

  private View btnRegisterView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;
  private View tvLoginView;

  public BindWeixinActivity_ViewBinding(BindWeixinActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BindWeixinActivity_ViewBinding(final BindWeixinActivity target, View source) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    View view;
    // btn_register is both a field and a click target, so it is looked up once and also kept in
    // btnRegisterView for unbind. The debouncing listener drops a click that follows another
    // before the first has been handled.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'register'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.ckb_argee = Utils.findRequiredViewAsType(source, R.id.ckb_argee, "field 'ckb_argee'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'openUserAgreement'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'openPrivacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'goLogin'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
  }

  @Override
  public void unbind() {
    BindWeixinActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.btn_register = null;
    target.ckb_argee = null;

    // Removing each listener drops the anonymous classes' captured reference to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
