/*
 * Maps each numeric device state to a label, a background drawable and a text color resource.
 */
package com.evbedor.app.http.api

import com.evbedor.app.R

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

enum class DeviceState(val state: Int, val type: String, @DrawableRes val bgDrawable: Int, @ColorRes val tvColor: Int) {
    /**
     * Codes rise by one in declaration order, so state equals ordinal for every entry (offline,
     * remote, local, emergency).
     */
    OFFLINE(0, "离线", R.drawable.shape_bg_status_offline, R.color.office_color),
    REMOTE(1, "远程", R.drawable.shape_bg_status_remote, R.color.remote_color),
    LOCAL(2, "本地", R.drawable.shape_bg_status_local, R.color.local_color),
    URGENT(3, "应急", R.drawable.shape_bg_status_urgent, R.color.urgent_color);

    override fun toString(): String {
        return "DeviceState(state=$state, type='$type', bgDrawable=$bgDrawable, tvColor=$tvColor)"
    }
}
