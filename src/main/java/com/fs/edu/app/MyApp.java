package com.fs.edu.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fs.edu.di.component.AppComponent;
import com.fs.edu.util.ContentUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The Application: holds the WeChat API that sign-in uses, the AppComponent every screen's
 * component depends on, and keeps ContentUtils pointing at the resumed activity.
 */
public class MyApp extends Application {

    public static IWXAPI mWxApi;

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ContentUtils.setContext(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ContentUtils.setContext(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (ContentUtils.getContext() == activity) {
                    ContentUtils.setContext(MyApp.this);
                }
            }
        });
        // AppComponent declares no members, so it has nothing to build.
        appComponent = new AppComponent() {
        };
        // The code names no WeChat app id, so none is registered.
        mWxApi = WXAPIFactory.createWXAPI(this, null);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
