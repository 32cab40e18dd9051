// Stand-in for TUIKit chat's ChatPresenter (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.presenter;

/** Chat logic; only its notify handler type is named by the app. */
public class ChatPresenter {

    /** Told of group and friend changes while a chat is open. */
    public interface ChatNotifyHandler {
    }
}
