/*
 * Stand-in for WeChat's OpenSDK (wechat-sdk-android, a pay service not rebuilt; the served SDK's
 * classes can't load on the JVM). No WeChat is on this device: a request goes nowhere, so a WeChat
 * payment stays unpaid, and no intent holds an answer from WeChat. Only a caller of the app's
 * WXPayEntryActivity.onResp (a test) can bring one.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
