/* Stand-in for TUIKit offline push's BrandUtil (Tencent push, not served): the phone's brand. */
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

public final class BrandUtil {
    private BrandUtil() {
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
