/*
 * Deferred task that, when run, has the object reached through InputView$13.this$0 send the stored
 * list as photo and video messages.
 */
package app.chat.input.send;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView$13;

import java.util.List;

public final class PhotoVideoSendTask implements Runnable {
    public final InputView$13 inputView;
    /**
     * The list is kept by reference, so changes made to it before run executes are what get sent.
     */
    public final List messages;

    public @Override
    final void run() {
        inputView.this$0.sendPhotoVideoMessage(messages);
    }

    public PhotoVideoSendTask(InputView$13 inputView, List messages) {
        this.inputView = inputView;
        this.messages = messages;
    }
}
