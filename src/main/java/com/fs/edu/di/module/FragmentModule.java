package com.fs.edu.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fs.edu.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity that holds the fragment this module was built with.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
