/*
 * Scope annotation kept at runtime; ActivityModule.provideActivity is bound with it.
 */
package com.fs.edu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
