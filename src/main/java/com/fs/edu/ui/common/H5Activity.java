package com.fs.edu.ui.common;

import com.fs.edu.di.component.ActivityComponent;

/**
 * Shows a web page (agreement, privacy policy, banner link) from the "url" and "title" extras: CourseH5Activity's
 * page, injected through its own component method.
 */
public class H5Activity extends CourseH5Activity {

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
