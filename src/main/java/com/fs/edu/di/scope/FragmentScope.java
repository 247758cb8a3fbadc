/*
 * Scope annotation kept at runtime, declared the same way as ActivityScope.
 */
package com.fs.edu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
