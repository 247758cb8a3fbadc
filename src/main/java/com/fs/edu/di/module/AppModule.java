package com.fs.edu.di.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

/**
 * AppComponent's module: supplies the one Application it was built with.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application getIns() {
        return application;
    }
}
