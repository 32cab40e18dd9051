// Stand-in for TUIKit chat's camera State (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.component.camera.state;

/** One state of the chat camera. */
public interface State {
}
