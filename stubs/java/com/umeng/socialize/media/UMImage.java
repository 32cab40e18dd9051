/* Stand-in for Umeng share (com.umeng.socialize), a service not rebuilt here: an image to share, by resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Context context;
    public final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
