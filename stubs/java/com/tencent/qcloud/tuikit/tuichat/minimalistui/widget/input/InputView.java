// Stand-in for TUIKit chat's InputView (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input;

/** The chat input bar; only its message handler type is named by the app. */
public class InputView {

    /** Sends what was typed or picked in the input bar. */
    public interface MessageHandler {
    }
}
