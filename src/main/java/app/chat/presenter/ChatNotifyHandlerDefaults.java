/*
 * Static no-op fallbacks for ChatPresenter.ChatNotifyHandler notices: group name, group face URL
 * and forced group exit, friend name and friend face URL, and an applied count. Each receives the
 * handler first and ignores every argument.
 */
package app.chat.presenter;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public final class ChatNotifyHandlerDefaults {
    public static void $default$onGroupNameChanged(ChatPresenter.ChatNotifyHandler chatNotifyHandler, String newName) {
    }

    public static void $default$onGroupForceExit(ChatPresenter.ChatNotifyHandler chatNotifyHandler) {
    }

    public static void $default$onGroupFaceUrlChanged(ChatPresenter.ChatNotifyHandler chatNotifyHandler, String faceUrl) {
    }

    public static void $default$onFriendNameChanged(ChatPresenter.ChatNotifyHandler chatNotifyHandler, String newName) {
    }

    public static void $default$onFriendFaceUrlChanged(ChatPresenter.ChatNotifyHandler chatNotifyHandler, String faceUrl) {
    }

    /**
     * The count is discarded, so nothing shown to the user is updated from it here.
     */
    public static void $default$onApplied(ChatPresenter.ChatNotifyHandler chatNotifyHandler, int count) {
    }
}
