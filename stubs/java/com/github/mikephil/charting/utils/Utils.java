/* Stand-in for MPAndroidChart (com.github.mikephil.charting): the platform version the chart checks. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
