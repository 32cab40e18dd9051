/*
 * Stand-in for WeChat's OpenSDK (a pay service not rebuilt): a request handed to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
