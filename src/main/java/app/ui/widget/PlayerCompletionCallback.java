/*
 * Message-dialog listener bound to a PlayerView and a MediaPlayer. Confirming calls the player's
 * onCompletion with that MediaPlayer, and cancelling defers to MessageListenerDefaults.onCancel.
 */
package app.ui.widget;

import android.media.MediaPlayer;

import com.evbedor.app.widget.PlayerView;

import app.dialog.MessageDialog;
import app.dialog.MessageListenerDefaults;
import com.evbedor.base.BaseDialog;

public final class PlayerCompletionCallback implements MessageDialog.OnListener {

    public final PlayerView player;

    public final MediaPlayer mediaPlayer;

    @Override
    public final void onConfirm(BaseDialog dialog) {
        this.player.onCompletion(this.mediaPlayer);
    }

    public PlayerCompletionCallback(PlayerView player, MediaPlayer mediaPlayer) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageListenerDefaults.onCancel(this, dialog);
    }
}
