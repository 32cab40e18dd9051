/*
 * Supplies static no-op fallbacks for five IDownloadProvider download kinds: image, video
 * snapshot, video, sound and file. Each receives the provider, a URL and a TUIValueCallback.
 */
package app.chat.download;

import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.tuichat.interfaces.IDownloadProvider;

public final class DownloadProviderDefaults {
    /**
     * None of these bodies starts a download or calls the callback, so a caller relying on them
     * hears neither success nor failure.
     */
    public static void $default$downloadImage(IDownloadProvider iDownloadProvider, String url, TUIValueCallback tUIValueCallback) {
    }

    public static void $default$downloadVideoSnapshot(IDownloadProvider iDownloadProvider, String url, TUIValueCallback tUIValueCallback) {
    }

    public static void $default$downloadVideo(IDownloadProvider iDownloadProvider, String url, TUIValueCallback tUIValueCallback) {
    }

    public static void $default$downloadSound(IDownloadProvider iDownloadProvider, String url, TUIValueCallback tUIValueCallback) {
    }

    public static void $default$downloadFile(IDownloadProvider iDownloadProvider, String url, TUIValueCallback tUIValueCallback) {
    }
}
