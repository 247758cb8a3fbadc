/*
 * Overrides measuring so that the pager's height follows one registered page view, picked by the
 * position last given to resetHeight. The views map and the current index are the only state. A
 * position with no registered view, or a view that measures zero tall, leaves the height spec that
 * the parent gave.
 */
package com.fs.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page shown: each page registers its view with setViewForPosition,
 * and resetHeight(position) re-measures the pager to that page's view.
 */
public class AutoHeightViewPager extends ViewPager {

    private final Map<Integer, View> views = new HashMap<>();

    /**
     * Defaults to 0, so the first page's view sizes the pager before any resetHeight call.
     */
    private int current;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            // An unbounded height lets the page report its full natural height rather than one
            // clipped to the pager's present size.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
