/*
 * Gives one settings object, created on the first getInstance call, and the image folder path
 * built on external storage.
 */
package com.norribex.ir.file.image.tools;

import android.os.Environment;

/**
 * The app's settings.
 */
public class IRPrefsClass {
    private static IRPrefsClass instance;

    public static IRPrefsClass getInstance() {
        if (instance == null)
            instance = new IRPrefsClass();
        return instance;
    }

    /**
     * The app's image folder, ending in "/": the local root that is synced, "/" on the server.
     */
    public String getDefaulPath() {
        // The slash before IRImage joins it to a root that has no trailing slash, so "/sdcard"
        // gives "/sdcard/IRImage/".
        return Environment.getExternalStorageDirectory().getPath() + "/IRImage/";
    }
}
