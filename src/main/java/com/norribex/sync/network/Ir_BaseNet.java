/*
 * Sits between BaseNetwork and the app. The constructor registers this object as BaseNetwork's
 * callback, and the app's callback is kept apart, so every reply passes through NetRecData here
 * first. The object holds the server address and user identity that request builders such as
 * fileSycn put into each request, and it maps server folders to local folders under the default
 * image path. When a check_file_md5 reply shows a different hash, NetRecData calls possUpdateFile,
 * which is empty here and can be overridden.
 */
package com.norribex.sync.network;

import com.norribex.ir.file.image.tools.IRPrefsClass;
import com.norribex.ir.file.image.tools.IrFileInfo;
import com.tjy.Tools.log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URI;

/**
 * Base of Ir_NetWork: it holds the server and the user, and sees each reply before the callback
 * given to setOnNetWorkCallback does.
 */
public class Ir_BaseNet extends BaseNetwork implements NetWorkCallback {
    protected String baseUrl;
    protected String userID;
    protected String deviceID;
    private NetWorkCallback callback;

    public Ir_BaseNet() {
        // Must be super: the override below would store this in callback, so BaseNetwork would
        // hold no callback and this class would never see replies.
        super.setOnNetWorkCallback(this);
    }

    /**
     * baseUrl is the server's address from the app's settings, ending in "/".
     */
    public void InitUser(String baseUrl, String userID, String deviceID) {
        this.baseUrl = baseUrl;
        this.userID = userID;
        this.deviceID = deviceID;
    }

    @Override
    public void setOnNetWorkCallback(NetWorkCallback cb) {
        // Replaces rather than adds, so only the last callback set gets replies; null stops
        // forwarding.
        callback = cb;
    }

    /**
     * A check_file_md5 reply whose MD5 differs from the local one hands the request to
     * possUpdateFile, telling whether the local file exists; then the reply goes on to the callback.
     */
    @Override
    public void NetRecData(boolean isSuccess, URI uri, RequestParams params, String data) {
        // Matches the end of the path, so any base URL prefix works; failed replies skip the
        // check.
        if (isSuccess && uri.getPath().endsWith("data/check_file_md5")) {
            try {
                String md5 = new JSONObject(data).getString("image_md5");
                // params is the request that produced this reply, so this compares the server's
                // hash with the image_md5 the request carried; equal hashes need no action.
                if (!md5.equals(params.get("image_md5"))) {
                    // Rebuilds the local file from the server folder and the name: client_filepath
                    // "/2026/" and filename "a.ir" give the default path + "2026/a.ir".
                    File file = new File(parmToPaht(params.get("client_filepath")) + params.get("filename"));
                    possUpdateFile(file.exists(), params);
                }
            } catch (JSONException e) {
                log.e("MD5校验返回错误：" + e.getMessage());
            }
        }
        // Runs after the MD5 handling, so the app sees the reply after any follow-up request has
        // started.
        if (callback != null)
            callback.NetRecData(isSuccess, uri, params, data);
    }

    /**
     * Server folder to local folder: "/x/" becomes the default path followed by "x/".
     */
    protected String parmToPaht(String path) {
        // Removes at most one leading slash; a path without one is appended as it is, and a null
        // path throws.
        return IRPrefsClass.getInstance().getDefaulPath() + path.replaceFirst("^/", "");
    }

    /**
     * Fetches the server's copy of ifi from the local folder path; BaseNetwork writes the reply to
     * ifi's file path.
     */
    protected void fileSycn(String path, IrFileInfo ifi) {
        RequestParams params = new RequestParams();
        params.put("user_id", userID);
        params.put("device_id", deviceID);
        // The inverse of parmToPaht: default path + "2026/" becomes "/2026/". replace acts on
        // every occurrence, not only on a prefix.
        params.put("client_filepath", path.replace(IRPrefsClass.getInstance().getDefaulPath(), "/"));
        params.put("filename", ifi.getFileName());
        params.put("FileSavePath", ifi.getFilePath());
        PostData(baseUrl + "data/download", params);
    }

    /**
     * NetRecData calls this with whether the local file exists, so a subclass can choose between
     * upload and download.
     */
    protected void possUpdateFile(boolean isExist, RequestParams PostParam) {
    }
}
