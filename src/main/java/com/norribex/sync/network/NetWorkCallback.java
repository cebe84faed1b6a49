/*
 * A single method, so callers can pass a lambda, as the tests do.
 */
package com.norribex.sync.network;

import java.net.URI;

/**
 * Receives every reply of BaseNetwork: the request's URI and params, and the body as text (or the
 * error message when it failed).
 */
public interface NetWorkCallback {
    void NetRecData(boolean isSuccess, URI uri, RequestParams params, String data);
}
