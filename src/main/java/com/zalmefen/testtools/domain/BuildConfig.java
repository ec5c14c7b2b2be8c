package com.zalmefen.testtools.domain;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APP_METRICA_KEY = "YOUR_APP_METRICA_KEY";

  public static final Boolean IS_BUILD_TYPE_HUAWEI = Boolean.FALSE;

  public static final String BUILD_TYPE = "releaseRustore";

  public static final int VERSION_CODE = 1019;

  public static final String VERSION_NAME = "4.0.257";

  public static final String LIBRARY_PACKAGE_NAME = "com.zalmefen.testtools.domain";

  public static final String GALVENOR_ENDPOINT = "YOUR_GALVENOR_ENDPOINT";
}
