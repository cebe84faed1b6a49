/*
 * Image view that, given a photo path, parses the file's infrared data through Irimage_data and
 * opens a native handle on the same path. CloseView releases that handle, so LoadImage must run
 * before it. Touches go to the normal image-view handling.
 */
package com.norribex.ir.file.image.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ir.file.image.irdata.Base_Irimage_data;
import com.ir.file.image.irdata.Irimage_data;
import com.ir.file.image.irdata.NativeIR;

public class IrImageEdit extends AppCompatImageView {


    private NativeIR irnative;
    private int fileHandle;
    private Irimage_data irdata;
    private Base_Irimage_data.Ir_data_obj obj;

    public IrImageEdit(Context context) {
        super(context);
    }

    public IrImageEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IrImageEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call creates fresh parser and native objects and overwrites fileHandle, so CloseView
     * closes only the handle from the latest call.
     */
    public void LoadImage(String photoPath) {
        irdata = new Irimage_data();
        obj = irdata.loadImage(photoPath);
        irnative = new NativeIR();
        fileHandle=irnative.FPGA_open(photoPath);


    }

    /**
     * Requires a prior LoadImage, which creates irnative and sets fileHandle.
     */
    public void CloseView() {
        irnative.FPGA_close(fileHandle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                break;
        }
        return super.onTouchEvent(event);
    }
}
