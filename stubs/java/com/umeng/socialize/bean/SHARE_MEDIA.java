/* Stand-in for Umeng share (com.umeng.socialize), a service not rebuilt here: the share targets. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
