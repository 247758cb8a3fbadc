package com.fs.edu.ui.learn;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

/**
 * Binds the views and clicks of LearnFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    this.target = target;

    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    LearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head = null;
    target.pager = null;
    target.xTabLayout = null;
  }
}
