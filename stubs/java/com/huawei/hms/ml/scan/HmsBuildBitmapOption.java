/*
 * Stand-in for HMS ScanKit's code-bitmap options (com.huawei.hms.ml.scan), which no registry here
 * serves: the colour of the code's modules on a white ground.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int bitmapColor;

    private HmsBuildBitmapOption(int bitmapColor) {
        this.bitmapColor = bitmapColor;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;

        public Creator setBitmapColor(int bitmapColor) {
            this.bitmapColor = bitmapColor;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapColor);
        }
    }
}
