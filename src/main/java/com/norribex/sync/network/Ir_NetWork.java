/*
 * Builds sync requests against three baseUrl endpoints (folder info, MD5 check, upload), each
 * carrying userID and deviceID. Local paths are made relative by replacing the IRPrefsClass
 * default path with "/". possUpdateFile acts on the outcome of a check by reading back the params
 * that check was sent with. When isExist is true it uploads the file; otherwise it builds a sync
 * entry for fileSycn. Every request goes out through PostData, so replies take the inherited reply
 * path.
 */
package com.norribex.sync.network;

import com.norribex.ir.file.image.tools.IRPrefsClass;
import com.norribex.ir.file.image.tools.IrFileInfo;
import com.tjy.Tools.log;

import java.io.File;
import java.util.List;

public class Ir_NetWork extends Ir_BaseNet {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static Ir_NetWork ins;


    public static Ir_NetWork getInstance() {
        if (ins == null)
            ins = new Ir_NetWork();
        return ins;

    }

    /**
     * Directories are skipped, and each remaining file gets its own check request, so n files send
     * up to n requests.
     */
    public void CheckFileMd5(List<IrFileInfo> IfList) {
        for (IrFileInfo ifi : IfList) {
            if (!ifi.isDirectory())
                CheckFileMd5(ifi);
        }
    }

    /**
     * 获取操作路径
     */
    public void getFileForPath(String path) {
        // Example: with a default path of /sdcard/ir/ and path /sdcard/ir/a/, the folder sent is
        // /a/. A null or empty path asks for the root.
        if (path != null && !path.equals("")) {
            path = path.replace(IRPrefsClass.getInstance().getDefaulPath(), "/");
        } else
            path = "/";


        String URL = baseUrl + "data/get_folder_info";

        RequestParams params = new RequestParams();

        params.put("user_id", userID);
        params.put("device_id", deviceID);
        params.put("folder", path);

        PostData(URL, params);

    }

    public void CheckFileMd5(IrFileInfo ifi) {

        String file_Path = ifi.getFilePath();
        String def_Path = IRPrefsClass.getInstance().getDefaulPath();
        // Files outside the default path send nothing.
        if (file_Path.contains(def_Path)) {
            String M_path = file_Path.replace(def_Path, "/");
            String client_filepath = ifi.getParentPath();
            String md5 = ifi.getMd5Str();
            String Marking = ifi.getMark();
            String URL = baseUrl + "data/check_file_md5";
            RequestParams params = new RequestParams();

            params.put("user_id", userID);
            params.put("device_id", deviceID);
            params.put("filename", ifi.getFileName());
            params.put("image_md5", md5);
            // Only the parent folder is sent in relative form; the bare file name travels
            // separately in filename.
            params.put("client_filepath", client_filepath.replace(def_Path, "/"));
            params.put("text", Marking);
            PostData(URL, params);

        }

    }

    @Override
    protected void possUpdateFile(boolean isExist, RequestParams PostParam) {
        // Rebuilds the local folder from the check request's client_filepath, so the params must
        // be the ones CheckFileMd5 put together.
        String path = parmToPaht(objToStr(PostParam.get("client_filepath")));
        String fName = objToStr(PostParam.get("filename"));
        if (isExist) {
            String md5 = objToStr(PostParam.get("image_md5"));
            String text = objToStr(PostParam.get("text"));
            UploadFile(path + fName, fName, md5, text);
        } else {
            IrFileInfo ifi = new IrFileInfo();
            ifi.setFileName(PostParam.get("filename").toString());
            ifi.setFilePath(path + fName);
            ifi.setParentPath(path);
            ifi.setSysnc(true);
            fileSycn(path, ifi);

        }
        // The inherited handling runs after either branch.
        super.possUpdateFile(isExist, PostParam);
    }

    /**
     * Maps a missing param to an empty string, so concatenation never produces the text "null".
     */
    private String objToStr(Object obj) {
        return obj != null ? obj.toString() : "";

    }

    public void UploadFile(IrFileInfo ifi) {
        UploadFile(ifi.getFilePath(), ifi.getFileName(), ifi.getMd5Str(), ifi.getMark());
    }


    public void UploadFile(String fullPath, String fileName, String md5, String mark) {
        File file = new File(fullPath);

        // A file that does not exist sends nothing and reports nothing.
        if (file.exists()) {
            try {
                String def_Path = IRPrefsClass.getInstance().getDefaulPath();
                String URL = baseUrl + "data/upload";
                RequestParams params = new RequestParams();
                params.put("user_id", userID);
                params.put("device_id", deviceID);
                params.put("image", file);
                // The folder sent comes from the file's own parent plus a trailing slash, not from
                // any path given by the caller.
                String client_filepath = (file.getParent() + "/").replace(def_Path, "/");
                params.put("client_filepath", client_filepath);
                params.put("filename", fileName);
                params.put("image_md5", md5);
                params.put("text", mark);
                PostData(URL, params);
            } catch (Exception ex) {
                // Errors while building the request are only logged.
                log.e("上传文件错误：" + ex.getMessage());
            }
        }
    }

}
