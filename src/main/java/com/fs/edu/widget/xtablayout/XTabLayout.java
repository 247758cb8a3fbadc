package com.fs.edu.widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The screens' tab strip. It is the material TabLayout, so XTabLayout.Tab and
 * XTabLayout.OnTabSelectedListener are TabLayout's own types.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
