package com.fs.edu.util;

import android.content.Context;

/**
 * Holds a context for code that has none at hand: the resumed activity, or the Application when
 * none is (MyApp keeps it up to date).
 */
public class ContentUtils {

    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
