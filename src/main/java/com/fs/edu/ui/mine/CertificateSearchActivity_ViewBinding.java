/*
 * Binds the certificate search layout to CertificateSearchActivity. The constructor assigns the
 * activity's rv, rl_empty and et_search fields from the source view and makes both ll_back and
 * tv_cancel call close. unbind reverses this: it nulls those fields, detaches both listeners and
 * clears the held views.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class CertificateSearchActivity_ViewBinding implements Unbinder {
    private CertificateSearchActivity target;

    private View view2131296656;

    private View view2131297153;

    @UiThread
    public CertificateSearchActivity_ViewBinding(CertificateSearchActivity target) {
        // With no separate source, the window's decor view is searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateSearchActivity_ViewBinding(final CertificateSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup both finds the id and checks the view's type, throwing if either fails, so a
        // field is never set to a missing or wrong-typed view.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'close'");
        view2131296656 = view;
        // Two separate views share close; each gets its own listener and field so unbind can
        // detach both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'close'");
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the activity's bound views
        // can still be nulled afterwards.
        CertificateSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rl_empty = null;
        target.et_search = null;

        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
    }
}
