package com.fs.edu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fs.edu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 187;
  public static final String VERSION_NAME = "1.8.7";
}
