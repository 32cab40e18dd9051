// Stand-in for TUIKit's TUIMessageBean (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.timcommon.bean;

/** One chat message. */
public class TUIMessageBean {
}
