package com.elterel.txsupermanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.elterel.xbsuper";
    public static final String BUILD_TYPE = "XBrelease";
    public static final String FLAVOR = "XBSuper";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
    public static final boolean LOG_DEBUG = false;
    public static final boolean HAS_EC = false;
}
