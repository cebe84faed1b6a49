/*
 * Sends HTTP requests through one shared loopj AsyncHttpClient and routes each reply either into a
 * file or to a single registered NetWorkCallback. Init has to run before requests that rely on
 * cookies, because it installs the persistent cookie store and turns on redirects. Each request
 * gets its own responseHandler holding the RequestParams it was sent with. That way the reply can
 * be saved to a path named in those params, or passed to the callback together with them.
 */
package com.norribex.sync.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.tjy.Tools.log;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;

public class BaseNetwork {
    /**
     * Lazily created shared instance handed out by getInstance; the constructor is public, so
     * separate instances can still be built.
     */
    private static BaseNetwork _ins;
    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    /**
     * One listener for all requests, read when each reply arrives, so replacing it also redirects
     * replies to requests already in flight.
     */
    private NetWorkCallback callback;
    private Context context;
    private PersistentCookieStore myCookieStore;

    public BaseNetwork() {
    }

    public static BaseNetwork getInstance() {
        if (_ins == null)
            _ins = new BaseNetwork();
        return _ins;
    }

    /**
     * Cookies set by replies are kept in app storage through the PersistentCookieStore built from
     * ctx and sent again on later requests.
     */
    public void Init(Context ctx) {
        context = ctx;
        myCookieStore = new PersistentCookieStore(ctx);
        asyncHttpClient.setEnableRedirects(true);
        asyncHttpClient.setCookieStore(myCookieStore);
    }

    public void PostData(String url, RequestParams params) {
        asyncHttpClient.post(url, params, new responseHandler(params));
    }

    /**
     * Sends a GET, not a POST; the empty RequestParams lets the reply handler call has without a
     * null check.
     */
    public void PostData(String url) {
        asyncHttpClient.get(url, new responseHandler(new RequestParams()));
    }

    /**
     * Deletes any existing file at savePath, then writes bytes. Returns false and prints the trace
     * if any step throws, for example when the parent folder does not exist.
     */
    private boolean SaveFile(String savePath, byte[] bytes) {
        try {
            File file = new File(savePath);
            if (file.exists())
                file.delete();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(bytes);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void setOnNetWorkCallback(NetWorkCallback cb) {
        callback = cb;
    }

    /**
     * Carries the params of one request, so its reply can be matched back to them.
     */
    class responseHandler extends AsyncHttpResponseHandler {
        private final RequestParams requestParams;

        responseHandler(RequestParams params) {
            requestParams = params;
        }

        RequestParams getRequestParams() {
            return requestParams;
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {


            super.onProgress(bytesWritten, totalSize);

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            try {
                RequestParams params = getRequestParams();
                // A FileSavePath param turns the request into a download: the body goes to that
                // file, and on a successful save the callback is not called.
                if (params.has("FileSavePath")) {
                    SaveFile(params.get("FileSavePath").toString(), responseBody);
                } else {

                    String strResp = new String(responseBody, "UTF-8");


                    if (callback != null) {
                        callback.NetRecData(true, getRequestURI(), params, strResp);
                    }
                    log.e(strResp);
                }


            } catch (Exception e) {
                // The callback hears of a reply that could not be handled, as of a failed one.
                if (callback != null) {
                    callback.NetRecData(false, getRequestURI(), getRequestParams(), e.getMessage());
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            String message = "";
            try {
                // A null body makes this decode throw, and the exception's message is then sent in
                // place of the body text.
                message = new String(responseBody, "UTF-8");
                log.e(message);


            } catch (Exception e) {
                message = e.getMessage();

            }
            if (callback != null) {

                callback.NetRecData(false, getRequestURI(), getRequestParams(), message);
            }


        }
    }
}
