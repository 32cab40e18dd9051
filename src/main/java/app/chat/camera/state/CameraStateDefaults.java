/*
 * Holds static fallback bodies for State camera operations; each takes the State instance as its
 * first argument and does nothing with it or with the other arguments. A caller routed through
 * these methods gets no camera effect: preview, capture, recording, zoom, focus, flash, switching
 * and path changes are all ignored.
 */
package app.chat.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qcloud.tuikit.tuichat.component.camera.state.State;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraInterface;

public final class CameraStateDefaults {
    public static void $default$confirm(State state) {
    }

    public static void $default$cancel(State state, SurfaceHolder surfaceHolder, float screenProp) {
    }

    public static void $default$stop(State state) {
    }

    public static void $default$switchCamera(State state, SurfaceHolder surfaceHolder, float screenProp) {
    }

    public static void $default$setFlashMode(State state, String flashMode) {
    }

    public static void $default$restart(State state) {
    }

    public static void $default$capture(State state) {
    }

    public static void $default$startPreview(State state, SurfaceHolder surfaceHolder, float screenProp) {
    }

    /**
     * Callers must cope with null here. No path is ever kept, because the matching setDataPath
     * below also discards its argument.
     */
    public static String $default$getDataPath(State state) {
        return null;
    }

    public static void $default$setDataPath(State state, String path) {
    }

    public static void $default$stopRecord(State state, boolean flag, long time) {
    }

    public static void $default$startRecord(State state, Surface surface, float screenProp) {
    }

    public static void $default$zoom(State state, float value, int action) {
    }

    /**
     * The focus callback is never invoked, so code waiting on it for a focus result gets none.
     */
    public static void $default$focus(State state, float x, float y, CameraInterface.FocusCallback focusCallback) {
    }
}
