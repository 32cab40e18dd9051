/*
 * Stand-in for WeChat's OpenSDK (a pay service not rebuilt): WeChat's answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    /** What the answer is to, such as ConstantsAPI.COMMAND_PAY_BY_WX. */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
