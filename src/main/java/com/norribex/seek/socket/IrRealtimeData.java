/*
 * Plain data for one frame: its temperature range, palette and mode, three marked points, and
 * lists of points, lines, rectangles and faces. Each element type supports clone, so a consumer
 * can copy a frame without sharing its elements, as copyReal does in WifiToolsTest.
 */
package com.norribex.seek.socket;

import java.util.ArrayList;

/**
 * One real-time frame of measurements that the camera sends over Wi-Fi.
 */
public class IrRealtimeData {
    public float Max;
    public float Min;
    public int ColorIndex;
    public int ImageMode;
    /**
     * Created with the frame, so these three points are never null on a new object.
     */
    public IRPoint CenterTemp = new IRPoint();
    public IRPoint MaxTemp = new IRPoint();
    public IRPoint MinTemp = new IRPoint();
    public ArrayList<IRPoint> IrPoint = new ArrayList<>();
    public ArrayList<IRLine> IrLine = new ArrayList<>();
    public ArrayList<IRRect> IrRect = new ArrayList<>();
    public ArrayList<IRFace> IrFace = new ArrayList<>();

    public static class IRPoint implements Cloneable {
        public int ID;
        public float X;
        public float Y;
        public float Temp;

        /**
         * Object.clone makes a field-by-field copy; IRPoint holds only primitives, so the copy
         * shares nothing with the source.
         */
        @Override
        public IRPoint clone() throws CloneNotSupportedException {
            return (IRPoint) super.clone();
        }
    }

    public static class IRLine implements Cloneable {
        /**
         * No fields, so a clone only gives a distinct instance.
         */
        @Override
        public IRLine clone() throws CloneNotSupportedException {
            return (IRLine) super.clone();
        }
    }

    public static class IRRect implements Cloneable {
        @Override
        public IRRect clone() throws CloneNotSupportedException {
            return (IRRect) super.clone();
        }
    }

    public static class IRFace implements Cloneable {
        @Override
        public IRFace clone() throws CloneNotSupportedException {
            return (IRFace) super.clone();
        }
    }
}
