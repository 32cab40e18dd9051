/*
 * Stand-in for Umeng share (com.umeng.socialize), a service not rebuilt here: the link goes out
 * through Android's own share sheet, with no network, and the listener is told how it went.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (web == null) {
            if (listener != null) {
                listener.onCancel(platform);
            }
            return;
        }
        String text = web.getDescription() == null ? web.toUrl() : web.getDescription() + "\n" + web.toUrl();
        // The platform and the thumb go unused here, unlike in Umeng.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, web.getTitle()));
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // Told as soon as the chooser opens, whether or not anything is shared; Umeng waits for
        // the platform's answer.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
