package com.norribex.ir.file.imagepro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.rgk.ir.file.imagepro";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "RGKApk";
    public static final int VERSION_CODE = 51;
    public static final String VERSION_NAME = "2.2.2";
}
