/*
 * Plays a camera's live stream for the device named by the "deviceSN" intent extra. initView
 * splits that extra into a device id and a channel id, and makes the shared video configuration
 * use the ijk player factory. A click on btnSave fetches the camera info through
 * requestCameraInfo. dispatchCameraUrl then passes its rtmp address to startPlay, which rebuilds
 * the controller and starts playback. The lifecycle callbacks pause, resume and release the one
 * player view, and stateChangeListener logs each play state.
 */
package com.evbedor.app.ui.activity

import android.widget.ImageView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.CameraInfoApi
import com.evbedor.app.http.api.CameraUrlInfo
import com.evbedor.app.http.api.OpenOrCloseSteamApi
import com.evbedor.app.http.model.HttpCameraData

import java.lang.reflect.Field

import app.adapter.BaseActivity
import app.common.buildLiveUrl
import app.ui.binding.ActivityWorkerVideoLookBinding
import app.image.GlideHelper
import com.evbedor.app.player.PlayerFactoryHelper
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

import logging.core.Logger

import me.jessyan.autosize.internal.CancelAdapt

import xyz.doikki.videocontroller.StandardVideoController

import okhttp3.Call

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class WorkerVideoLookActivity :BaseActivity(),CancelAdapt{

    private val binding by viewBinding(ActivityWorkerVideoLookBinding::bind)

    /**
     * Both ids are set only by the parsing in initView and are sent with the camera-info and
     * stream requests.
     */
    private lateinit var deviceId:String
    private lateinit var channelId:String
    /**
     * Set to true the first time the player reports STATE_PLAYING; nothing here sets it back to
     * false.
     */
    private var playing = false
    private var deviceSn: String? = null
    private val stateChangeListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayerStateChanged(playerState: Int) {}

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_IDLE             -> Logger.d("STATE_IDLE")
                BaseVideoView.STATE_PREPARING        -> Logger.d("STATE_PREPARING")
                BaseVideoView.STATE_PREPARED         -> Logger.d("STATE_PREPARED")
                BaseVideoView.STATE_PLAYING          -> {
                    Logger.d("STATE_PLAYING")
                    playing = true
                }
                BaseVideoView.STATE_PAUSED           -> Logger.d("STATE_PAUSED")
                BaseVideoView.STATE_BUFFERING        -> Logger.d("STATE_BUFFERING")
                BaseVideoView.STATE_BUFFERED         -> Logger.d("STATE_BUFFERED")
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> Logger.d("STATE_PLAYBACK_COMPLETED")
                BaseVideoView.STATE_ERROR -> Logger.d("STATE_ERROR")
                else                             -> {}
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_worker_video_look
    }

    /**
     * Nothing plays until this button is pressed; each press runs the whole fetch-and-play path
     * again.
     */
    override fun initData() {
        binding.btnSave.setOnClickListener {
            //发送查询通知
            requestCameraInfo()
        }
    }

    override fun initView() {
        deviceSn = intent.getStringExtra("deviceSN")

        try {
            // For "abc_/123/4", splitting on "_/" gives "123/4", so deviceId is "123" and
            // channelId is "4". With no "_/" or no "/" after it, index 1 throws and the catch
            // block runs.
            deviceId = deviceSn!!.split("_/")[1].split("/")[0]
            channelId = deviceSn!!.split("_/")[1].split("/")[1]
            Logger.d("deviceSn${deviceSn},deviceId:$deviceId , channelId:$channelId")
        }catch (e:Exception){
            toast("摄像头sn不正确,请联系后台查询deviceSn = $deviceSn")
            finish()
        }


        //如果不是ijk封装内核,则需要进行切换
        val playerFactory = PlayerFactoryHelper.getPlayerFactory()
        // Any factory other than ijk is swapped out, so players created later in the app also use
        // ijk.
        if (playerFactory !is IjkPlayerFactory) {
            val config: VideoViewConfig = VideoViewManager.getConfig()
            try {
                // VideoViewConfig keeps its factory in a private field, so reflection writes it
                // directly on the shared config instance.
                val mPlayerFactory: Field = config.javaClass.getDeclaredField("mPlayerFactory")
                mPlayerFactory.setAccessible(true)
                mPlayerFactory.set(config, IjkPlayerFactory.create())
                toast("播放内核切换成功")
            } catch (e: Exception) {
                toast("切换失败,请重新进入")
                e.printStackTrace()
            }
        }
    }

    private fun startPlay(rtmp:String){
        // Releasing first means a repeat press drops the old stream before the new URL is set.
        binding.player.release()
        //解析播放链接
        val playUrl = buildLiveUrl(rtmp)
        Logger.d("old = $rtmp , new = $playUrl")

        //重新设置url
        binding.player.setUrl(playUrl)

        // 创建控制器
        val controller =  StandardVideoController(this);

        // A fresh StandardVideoController is built for every play, so components from an earlier
        // press are not reused.
        controller.setEnableOrientation(true)
        // PrepareView封面事件处理，主要是显示视频缩略图
        val prepareView = PrepareView(this)
        // The cover view starts playback when tapped and shows the fixed camera background image
        // as its thumbnail.
        prepareView.setClickStart()

        val thumb = prepareView.findViewById<ImageView>(R.id.thumb) // 获得缩略图控件
        GlideHelper.withContext(context).load(R.drawable.bg_camera).error(R.drawable.bg_camera)
            .placeholder(R.drawable.bg_camera).into(thumb)

        controller.addControlComponent(prepareView)
        // 设置标题
        controller.addDefaultControlComponent("工人测试", false)

        binding.player.setVideoController(controller)
        binding.player.start()

        // The listener is added again on every startPlay call.
        binding.player.addOnStateChangeListener(stateChangeListener)



    }

    override fun onBackPressed() {
        // The player gets the back press first, and the activity only handles it when the player
        // returns false.
        if (binding.player.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The listener is removed before release so it receives no state changes while the player
        // is torn down.
        binding.player.removeOnStateChangeListener(stateChangeListener)
        binding.player.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    private fun requestCameraInfo(){

        // The callback is built with this activity, and onSucceed hands the payload to
        // dispatchCameraUrl.
        EasyHttp.get(this)
            .api(CameraInfoApi(deviceId,channelId))
            .request(object : HttpCallback<HttpCameraData<CameraUrlInfo>>(this) {
                override fun onSucceed(result: HttpCameraData<CameraUrlInfo>) {
                    PopTip.show("参数获取成功").iconSuccess()
                    dispatchCameraUrl(result.getData())
                }

                override fun onFail(e: Exception?) {
                    toast("请检查摄像头电源是否连接正常"+e?.message)
                }
            })
    }

    private fun dispatchCameraUrl(info:CameraUrlInfo?){
            // A null result or a null rtmp is reported with a toast and nothing is played.
            val rtmp = info?.rtmp
            if (rtmp == null) {
                toast("摄像头播放地址获取失败")
                return
            }
            startPlay(rtmp)
    }


    /**
     * Asks the "app/api/device/play" endpoint to open the stream for the same ids, and on success
     * resumes the current player.
     */
    private fun startGetSteam(){
        Logger.d("startGetSteam DEVICE_ID = $deviceId , CHANNEL_ID = $channelId")
        EasyHttp.get(this)
            .api(OpenOrCloseSteamApi("app/api/device/play",deviceId,channelId))
            .request(object :HttpCallback<HttpCameraData<Void>>(this){
                override fun onSucceed(result: HttpCameraData<Void>) {
                    Logger.d("result = $result")
                    binding.player.start()
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message)
                }

                // The override is empty, so the base callback's own start behaviour does not run
                // for this request.
                override fun onStart(call: Call?) {}
            })
    }
}
