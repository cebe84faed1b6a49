/*
 * Holds one measuring area's kind, its temperature extremes and a TempObj of display flags and
 * extreme-point positions; callers set every value through setters and nothing here computes them.
 */
package com.norribex.ir.edit.view;

import android.graphics.PointF;

/**
 * A measuring area over the image, with its highest and lowest temperature.
 */
public class IRRectObj {
    /**
     * Fixed at construction.
     */
    private final IRObjType type;
    private float maxTemp;
    private float minTemp;
    /**
     * Created once with the area and handed out by getTempobj, so callers change this same
     * instance instead of replacing it.
     */
    private final TempObj tempobj = new TempObj();

    public IRRectObj(IRObjType type) {
        this.type = type;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public TempObj getTempobj() {
        return tempobj;
    }

    /**
     * What the area shows, and where its hottest and coldest points are.
     */
    public static class TempObj {
        private boolean showMark;
        private boolean showMaxTemp;
        private boolean showMinTemp;
        /**
         * Null until set; the setters keep the PointF they are passed, not a copy.
         */
        private PointF maxTempPoint;
        private PointF minTempPoint;

        public void setShowMark(boolean showMark) {
            this.showMark = showMark;
        }

        public void setShowMaxTemp(boolean showMaxTemp) {
            this.showMaxTemp = showMaxTemp;
        }

        public void setShowMinTemp(boolean showMinTemp) {
            this.showMinTemp = showMinTemp;
        }

        public void setMaxTempPoint(PointF maxTempPoint) {
            this.maxTempPoint = maxTempPoint;
        }

        public void setMinTempPoint(PointF minTempPoint) {
            this.minTempPoint = minTempPoint;
        }
    }
}
