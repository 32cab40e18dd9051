/*
 * Relative endpoint paths for starting and stopping device video playback.
 */
package com.evbedor.app.http.api

//获取视频URL
const val OPEN_STREAM = "app/api/device/play"
const val CLOSE_STREAM = "app/api/device/playStop"
