package app.common.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "app.common.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gms";
  public static final String API_BASE_URL = "https://backend.example";
}
