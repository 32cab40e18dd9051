/*
 * Touch listener that passes every touch event on its view, together with that view, to a
 * SelectTextHelper.
 */
package app.chat.message.menu;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper;

public final class SelectTextTouchListener implements View.OnTouchListener {
    public final SelectTextHelper helper;

    public SelectTextTouchListener(SelectTextHelper selectTextHelper) {
        helper = selectTextHelper;
    }

    public @Override
    final boolean onTouch(View view, MotionEvent motionEvent) {
        helper.b(view, motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling and click
        // dispatch still run after the helper sees it.
        return false;
    }
}
