package com.ralronex.vsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralronex.vsdk";
  public static final String BUILD_TYPE = "release";
  public static final String version = "4.5.0";

}
