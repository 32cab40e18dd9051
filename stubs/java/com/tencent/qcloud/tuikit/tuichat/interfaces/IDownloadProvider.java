// Stand-in for TUIKit chat's IDownloadProvider (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.interfaces;

/** Downloads the media of chat messages. */
public interface IDownloadProvider {
}
