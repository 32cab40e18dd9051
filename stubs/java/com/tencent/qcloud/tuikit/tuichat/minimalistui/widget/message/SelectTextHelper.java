// Stand-in for TUIKit chat's SelectTextHelper (Tencent TUIKit, not served by any registry here); b is the touch hook under the name the app calls.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message;

import android.view.MotionEvent;
import android.view.View;

/** Text selection in a message; keeps where the text was last touched. */
public class SelectTextHelper {
    private float touchX;
    private float touchY;

    public void b(View view, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
    }
}
