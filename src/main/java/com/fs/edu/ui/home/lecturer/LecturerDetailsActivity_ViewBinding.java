/*
 * Connects a LecturerDetailsActivity to its layout views and click handlers, and undoes that
 * connection in unbind. The constructor looks up eight views by id under a source view and assigns
 * them to the activity's fields. It then attaches click listeners to the back and service views,
 * which call goback and openService. Those two views are kept so that unbind can detach their
 * listeners.
 */
package com.fs.edu.ui.home.lecturer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LecturerDetailsActivity_ViewBinding implements Unbinder {
  private LecturerDetailsActivity target;

  private View backView;

  private View serviceView;

  public LecturerDetailsActivity_ViewBinding(LecturerDetailsActivity target) {
    // Without an explicit source, the window's decor view is the search root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LecturerDetailsActivity_ViewBinding(final LecturerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_all_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", AutoHeightViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.iv_lecturer_img = Utils.findRequiredViewAsType(source, R.id.iv_lecturer_img, "field 'iv_lecturer_img'", CircleImageView.class);
    target.tv_lecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tv_lecturer'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goback'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // goback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'openService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openService();
      }
    });
  }

  @Override
  public void unbind() {
    LecturerDetailsActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.nestedScrollView = null;
    target.pager = null;
    target.xTabLayout = null;
    target.iv_lecturer_img = null;
    target.tv_lecturer = null;
    target.tv_age = null;
    target.rv_tag = null;

    // Listeners are removed so the retained views no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
