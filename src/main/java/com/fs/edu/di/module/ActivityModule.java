/*
 * Dagger module that keeps the activity passed to its constructor and supplies that same instance,
 * under ActivityScope, wherever a BaseMvpActivity is injected.
 */
package com.fs.edu.di.module;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    BaseMvpActivity activity;

    public ActivityModule(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public BaseMvpActivity provideActivity() {
        return activity;
    }
}
