/*
 * Stand-in for HMS ScanKit's camera scanning view (com.huawei.hms.hmsscankit), which no registry
 * here serves: a device view; there is no camera here, so it shows nothing and reads no code. The
 * flashlight state is kept.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The builder here keeps only the activity, dropping the bounding box and formats. The lifecycle
 * calls do nothing, and neither callback is ever invoked, whereas ScanKit's view drives the camera
 * and reports each code it reads.
 */
public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private boolean lightOn;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;

    RemoteView(Context context) {
        super(context);
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        resultCallback = null;
        lightVisibleCallback = null;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
