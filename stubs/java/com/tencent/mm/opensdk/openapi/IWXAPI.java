/*
 * Stand-in for WeChat's OpenSDK (a pay service not rebuilt): the app's handle on WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Hands the request to WeChat; false when no WeChat takes it. */
    boolean sendReq(BaseReq req);

    /** Tells the handler what WeChat sent in the intent; false when the intent holds nothing from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
