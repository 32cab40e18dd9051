// Stand-in for TUIKit chat's CameraInterface (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

/** The chat camera; only its focus callback type is named by the app. */
public class CameraInterface {

    /** Told when a focus request ends. */
    public interface FocusCallback {
    }
}
