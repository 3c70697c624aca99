package com.velrivel.android.consumer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.marketplace.themarketplace.googleplay";
    public static final String BUILD_TYPE = "google";
    public static final String FLAVOR = "the_marketplace";
    public static final int VERSION_CODE = 114;
    public static final String VERSION_NAME = "20210422";
    // Fields from build type: google
    public static final String APP_BUILD = "2021";
    // Fields from product flavor: the_marketplace
    public static final String VELRIVEL_ENV = "the_marketplace";
}
