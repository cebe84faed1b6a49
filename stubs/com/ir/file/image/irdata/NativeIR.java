package com.ir.file.image.irdata;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bridge to the camera's native IR decoder library, which can't be had: it only
 * opens the file behind a handle and releases it; it decodes nothing.
 */
public class NativeIR {
    private static final Map<Integer, RandomAccessFile> files = new HashMap<>();
    private static int nextHandle;

    /**
     * A handle for the opened file, -1 when it can't be opened.
     */
    public int FPGA_open(String path) {
        try {
            files.put(nextHandle, new RandomAccessFile(path, "r"));
            return nextHandle++;
        } catch (IOException e) {
            return -1;
        }
    }

    public void FPGA_close(int handle) {
        try {
            RandomAccessFile file = files.remove(handle);
            if (file != null)
                file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
