/*
 * Shows one device's details and lets the user drive its quilt and two vent motors by hand. The
 * device arrives as an intent extra, and its serial number fetches a DeviceDetail over HTTP. That
 * detail supplies the spread and roll time limits and the step used in every command. Each button
 * builds a JSON operation with buildOpJson and passes it to SendCMD. A log buffer collects
 * timestamped entries and is shown in a scrolling text view. A main-looper handler moves a
 * progress bar one unit per 100 ms, and recalculateCurrentValue rescales the position when the
 * quilt changes direction.
 */
package com.evbedor.app.core

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.gson.Gson
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.DeviceDetailActivityBinding
import com.evbedor.app.http.api.DeviceDetailApi
import com.evbedor.app.http.api.KapokDelayTime
import com.evbedor.app.http.model.DeviceDetail
import com.evbedor.app.http.model.DeviceInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.Operate
import com.evbedor.app.mqtt.OP
import com.evbedor.app.mqtt.OP_TYPE
import com.evbedor.app.mqtt.SendCMD
import com.evbedor.app.mqtt.TYPE

import java.util.Date
import java.util.LinkedHashMap

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

import timber.log.Timber

class DeviceDetailActivity : BaseActivity() {
    private val binding: DeviceDetailActivityBinding by viewBinding(DeviceDetailActivityBinding::bind)

    /**
     * Filled by initView from the "detail" extra; the non-null cast throws if that extra is
     * missing.
     */
    var deviceInfo: DeviceInfo? = null
    private var cottonOpenFlag = 0
    private var cottonStopFlag = 0
    private var cottonCloseFlag = 0
    /**
     * Set on every spread tick of message 2 and read by message 1 to log the time elapsed since
     * then.
     */
    private var startTimeMillis = 0L

    /**
     * Assigned only when the detail request succeeds; every motor button checks isInitialized
     * first, so clicks before the response do nothing.
     */
    lateinit var detail: DeviceDetail
    /**
     * Grows through appendLog and is never cleared; descText2 is refreshed from it after the
     * request and on each handler tick.
     */
    private val logBuffer = StringBuffer()
    private val extraParams: Map<String, String> = LinkedHashMap()

    // 1: 卷起测试, 2: 铺开测试, 3: 暂停
    val timerHandler: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        // Each tick of 1 or 2 posts the same message again after 100 ms, so one message drives a
        // whole run until the bar reaches 0 or max. Case 3 only logs and removes no queued
        // message.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Timber.d("handleMessage 时间 ---${System.currentTimeMillis() - startTimeMillis}")
                    if (binding.progressBar.progress > 0) {
                        Timber.d("progress = ${binding.progressBar.progress}  current = $currentValue")
                        binding.progressBar.progress = binding.progressBar.progress - 1
                        currentValue = binding.progressBar.progress
                        // The percentage uses integer maths: progress 45 with max 90 shows 50%.
                        binding.progressText.text =
                            "progress:${binding.progressBar.progress}" + "--max:${binding.progressBar.max}-${binding.progressBar.progress * 100 / binding.progressBar.max}%"
                        sendEmptyMessageDelayed(1, 100)
                    } else if (binding.progressBar.progress == 0) {
                        currentValue = 0
                        Timber.d("卷起测试完成")
                    }
                    binding.descText2.text = logBuffer.toString()
                }
                2 -> {
                    if (binding.progressBar.progress < binding.progressBar.max) {
                        binding.progressBar.progress = binding.progressBar.progress + 1
                        currentValue = binding.progressBar.progress
                        binding.progressText.text =
                            "progress:${binding.progressBar.progress}" + "--max:${binding.progressBar.max}-${binding.progressBar.progress * 100 / binding.progressBar.max}%"
                        startTimeMillis = System.currentTimeMillis()

                        Timber.d("铺开时间---" + startTimeMillis)
                        sendEmptyMessageDelayed(2, 100)
                    } else {
                        currentValue = binding.progressBar.max
                        Timber.d("铺开测试完成")
                    }
                    binding.descText2.text = logBuffer.toString()
                }
                3 -> {
                    Timber.d("暂停完成")
                }
            }
        }
    }
    /**
     * Both limits are set in onSucceed as motor max time plus delay time, and they stay 0 until
     * then.
     */
    var maxSpreadTime: Int = 0
    var maxRollTime: Int = 0
    /**
     * Mirrors the progress bar while the handler runs and is rescaled by recalculateCurrentValue.
     */
    var currentValue: Int = 0

    /**
     *表示当前的方向
     */
    var direction: Direction = Direction.NOTINIT

    /**
     *表示上一次的状态
     */
    var previousState = -1

    /**
     *表示本次状态
     */
    var state = -1
    var lastSetValue: Int = 0
    var lastCommand: Int = -1
    var spreadRatio: Int? = 0
    var rollRatio: Int? = 0
    override fun getLayoutId(): Int {
        return R.layout.device_detail_activity
    }

    override fun initView() {
        deviceInfo = intent.getSerializableExtra("detail") as DeviceInfo

    }

    /**
     * Calls action with str at once, on the caller's thread.
     */
    fun invokeWithString(str: String, action: (str: String) -> Unit) {
        action(str)
    }

    /**
     * Directions with their state values.
     */
    enum class Direction(val value: Int) {

        DOWN(2), STOP(3), UP(1), NOTINIT(-1);

    }

    /**
     * The request is sent before the listeners are registered, but its callback comes later, which
     * is why every motor button guards on detail.
     */
    override fun initData() {

        binding.descText2.movementMethod = ScrollingMovementMethod()
        EasyHttp.post(this)
            .api(DeviceDetailApi(deviceInfo!!.deviceSn))
            .request(object : HttpCallback<HttpData<DeviceDetail>>(this) {
                override fun onSucceed(data: HttpData<DeviceDetail>) {
                    toast("接口请求成功" + data.data.id)
                    detail = data.data
                    // Both limits add the same delay, so with down max 80, up max 60 and delay 10
                    // they become 90 and 70.
                    maxSpreadTime =
                        detail.quiltOneDownMaxTime + detail.quiltOneDelayTime
                    maxRollTime =
                        detail.quiltOneMaxTime + detail.quiltOneDelayTime
                    // Integer division truncates, so with 90 and 70 spreadRatio is 1 and rollRatio
                    // is 0. A zero maximum time leaves the ratio null.
                    spreadRatio = if (maxRollTime != 0) maxSpreadTime / maxRollTime else null
                    rollRatio = if (maxSpreadTime != 0) maxRollTime / maxSpreadTime else null
                    appendLog("downmax = ${detail.quiltOneDownMaxTime},upMax = ${detail.quiltOneMaxTime},deley=${detail.quiltOneDelayTime}")

                    appendLog("最大铺开时间" + maxSpreadTime + "-最大卷起" + maxRollTime);
                    binding.descText2.text = logBuffer.toString()

                }
            })
        // Sends the same quilt open command as openButton, but it does not set state or write a
        // log entry.
        binding.startButton.setOnClickListener { view: View? ->
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.KAPOK_1.value,
                TYPE.OPEN.value
            ))
            SendCMD.send(buildOpJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value).toString())
        }
        binding.openButton
            .setOnClickListener {
                if (!::detail.isInitialized) return@setOnClickListener
                Timber.d("=" + buildOpJson(
                    OP_TYPE.KAPOK_1.value,
                    TYPE.OPEN.value
                ))
                // Recorded for recalculateCurrentValue; the values 1, 2 and 3 match Direction UP,
                // DOWN and STOP.
                state = 1
                SendCMD.send(buildOpJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value).toString())
                Timber.d("棉被1卷起点击")
                cottonOpenFlag = 0
            }
        binding.pauseButton.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.KAPOK_1.value,
                TYPE.STOP.value
            ))
            state = 3
            SendCMD.send(buildOpJson(OP_TYPE.KAPOK_1.value, TYPE.STOP.value).toString())
            appendLog("棉被1停止")
            cottonStopFlag = 0
        }
        binding.closeButton.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.KAPOK_1.value,
                TYPE.CLOSE.value
            ))
            state = 2
            SendCMD.send(buildOpJson(OP_TYPE.KAPOK_1.value, TYPE.CLOSE.value).toString())
            appendLog("棉被1铺开")
            cottonCloseFlag = 0

            Timber.d("棉被1铺开按钮已按")

        }

        // The vent buttons send commands for UPPER_WIND_1 and BELOW_WIND_1 and never change state,
        // so only the quilt buttons affect recalculateCurrentValue.
        binding.openButton1.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.UPPER_WIND_1.value,
                TYPE.OPEN.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.UPPER_WIND_1.value,
                    TYPE.OPEN.value
                ).toString()
            )

            appendLog("上风口1卷起")

        }
        binding.pauseButton1.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.UPPER_WIND_1.value,
                TYPE.STOP.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.UPPER_WIND_1.value,
                    TYPE.STOP.value
                ).toString()
            )
            appendLog("上风口1停止")
        }
        binding.closeButton1.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.UPPER_WIND_1.value,
                TYPE.CLOSE.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.UPPER_WIND_1.value,
                    TYPE.CLOSE.value
                ).toString()
            )
            appendLog("上风口1停止")
        }

        binding.openButton2.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.BELOW_WIND_1.value,
                TYPE.OPEN.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.BELOW_WIND_1.value,
                    TYPE.OPEN.value
                ).toString()
            )
            appendLog("下风口1卷起")

        }
        binding.pauseButton2.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.BELOW_WIND_1.value,
                TYPE.STOP.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.BELOW_WIND_1.value,
                    TYPE.STOP.value
                ).toString()
            )
            appendLog("下风口1停止")

        }
        binding.closeButton2.setOnClickListener {
            if (!::detail.isInitialized) return@setOnClickListener
            Timber.d("=" + buildOpJson(
                OP_TYPE.BELOW_WIND_1.value,
                TYPE.CLOSE.value
            ))
            SendCMD.send(
                buildOpJson(
                    OP_TYPE.BELOW_WIND_1.value,
                    TYPE.CLOSE.value
                ).toString()
            )
            appendLog("下风口1铺开")

        }
        // This button does not need detail, only deviceInfo.
        binding.setTimeButton.setOnClickListener {
            val time = binding.timeEditText.text.toString()
            val delay = time.toIntOrNull()
            // Blank or non-numeric text gives a null delay and is rejected, as is any value of 300
            // or more; "120" is sent, "300" is not.
            if (time.isBlank() || delay == null || delay >= 300) {
                toast("时间最好不要大于300")
            } else {
                sendDelayTime(delay)
            }


        }
    }

    /**
     * Posts the delay for this device's serial number as a Long; only success gives feedback, with
     * a toast.
     */
    private fun sendDelayTime(delayTime: Int) {
        EasyHttp.post(this)
            .api(KapokDelayTime(deviceInfo!!.deviceSn, delayTime.toLong()))
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                override fun onSucceed(data: HttpData<Void?>) {
                    toast("设置成功")
                }
            })
    }

    /**
     * step is taken from the first entry of operateList, so the list needs at least one element.
     */
    fun buildOpJson(type: Int, operate: Int): String {
        // Reads both detail and deviceInfo, so it may only run after the detail request has
        // succeeded. It serialises one OP object with Gson.
        return Gson().toJson(
            OP(
                deviceId = detail.id,
                deviceSn = deviceInfo!!.deviceSn,
                operate = operate,
                type = type,
                motorType = deviceInfo!!.motorType,
                step = (detail.operateList[0] as Operate).step
            )
        )
    }

    /**
     * Each entry becomes one line, with the text followed by "--" and the current Date in its
     * default string form.
     */
    fun appendLog(str: String) {
        logBuffer.append("${str}--${Date()}").append("\n")
    }

    /**
     * Converts the bar position between the spread scale and the roll scale when the quilt changes
     * direction, and then records the current state as previousState. A state of 3 or -1 changes
     * nothing here.
     */
    fun recalculateCurrentValue() {
        Timber.d("改之前currrr = $currentValue = state=$state = preState=$previousState ")
        // 卷起状态
        if (state == 1) {
            // 上一次是铺开
            if (previousState == 2) {
                // Rescales from the spread range to the roll range: with roll 70 and spread 90, a
                // position of 45 becomes 45*70/90 = 35.
                currentValue = currentValue * maxRollTime / maxSpreadTime

            }
            // 上一次是卷起
            if (previousState == 1) {

                // In the same direction, no conversion is needed, so the value is taken straight
                // from the bar.
                currentValue = binding.progressBar.progress
            }
            previousState = 1
        }
        // 铺开状态下
        if (state == 2) {
            // 还没有上一次状态
            if (previousState == -1) {
                // Spreading with no earlier state starts from 0.
                currentValue = 0
            }
            // 上一次是铺开
            if (previousState == 2) {
                currentValue = binding.progressBar.progress

            }
            if (previousState == 1) {
                // This is the inverse of the roll case: with the same limits, 35 becomes 35*90/70
                // = 45.
                currentValue = currentValue * maxSpreadTime / maxRollTime
            }
            previousState = 2
        }
        Timber.d("改之后currrr = $currentValue = state=$state = preState=$previousState ")

    }
}
