/*
 * Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a plain bar with a back view
 * on the left, the title in the middle and an optional text on the right.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {
    private static ITitleBarStyle sDefaultStyle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sDefaultStyle != null) {
            setBackground(sDefaultStyle.getTitleBarBackground(context));
        }
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }
}
