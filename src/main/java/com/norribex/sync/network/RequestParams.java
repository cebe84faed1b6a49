/*
 * Gives read access to the text parameters that the loopj class keeps in its urlParams map.
 */
package com.norribex.sync.network;

/**
 * loopj's RequestParams, with get so that a reply's handler can read back what its request sent.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

    /**
     * The text value put under key, or null when none was put.
     */
    public String get(String key) {
        return urlParams.get(key);
    }
}
