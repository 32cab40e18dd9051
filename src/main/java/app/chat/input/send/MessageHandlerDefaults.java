/*
 * Gives InputView.MessageHandler a static sendMessages fallback that ignores both the handler and
 * the message list.
 */
package app.chat.input.send;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView;

import java.util.List;

public final class MessageHandlerDefaults {
    public static void $default$sendMessages(InputView.MessageHandler messageHandler, List messages) {
    }
}
