/*
 * Holds six static hooks, each taking a PlayerView.PlayerListener and a PlayerView. Every body is
 * empty, so a call to any of them returns without touching either argument.
 */
package app.ui.widget;

import com.evbedor.app.widget.PlayerView;

public final class PlayerEventsKt {

    public static final void onPlayerEvent1(PlayerView.PlayerListener onPlayerEvent1, PlayerView playerView) {
    }

    public static final void onPlayerEvent2(PlayerView.PlayerListener onPlayerEvent2, PlayerView playerView) {
    }

    public static final void onPlayerEvent3(PlayerView.PlayerListener onPlayerEvent3, PlayerView playerView) {
    }

    public static final void onPlayerEvent4(PlayerView.PlayerListener onPlayerEvent4, PlayerView playerView) {
    }

    public static final void onPlayerEvent5(PlayerView.PlayerListener onPlayerEvent5, PlayerView playerView) {
    }

    public static final void onPlayerEvent6(PlayerView.PlayerListener onPlayerEvent6, PlayerView playerView) {
    }
}
