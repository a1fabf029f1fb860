package cn.quabevo.lmb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.quabevo.lmb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app32_64bity";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "1.5.2";
}
