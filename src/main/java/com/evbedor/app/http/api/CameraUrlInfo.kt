/*
 * Holds one camera stream's identifiers and its playback addresses across several protocols and
 * transports, together with network and PTZ type codes, a progress value and a list of tracks.
 */
package com.evbedor.app.http.api

/**
 * Every property is a non-null var with no default, so all must be supplied at construction;
 * data-class equality compares all of them.
 */
data class CameraUrlInfo(
    var app: String,
    var channelId: String,
    var deviceId: String,
    var flv: String,
    var fmp4: String,
    var hls: String,
    var https_flv: String,
    var https_fmp4: String,
    var https_hls: String,
    var https_ts: String,
    var mediaServerId: String,
    var networkType: Int,
    var progress: Int,
    var ptzType: Int,
    var rtc: String,
    var rtcs: String,
    var rtmp: String,
    var rtsp: String,
    var stream: String,
    var tracks: List<Track>,
    var ts: String,
    var ws_flv: String,
    var ws_fmp4: String,
    var ws_hls: String,
    var ws_ts: String,
    var wss_flv: String,
    var wss_fmp4: String,
    var wss_hls: String
)
