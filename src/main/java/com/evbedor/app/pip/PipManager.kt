/*
 * Holds one floating player for the whole process, built from the application context. setVideoUrl
 * reuses or creates the VideoView, releases its previous stream and sets the new address. It adds
 * the view to the window manager only when it is not already shown. stopFloatWindow removes the
 * view but keeps it. release frees the player and drops it, so the next setVideoUrl builds a new
 * one.
 */
package com.evbedor.app.pip

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.evbedor.app.base.AppApplication
import xyz.doikki.videoplayer.player.VideoView

/**
 * 悬浮窗播放监控视频：控制页面打开后，视频在其他页面之上的小窗里播放。
 */
class PipManager private constructor(private val context: Context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var videoView: VideoView? = null
    /**
     * Tracks whether the view is attached to the window manager, so it is not added or removed
     * twice.
     */
    private var showing = false

    /** 设置视频地址并打开悬浮窗播放；地址为空时不打开 */
    fun setVideoUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        val view = videoView ?: VideoView(context).also { videoView = it }
        view.release()
        view.setUrl(url)
        if (!showing) {
            windowManager.addView(view, floatParams())
            showing = true
        }
        view.start()
    }

    fun resume() {
        if (showing) videoView?.resume()
    }

    fun pause() {
        videoView?.pause()
    }

    /** 全屏时先退出全屏，返回是否已处理返回键 */
    fun handleBackPressed(): Boolean = showing && videoView?.onBackPressed() == true

    fun stopFloatWindow() {
        if (showing) {
            windowManager.removeView(videoView)
            showing = false
        }
    }

    fun release() {
        videoView?.release()
        videoView = null
    }

    private fun floatParams(): WindowManager.LayoutParams {
        // The window is half the screen width at 16:9; a 1080 px wide screen gives 540 by 303.
        val size = context.resources.displayMetrics.widthPixels / 2
        // Android O and later use TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        return WindowManager.LayoutParams(size, size * 9 / 16, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        }
    }

    companion object {
        private var instance: PipManager? = null

        @JvmStatic
        fun getInstance(): PipManager =
            instance ?: PipManager(AppApplication.instance).also { instance = it }
    }
}
