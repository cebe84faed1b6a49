package com.tjy.Tools;

import android.util.Log;

/**
 * Stand-in for the com.tjy.Tools logging utility, which no registry serves: e writes the text to
 * android.util.Log at error level.
 */
public class log {
    public static void e(String text) {
        Log.e("log", text);
    }
}
