/*
 * Describes one media track's audio and video properties and readiness, as plain mutable data.
 */
package com.evbedor.app.http.api

data class Track(var channels: Int,
            var codecId: Int,
            var codecType: Int,
            var fps: Int,
            var height: Int,
            var ready: Boolean,
            var sampleBit: Int,
            var sampleRate: Int,
            var width: Int)
