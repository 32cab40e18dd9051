/*
 * Plays a live camera channel passed in the launching Intent and, when a greenhouse id is
 * supplied, also shows that greenhouse's bound sensors and cargo types. initView reads and checks
 * the extras, switches the shared player config to the IJK factory and builds the controller with
 * a cover image. It then asks the server to open the stream through startGetSteam, whose success
 * callback starts the player. With a greenhouse id it also loads the greenhouse detail, which
 * fills sensorAdapter and cargoAdapter, and observes MQTT messages that update sensor values in
 * place. Once playback has begun, onPause saves a screenshot to the cache directory and uploads it
 * on a background thread.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.lifecycle.ApplicationLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityVideoBinding
import com.evbedor.app.http.api.GargoType
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.api.OpenOrCloseSteamApi
import com.evbedor.app.http.api.UpLoadLastFrameApi
import com.evbedor.app.http.model.HttpCameraData
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.MqttViewModel
import com.evbedor.app.player.PlayerFactoryHelper
import app.citycode.BackgroundExecutor
import app.ui.adapter.CargoTypeDescAdapter
import app.ui.adapter.VideoSensorAdapter
import app.common.AppState
import app.common.buildLiveUrl
import app.common.SpaceItemDecoration


import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.request.GetRequest
import com.hjq.http.request.PutRequest

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import timber.log.Timber

import me.jessyan.autosize.internal.CancelAdapt

import okhttp3.Call

import xyz.doikki.videocontroller.StandardVideoController

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * CancelAdapt opts this screen out of AndroidAutoSize's screen adaptation.
 */
class VideoActivity : BaseActivity(), CancelAdapt {

    /**
     * Camera id read from the "id" extra. Both 0 and -1 are rejected in initView, and the value is
     * the target of the last-frame upload.
     */
    private var videoId: Long = 0
    private var lastBitmap: Bitmap? = null
    /**
     * Set to true on the first STATE_PLAYING and never reset here, so after playback has started
     * once, every onPause captures a frame.
     */
    private var isPlaying = false
    /**
     * -1 means camera-only mode, with no sensor or cargo lists. getIntExtra never yields null, so
     * the nullable type only matters for the !! in loadGreenHouseDetail.
     */
    private var greenHouseId: Int? = -1

    val binding by viewBinding(emptyVbCallback()) { activity ->
        ActivityVideoBinding.bind(findRootView(activity))
    }
    private var appChannelUrl: String? = ""

    private var thumb: String? = ""

    private var channelName: String? = ""
    private var channelId: String? = ""
    private var deviceId: String? = ""
    private val sensorAdapter: VideoSensorAdapter by lazy { VideoSensorAdapter() }
    /**
     * Three columns, which matches the take(3) in showGreenHouseDetail, so the sensors fill a
     * single row.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(context, 3) }
    private val cargoAdapter by lazy { CargoTypeDescAdapter() }
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }


    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    override fun initView() {
        appChannelUrl = intent.getStringExtra("appChannelUrl")
        thumb = intent.getStringExtra("thumb")
        channelName = intent.getStringExtra("channelName")
        channelId = intent.getStringExtra("channelId")
        deviceId = intent.getStringExtra("deviceId")
        // The key is "GreenHouseId" with a capital G, the same key the cargo click handler
        // forwards to the control activities.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        // Returning here leaves the activity open but with no player URL or controller, so only
        // the toast explains the blank screen.
        if (appChannelUrl.isNullOrEmpty()) {
            toast("摄像头通道错误,请联系管理平台")
            return
        }

        // Callers put the camera id as an Int; a Long extra is read as well.
        videoId = intent.getLongExtra("id", intent.getIntExtra("id", -1).toLong())

        // deviceId and channelId must be non-empty here, because startGetSteam dereferences both
        // with !!.
        if (videoId == 0L || videoId == -1L || channelId.isNullOrEmpty() || deviceId.isNullOrEmpty()) {
            toast("摄像头信息错误,请联系管理平台")
            return
        }


        // Switch the global player factory to IJK when another one is configured
        if (PlayerFactoryHelper.getPlayerFactory() !is IjkPlayerFactory) {
            val config: VideoViewConfig = VideoViewManager.getConfig()
            try {
                // mPlayerFactory is a private field of VideoViewConfig, so it is replaced through
                // reflection. The config is shared, so players created later also use IJK. If
                // reflection fails, the trace is printed and the previous factory stays.
                val declaredField = config.javaClass.getDeclaredField("mPlayerFactory")
                declaredField.isAccessible = true
                declaredField[config] = IjkPlayerFactory.create()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (greenHouseId == -1) {
            getTitleBar()?.setTitle("实时视频")
        } else {
            getTitleBar()?.setTitle(channelName)
        }

        // newUrl is only logged; the player below is given the unmodified appChannelUrl.
        val newUrl = buildLiveUrl(appChannelUrl!!)
        Timber.d("old = $appChannelUrl , new = $newUrl")

        // setUrl does not start playback. start() is called only after the server confirms the
        // stream in startGetSteam.
        binding.videoPlayer.setUrl(appChannelUrl)
        val controller = StandardVideoController(this)
        controller.setEnableOrientation(true)


        // 加载图片封面
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        // This local thumb is the cover ImageView and shadows the field, so the URL is read as
        // this.thumb. bg_camera is shown while loading and on error.
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        GlideHelper.withContext(context)
            .load(this.thumb)
            .error(R.drawable.bg_camera)
            .placeholder(R.drawable.bg_camera)
            .into(thumb)
        controller.addControlComponent(prepareView)
        controller.addDefaultControlComponent(channelName, false)
        binding.videoPlayer.setVideoController(controller)
        // The camera host opens the stream first; the player starts when it has
        startGetSteam()
        // The open-stream request completes asynchronously, so this listener is already registered
        // when onSucceed calls start().
        binding.videoPlayer.addOnStateChangeListener(stateChangeListener)


        // Camera-only mode ends here: no lists are set up, no detail is loaded and MQTT is not
        // observed.
        if (greenHouseId == -1){
            return
        }

        binding.recSensor.layoutManager = gridLayoutManager
        binding.recSensor.adapter = sensorAdapter
        binding.recSensor.addItemDecoration(SpaceItemDecoration())

        binding.recCargoType.layoutManager = linearLayoutManager
        binding.recCargoType.adapter = cargoAdapter
        cargoAdapter.addChildClickViewIds(R.id.ll_root)
        // Cargo types 1 and 2 open CottonControlActivity, and every other type opens
        // WaterLightControlActivity. Both receive the same three extras.
        cargoAdapter.setOnItemChildClickListener { _, _, i ->
            val gargoType = cargoAdapter.data[i]

            val intent = Intent()

            if (gargoType.type == 1 || gargoType.type == 2) {
                intent.setClass(context, CottonControlActivity::class.java)
                intent.putExtra("GreenHouseId", greenHouseId)
                intent.putExtra("CARGO_TYPE", gargoType.type)
                intent.putExtra("appChannelUrl", appChannelUrl)
            } else {
                intent.setClass(context, WaterLightControlActivity::class.java)
                intent.putExtra("GreenHouseId", greenHouseId)
                intent.putExtra("CARGO_TYPE", gargoType.type)
                intent.putExtra("appChannelUrl", appChannelUrl)
            }
            startActivity(intent)
        }


        // MQTT updates only touch sensors already in sensorAdapter, so readings that arrive before
        // the detail response are ignored.
        loadGreenHouseDetail()
        observeMqttMessages()
    }

    override fun initData() {
    }

    private val stateChangeListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {

            override fun onPlayerStateChanged(playerState: Int) {

            }

            // Only STATE_PLAYING changes state; every other state is just logged.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_IDLE -> Timber.d("STATE_IDLE")
                    BaseVideoView.STATE_PLAYING -> {
                        Timber.d("STATE_PLAYING")
                        isPlaying = true
                    }
                    BaseVideoView.STATE_PAUSED -> Timber.d("STATE_PAUSED")
                    BaseVideoView.STATE_PREPARING -> Timber.d("STATE_PREPARING")
                    BaseVideoView.STATE_PREPARED -> Timber.d("STATE_PREPARED")
                    BaseVideoView.STATE_ERROR -> Timber.d("STATE_ERROR")
                    BaseVideoView.STATE_BUFFERING -> Timber.d("STATE_BUFFERING")
                    BaseVideoView.STATE_BUFFERED -> Timber.d("STATE_BUFFERED")
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> Timber.d("STATE_PLAYBACK_COMPLETED")
                }
            }
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The player returns true when it consumed the press itself, for example to leave
        // fullscreen; only otherwise does the activity close.
        if (!binding.videoPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // The frame is captured before pause() so that the screenshot shows the last frame that
        // was displayed.
        if (isPlaying) {
            captureLastFrame()
        }
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onDestroy() {
        // The listener is removed before release so that state changes during teardown do not
        // reach the listener.
        binding.videoPlayer.removeOnStateChangeListener(stateChangeListener)
        binding.videoPlayer.release()
        super.onDestroy()
    }

    private fun startGetSteam() {
        Timber.d("startGetSteam DEVICE_ID = $deviceId , CHANNEL_ID = $channelId")
        // Asks the camera host to open the stream for the device and channel. The !! operators
        // rely on the emptiness check in initView.
        val httpPostRequest = EasyHttp.get(this).api(
            OpenOrCloseSteamApi(
                "app/api/device/play",
                deviceId!!, channelId!!
            )
        ) as GetRequest
        httpPostRequest.request(object :
            HttpCallback<HttpCameraData<Void>>(this) {
            override fun onStart(call: Call?) {
            }

            override fun onSucceed(result: HttpCameraData<Void>) {
                Timber.d("result = $result")
                // Playback starts only on success. On failure a toast is shown and the player
                // stays on the prepare view.
                binding.videoPlayer.start()
            }

            override fun onFail(e: Exception?) {
                toast(e?.message)
            }
        })
    }

    private fun captureLastFrame() {
        // The screenshot is taken on the calling thread; only compression, file writing and the
        // upload run on the executor.
        val doScreenShot = binding.videoPlayer.doScreenShot()
        BackgroundExecutor.get().execute {
            try {
                // The file name is fixed, so each capture overwrites the previous one before it is
                // uploaded.
                val cacheDir = cacheDir.toString() + "/lastFrame.jpg"
                val fileOutputStream = FileOutputStream(cacheDir)
                val byteArrayOutputStream = ByteArrayOutputStream()
                doScreenShot?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    byteArrayOutputStream
                )

                fileOutputStream.use { it.write(byteArrayOutputStream.toByteArray()) }

                // The request is bound to the application lifecycle rather than this activity,
                // which may already be finishing when the upload runs.
                val postRequest =
                    EasyHttp.put(ApplicationLifecycle.getInstance()).api(
                        UpLoadLastFrameApi(
                            videoId
                        ).apply {
                            setLastFile(File(cacheDir))
                        }
                    ) as PutRequest

                // Inside this lambda, this refers to VideoActivity, which the callback receives as
                // its HttpCallback owner.
                postRequest.request(
                    UploadLastFrameCallback(
                        this
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

    }

    private fun observeMqttMessages() {
        val mLd = MqttManager.getInstance(application).getViewModel().topicMessage
        // Observed with the activity as lifecycle owner, so messages are delivered only while it
        // is active.
        mLd.observe(this) { message: MqttViewModel.Message ->
            val data = sensorAdapter.data
            // Expected payload, for example {"deviceNo":"A1","get":{"x":"23"}}: every sensor whose
            // deviceNo is A1 and whose variableAddress is x gets the value "23.0". Malformed JSON
            // makes decodeFromString throw, and that exception is not caught here.
            if (message.topic == "client/get/Sensor") {
                val jsonElement = Json.decodeFromString(
                    JsonElement.serializer(),
                    message.message
                )
                val sensorAddress =
                    jsonElement.jsonObject["deviceNo"]?.jsonPrimitive?.content
                for (sensor in data) {
                    if (sensorAddress == sensor.deviceNo) {
                        // If the message has no "get" object, matching sensors are left unchanged
                        // and no item is refreshed.
                        val jsonObject = jsonElement.jsonObject["get"]?.jsonObject
                        jsonObject?.let {
                            if (it.containsKey(sensor.variableAddress)) {
                                // A "N/A" reading becomes null, and null.toString() stores the
                                // text "null". A numeric reading is stored in Float form, for
                                // example "23" becomes "23.0". Any other non-numeric text is
                                // also stored as "null".
                                sensor.variableValue = (it.jsonObject[sensor.variableAddress]
                                    ?.jsonPrimitive?.content?.let { value ->
                                        if (value == "N/A") null else value.toFloatOrNull()
                                    }).toString()
                            } else {
                                // A sensor on the same device whose address is missing from "get"
                                // is shown as "0".
                                sensor.variableValue = "0"
                            }
                            Timber.d("deviceSn1 = $sensorAddress")
                            Timber.d("deviceSn2 = ${sensor.deviceNo}")
                            // The payload lets the adapter rebind only the value. indexOf returns
                            // the first equal element.
                            sensorAdapter.notifyItemChanged(
                                data.indexOf(sensor),
                                VideoSensorAdapter.PAYLOAD_UPDATE_VALUE
                            )
                        }
                    }
                }
            }
        }
    }

    private fun loadGreenHouseDetail(){
        EasyHttp.get(this)
            .api(
                GreenHouseDetailApi().apply {
                    // Reached only when greenHouseId is not -1, so the !! cannot fail.
                    setGreenHouseId(this@VideoActivity.greenHouseId!!)
                }
            )
            .request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
                override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                    Timber.d("result = $result")
                    showGreenHouseDetail(result.getData())
                }

                override fun onFail(e: java.lang.Exception?) {
                    toast(e?.message)
                }
            })
    }

    /**
     * Orders cargo by cargoId. compareValues places null ids first.
     */
    class CargoIdComparator<T : HouseBindCargo> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(o1.cargoId, o2.cargoId)
        }
    }

    /**
     * A nested, non-inner class, so it holds no hidden reference to the activity beyond what
     * HttpCallback keeps. On success it sets AppState.splashShown.
     */
    class UploadLastFrameCallback(activity: VideoActivity) : HttpCallback<HttpData<Void?>>(activity) {
        override fun onSucceed(result: HttpData<Void?>) {
            Timber.d("上传最后一帧成功")
            AppState.splashShown = true
        }
    }

    private fun showGreenHouseDetail(gh: GreenHouseDetail?) {
        if (gh == null) return

        // A null sensor list becomes empty, which hides the grid. Otherwise at most the first
        // three sensors are shown.
        val bindSensorDeviceList = gh.houseBindSensorList ?: listOf()
        if (bindSensorDeviceList.isNullOrEmpty()){
            binding.recSensor.visibility = View.GONE
        }else{
            binding.recSensor.visibility = View.VISIBLE
            sensorAdapter.setList(bindSensorDeviceList.take(3))
        }


        // groupBy keeps the order in which keys first appear in the sorted list. Example: ids 5
        // (type 2, "B"), 3 (type 1, "A") and 4 (type 2, "C") sort to 3, 4, 5. The groups are then
        // type 1 [A] and type 2 [C, B], giving GargoType(1, "A") and GargoType(2, "C"). Each type
        // takes the name of its lowest-id cargo.
        val cargoGroupMap = gh.houseBindCargoList.sortedWith(CargoIdComparator())
            .groupBy { it.cargoType }

        val listAsAny: List<GargoType> = cargoGroupMap.entries.map {
            GargoType(
                it.key, it.value[0].cargoName
            )
        }

        Timber.d("cargo $listAsAny")
        cargoAdapter.setList(listAsAny)
    }

}
