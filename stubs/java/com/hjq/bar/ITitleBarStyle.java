/* Stand-in for TitleBar (com.hjq.bar), which no registry here serves: the look every title bar starts with. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {
    Drawable getTitleBarBackground(Context context);

    int getTitleColor(Context context);
}
