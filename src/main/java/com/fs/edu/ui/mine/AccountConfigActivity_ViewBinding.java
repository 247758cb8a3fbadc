/*
 * Connects the account security layout's two rows to AccountConfigActivity. The constructor looks
 * up each row in the source view, keeps it in a field and attaches a click listener that calls
 * openMobile or openPassword. unbind later detaches both listeners and drops every reference.
 */
package com.fs.edu.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class AccountConfigActivity_ViewBinding implements Unbinder {
    private AccountConfigActivity target;

    private View view2131296687;

    private View view2131296706;

    @UiThread
    public AccountConfigActivity_ViewBinding(AccountConfigActivity target) {
        // With no separate source, the whole window's decor view is searched, so the rows must be
        // inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountConfigActivity_ViewBinding(final AccountConfigActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the string names the bound method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'openMobile'");
        view2131296687 = view;
        // The debouncing listener drops a repeat click that arrives right after the first, so the
        // target screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'openPassword'");
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
    }
}
