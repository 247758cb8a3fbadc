/*
 * Looks up RegisterActivity's views by id, assigns its five view fields and attaches click
 * listeners that call sendCode, register, argee, openUserAgreement and openPrivacyPolicy. Each
 * clicked view is also kept in a field here, so that unbind can detach its listener and release
 * the activity.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

/**
 * Wires RegisterActivity's five view fields and six click handlers. A missing or wrongly typed
 * view makes the constructor throw.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These hold the clicked views only so that unbind can remove their listeners; btn_register and
   * the three label views have no field in the activity.
   */
  private View tvCodeView;

  private View btnRegisterView;

  private View tvArgeeView;

  private View tvUserAgreementView;

  private View tvPrivacyPolicyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // tv_code is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'sendCode'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener filters out quick repeated clicks before doClick reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.ckb_argee = Utils.findRequiredViewAsType(source, R.id.ckb_argee, "field 'ckb_argee'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argee, "method 'argee'");
    tvArgeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.argee();
      }
    });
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
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_code = null;
    target.et_pwd = null;
    target.tv_code = null;
    target.ckb_argee = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views no
    // longer keep it alive.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvArgeeView.setOnClickListener(null);
    tvArgeeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
