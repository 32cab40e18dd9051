/* Stand-in for Tencent IM (com.tencent.imsdk.v2): the settings the SDK starts with (none are used here). */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
