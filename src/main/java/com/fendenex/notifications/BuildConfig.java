package com.fendenex.notifications;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fendenex.notifications";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gms";
}
