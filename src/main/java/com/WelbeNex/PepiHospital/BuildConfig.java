package com.WelbeNex.PepiHospital;

/**
 * Automatic build configuration.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.WelbeNex.PepiHospital";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 241;
  public static final String VERSION_NAME = "3.9.0";
}
