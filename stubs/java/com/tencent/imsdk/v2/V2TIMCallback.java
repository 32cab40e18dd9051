/* Stand-in for Tencent IM (com.tencent.imsdk.v2): how a call went. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
