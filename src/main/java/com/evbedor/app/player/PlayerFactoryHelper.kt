package com.evbedor.app.player

import android.view.View
import android.view.ViewGroup
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 播放器工具：全局播放器内核（VideoViewManager 的配置），把播放器从所在的父布局中移除
 */
object PlayerFactoryHelper {

    /** 当前配置的播放器内核（Application 里设为 ExoMediaPlayerFactory） */
    @JvmStatic
    fun getPlayerFactory(): PlayerFactory<*>? = VideoViewManager.getConfig().mPlayerFactory

    /** 播放器挂到另一行之前先从原来的父布局中移除 */
    @JvmStatic
    fun removeViewFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
