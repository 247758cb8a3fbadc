/*
 * Root Singleton component built from AppModule, exposing no provision methods to dependent
 * components.
 */
package com.fs.edu.di.component;

import com.fs.edu.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
}
