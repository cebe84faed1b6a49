/*
 * Holds an IR file once parsed: a header object and a list of block entries, both created empty so
 * that a reader can fill them in place.
 */
package com.ir.file.image.irdata;

import com.norribex.ir.struct.File_Para_t;
import com.norribex.ir.struct.Type_Data_t;

import java.util.ArrayList;

public class Base_Irimage_data {

    /**
     * An IR file as read: its header and the table of data blocks that follows it.
     */
    public static class Ir_data_obj {
        public File_Para_t filePara = new File_Para_t();
        public ArrayList<Type_Data_t> typeData = new ArrayList<>();
    }
}
