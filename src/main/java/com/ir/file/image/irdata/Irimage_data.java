/*
 * Reads a whole IR file into memory and parses it as a header followed by a run of block entries,
 * with the entry count taken from the header.
 */
package com.ir.file.image.irdata;

import com.norribex.ir.struct.Type_Data_t;

import java.io.File;
import java.nio.file.Files;

public class Irimage_data extends Base_Irimage_data {

    /**
     * The File_Para_t header at offset 0 and the TypeNum Type_Data_t entries after it; null when
     * the file can't be read.
     */
    public Ir_data_obj loadImage(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            Ir_data_obj obj = new Ir_data_obj();
            obj.filePara.UnStruct(bytes);
            // Entries start right after the header, and each step moves off on by the entry's
            // size: with a 160-byte header and 16-byte entries, the second entry starts at 176.
            int off = obj.filePara.size();
            for (int i = 0; i < obj.filePara.TypeNum.get(); i++) {
                Type_Data_t type = new Type_Data_t();
                type.UnStruct(bytes, off);
                off += type.size();
                obj.typeData.add(type);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
