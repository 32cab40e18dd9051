/*
 * Stand-in for Tencent IM (com.tencent.imsdk.v2), a service that can't be rebuilt: an IM that
 * logs in locally once initialised, answering on the main thread, and has no messages.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Local IM with no server: initSDK ignores its arguments and always returns true, and login
 * succeeds for any non-empty userID and userSig once initSDK has run.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private volatile boolean mInitialized;
    private volatile int mLoginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        mInitialized = true;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        boolean ok = mInitialized && userID != null && !userID.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) mLoginStatus = V2TIM_STATUS_LOGINED;
        if (callback == null) return;
        mMain.post(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(6014, mInitialized ? "userID or userSig empty" : "sdk not initialized");
            }
        });
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }
}
