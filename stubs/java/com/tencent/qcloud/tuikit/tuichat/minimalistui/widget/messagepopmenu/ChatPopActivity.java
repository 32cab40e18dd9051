// Stand-in for TUIKit chat's ChatPopActivity (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu;

/** The pop-up menu of a message. */
public class ChatPopActivity {

    /** One entry of the menu. */
    public static class ChatPopMenuAction {

        /** Runs when the entry is tapped. */
        public interface OnClickListener {
            void onClick();
        }
    }
}
