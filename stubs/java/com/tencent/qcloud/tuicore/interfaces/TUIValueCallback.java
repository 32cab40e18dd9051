// Stand-in for TUIKit core's TUIValueCallback (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuicore.interfaces;

/** Callback that receives one value. */
public abstract class TUIValueCallback<T> {
}
