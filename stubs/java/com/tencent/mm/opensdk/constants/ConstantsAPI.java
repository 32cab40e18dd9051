/*
 * Stand-in for WeChat's OpenSDK (wechat-sdk-android, a pay service not rebuilt): the served SDK's
 * classes carry no stack maps for their class version, so the JVM refuses to load them.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    /** The type of WeChat Pay's answer. */
    int COMMAND_PAY_BY_WX = 5;
}
