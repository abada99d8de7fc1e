package com.elvazo.photofun;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elvazo.photofun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.1";
  // Fields from build type: release
  public static final String admob_app_id = "ca-app-pub-0000000000000000~0000000000";
  public static final String fileProvider = "com.elvazo.photofun.fileProvider";
}
