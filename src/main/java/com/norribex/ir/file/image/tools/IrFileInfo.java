/*
 * Describes one entry of the image list by name, full path and containing folder, and works out
 * from the path whether it is a folder and what the MD5 of its content is.
 */
package com.norribex.ir.file.image.tools;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * A file or folder of the image list.
 */
public class IrFileInfo {
    private String fileName;
    private String filePath;
    private String parentPath;
    private boolean sysnc;
    private String mark;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The folder that holds the file, ending in "/".
     */
    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public void setSysnc(boolean sysnc) {
        this.sysnc = sysnc;
    }

    public boolean isDirectory() {
        // Asks the file system on every call, so the answer follows the path's current state; a
        // path that does not exist gives false.
        return new File(filePath).isDirectory();
    }

    /**
     * Lower-case hex MD5 of the file's bytes, "" when there is no file.
     */
    public String getMd5Str() {
        try {
            // Reads the whole file into memory before hashing.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(new File(filePath).toPath()));
            // Signum 1 makes BigInteger treat the digest as positive, and %032x pads with leading
            // zeros, so the result is always 32 characters; a digest starting 0x0a gives a string
            // starting "0a".
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            // Also reached for a folder path or a null path, not only a missing file.
            return "";
        }
    }

    /**
     * The file's text note, null when it has none.
     */
    public String getMark() {
        return mark;
    }
}
