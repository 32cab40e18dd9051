/*
 * Shows one device's detail screen, loads its detail over HTTP and sends motor commands as JSON
 * through SendCMD for the quilt, the upper wind opening and the lower wind opening. initView reads
 * the DeviceInfo from the intent. initData then requests the DeviceDetail, derives the maximum
 * spread and roll-up times, and wires the buttons; most buttons do nothing until detail is set.
 * Each click handler builds its payload with buildCommandJson, and the quilt handlers also record
 * an action code. updateStateProgress reads that code to rescale currentPosition, which the
 * handler's 100 ms progress-bar steps also write. Timestamped entries collect in logBuffer and are
 * copied into descText2.
 */
package app.device.detail

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.adapter.BaseActivity
import app.ui.binding.DeviceDetailActivityBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.DeviceDetailApi
import com.evbedor.app.http.api.KapokDelayTime
import com.evbedor.app.http.model.DeviceDetail
import com.evbedor.app.http.model.DeviceInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.OP
import com.evbedor.app.mqtt.OP_TYPE
import com.evbedor.app.mqtt.SendCMD
import com.evbedor.app.mqtt.TYPE
import timber.log.Timber
import java.util.Date

class DeviceDetailActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key under which initView expects the serialized DeviceInfo.
         */
        private const val DETAIL = "detail"
    }

    private var isRunning = false


    /**
     * Set in initView; sendDelayTime, buildCommandJson and initData dereference it with !!, so it
     * must be set before any of them runs.
     */
    var deviceInfo: DeviceInfo? = null

    private var openState = 0
    private var stopState = 0
    private var closeState = 0
    /**
     * Reset on every forward step of message 2 and read by message 1, so message 1 logs the time
     * since the last forward step.
     */
    private var startTime = 0L


    /**
     * appendLog adds to this buffer, and initData and both handler steps copy the whole buffer
     * into descText2.
     */
    private val logBuffer = StringBuffer()

    private val extras = mutableMapOf<String, String>()

    private val binding: DeviceDetailActivityBinding by viewBinding(DeviceDetailActivityBinding::bind)

    override fun getLayoutId() = R.layout.device_detail_activity

    override fun initView() {
        // The launching intent must carry a DeviceInfo under DETAIL; a missing extra makes this
        // non-null cast throw.
        deviceInfo = intent.getSerializableExtra(DETAIL) as DeviceInfo
    }

    /**
     * Posts the device serial and the value, widened to Long; only success is handled here, with a
     * toast.
     */
    private fun sendDelayTime(timeValue: Int) {
        //设置延时时间
        EasyHttp.post(this)
            .api(KapokDelayTime(deviceInfo!!.deviceSn, timeValue.toLong()))
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onSucceed(data: HttpData<Void>) {
                    toast("设置成功")
                }

            })
    }

    var pendingAction = -1

    /**
     * Bound to startButton. It sends the same KAPOK_1 open command as onCurtainOpenClicked but
     * leaves action unchanged.
     */
    private fun onKapokOpenClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value))
        SendCMD.send(buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value).toString())
    }

    /**
     * UP, DOWN and STOP carry the same numbers as the action codes set by the open (1), close (2)
     * and stop (3) handlers.
     */
    enum class MovementState(val value: Int) {
        DOWN(2), STOP(3), UP(1), NOTINIT(-1)
    }

    var curtainState = MovementState.NOTINIT

    // what: 1 卷起进度, 2 铺开进度, 3 暂停
    val handler = object : Handler(Looper.getMainLooper()) {
        // Message 1 lowers the progress bar by one step, message 2 raises it by one, and each step
        // schedules the next after 100 ms until 0 or max is reached. For example, progress 50
        // takes 50 steps of message 1, about 5 seconds, to reach 0.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Timber.d("handleMessage 时间 ---" + (System.currentTimeMillis() - startTime))

                    if (binding.progressBar.progress > 0) {
                        Timber.d("progress = " + binding.progressBar.progress + "  current = " + currentPosition)
                        binding.progressBar.progress = binding.progressBar.progress - 1
                        currentPosition = binding.progressBar.progress
                        // The percentage uses integer division: progress 37 with max 120 gives
                        // 3700 / 120 = 30%.
                        binding.progressText.text = "progress:" + binding.progressBar.progress + "--max:" +
                                binding.progressBar.max + "-" + binding.progressBar.progress * 100 / binding.progressBar
                                .max + "%"
                        sendEmptyMessageDelayed(1, 100)
                    } else if (binding.progressBar.progress == 0) {
                        currentPosition = 0
                        Timber.d("卷起测试完成")
                    }
                    binding.descText2.text = logBuffer.toString()

                }
                2 -> {
                    if (binding.progressBar.progress < binding.progressBar.max) {
                        binding.progressBar.progress = binding.progressBar.progress + 1
                        currentPosition = binding.progressBar.progress
                        binding.progressText.text = "progress:" + binding.progressBar.progress + "--max:" +
                                binding.progressBar.max + "-" + binding.progressBar.progress * 100 / binding.progressBar
                                .max + "%"
                        // This timestamp is refreshed on every step, not only at the start of
                        // spreading.
                        startTime = System.currentTimeMillis()
                        Timber.d("铺开时间---$startTime")
                        sendEmptyMessageDelayed(2, 100)
                    } else {
                        currentPosition = binding.progressBar.max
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


    //卷起
    private fun onCurtainOpenClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value))
        // Records the direction before sending so that updateStateProgress can compare it with
        // preAction.
        action=1
        SendCMD.send(buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.OPEN.value).toString())
        Timber.d("棉被1卷起点击")
            openState=0
        }

    /**
     * Quilt action codes: 1 roll up, 2 spread, 3 stop, -1 before any quilt click.
     */
    var action = -1
    /**
     * Last direction (1 or 2) handled by updateStateProgress; -1 until the first one.
     */
    var preAction = -1
    //停止
    private fun onCurtainStopClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.STOP.value))
        action=3
        SendCMD.send(buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.STOP.value).toString())
        appendLog("棉被1停止")
        stopState=0
    }

    //关闭
    private fun onCurtainCloseClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.CLOSE.value))
        action=2
        SendCMD.send(buildCommandJson(OP_TYPE.KAPOK_1.value, TYPE.CLOSE.value).toString())
        appendLog("棉被1铺开")
        closeState=0
        Timber.d("棉被1铺开按钮已按")
    }

    //启动
    private fun onUpperWindOpenClicked(view: View) {

        Timber.d("=" + buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.OPEN.value))
        SendCMD.send(buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.OPEN.value).toString())
        appendLog("上风口1卷起")
    }
    //停止
    private fun onUpperWindStopClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.STOP.value))
        SendCMD.send(buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.STOP.value).toString())
        appendLog("上风口1停止")
    }
    //关闭
    private fun onUpperWindCloseClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.CLOSE.value))
        SendCMD.send(buildCommandJson(OP_TYPE.UPPER_WIND_1.value, TYPE.CLOSE.value).toString())
        appendLog("上风口1停止")
    }
    //启动
    private fun onBelowWindOpenClicked(view: View) {

        Timber.d("=" + buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.OPEN.value))
        SendCMD.send(buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.OPEN.value).toString())
        appendLog("下风口1卷起")
    }

    //停止
    private fun onBelowWindStopClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.STOP.value))
        SendCMD.send(buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.STOP.value).toString())
        appendLog("下风口1停止")
    }

    //关闭
    private fun onBelowWindCloseClicked(view: View) {
        Timber.d("=" + buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.CLOSE.value))
        SendCMD.send(buildCommandJson(OP_TYPE.BELOW_WIND_1.value, TYPE.CLOSE.value).toString())
        appendLog("下风口1铺开")
    }

    //延时设置
    private fun onDelaySetClicked(view: View) {
        // Blank or non-numeric text shows the warning instead of being sent. Only values below
        // 300 are sent; 300 itself shows the warning.
        val delay = binding.timeEditText.text.toString().toIntOrNull()
        // Negative numbers also pass this check and are sent.
        if (delay != null && delay < 300) {
            sendDelayTime(delay)
        } else {
            toast("时间最好不要大于300")
        }
    }


    /**
     * Requires detail to be loaded with a non-empty operateList. Before the detail request
     * succeeds, reading the lateinit detail throws.
     */
    fun buildCommandJson(type: Int, operate: Int): String {

        // A new Gson instance serializes an OP built from the device serial and motor type, the
        // detail id and the step of the first operateList entry.
        return Gson().toJson(
            OP(
                deviceSn = deviceInfo!!.deviceSn,
                step = detail.operateList[0].step,
                motorType = deviceInfo!!.motorType,
                deviceId = detail.id,
                operate = operate,
                type = type
            )
        )
    }

    override fun initData() {
        binding.descText2.movementMethod = ScrollingMovementMethod()
        // deviceInfo must already be set here, because its serial number selects the detail.
        EasyHttp.post(this).api(DeviceDetailApi(deviceInfo!!.deviceSn)).request(object :
            HttpCallback<HttpData<DeviceDetail>>(this) {
            override fun onSucceed(data: HttpData<DeviceDetail>) {
                toast("接口请求成功" + data.data.id)
                detail = data.data
                // Both maxima add the delay: quiltOneDownMaxTime 120 and quiltOneDelayTime 10 give
                // 130.
                maxOpenTime = detail.quiltOneDownMaxTime + detail.quiltOneDelayTime
                maxCloseTime = detail.quiltOneMaxTime + detail.quiltOneDelayTime
                // Both ratios are whole-number divisions: with open 130 and close 100, openRatio
                // becomes 1 and closeRatio 0. A zero maximum time leaves the ratio null.
                openRatio = if (maxCloseTime != 0) maxOpenTime / maxCloseTime else null
                closeRatio = if (maxOpenTime != 0) maxCloseTime / maxOpenTime else null

              appendLog("downmax = ${detail.quiltOneDownMaxTime},upMax = ${detail.quiltOneMaxTime}," +
                      "deley=${detail.quiltOneDelayTime}")
                appendLog("最大铺开时间$maxOpenTime-最大卷起$maxCloseTime")
                // Shows the log only after both log lines have been appended.
                binding.descText2.text = logBuffer.toString()

            }
        })
        // The listeners are attached before the asynchronous detail request returns, so a click
        // can arrive before detail is set; such a click is ignored.
        binding.startButton.setOnClickListener { if (::detail.isInitialized) onKapokOpenClicked(it) }
        binding.openButton.setOnClickListener { if (::detail.isInitialized) onCurtainOpenClicked(it) }
        binding.pauseButton.setOnClickListener { if (::detail.isInitialized) onCurtainStopClicked(it) }
        binding.closeButton.setOnClickListener { if (::detail.isInitialized) onCurtainCloseClicked(it) }
        binding.openButton1.setOnClickListener { if (::detail.isInitialized) onUpperWindOpenClicked(it) }
        binding.pauseButton1.setOnClickListener { if (::detail.isInitialized) onUpperWindStopClicked(it) }
        binding.closeButton1.setOnClickListener { if (::detail.isInitialized) onUpperWindCloseClicked(it) }
        binding.openButton2.setOnClickListener { if (::detail.isInitialized) onBelowWindOpenClicked(it) }
        binding.pauseButton2.setOnClickListener { if (::detail.isInitialized) onBelowWindStopClicked(it) }
        binding.closeButton2.setOnClickListener { if (::detail.isInitialized) onBelowWindCloseClicked(it) }
        // Not gated on detail, because sendDelayTime needs only deviceInfo.
        binding.setTimeButton.setOnClickListener { onDelaySetClicked(it) }
    }


    /**
     * Calls action once with str and adds nothing else.
     */
    fun applyAction(str: String, action: (String) -> Unit) {
        action(str)
    }

    fun appendLog(str: String) {
        // Each entry is the text, "--", Date's default string form and a newline.
        logBuffer.append("$str--${Date()}").append("\n")
    }

    /**
     * Assigned only in initData's success callback; buildCommandJson reads its id and its first
     * operateList step.
     */
    lateinit var detail: DeviceDetail
    //最大铺开时间
    var maxOpenTime = 0
    //最大卷起时间
    var maxCloseTime = 0
    //当前高度
    var currentPosition = 0

    var lastPosition = 0

    /**
     * Stays 0 until the detail arrives; initData sets it to null when the divisor is 0.
     */
    var openRatio: Int? = 0

    var closeRatio: Int? = 0

    // 按前一次操作换算当前位置
    fun updateStateProgress() {
        Timber.d("改之前currrr = $currentPosition = state=$action = preState=$preAction ")
        // Rolling up after spreading converts the position by maxCloseTime / maxOpenTime,
        // multiplying before dividing: 65 * 100 / 130 = 50. Repeating a roll-up takes the bar's
        // progress, and with preAction -1 the position is kept. A maxOpenTime of 0 makes the
        // division throw ArithmeticException.
        if (action == 1) {

            when (preAction) {
                2 -> {
                    currentPosition = currentPosition * maxCloseTime / maxOpenTime
                }
                1->{
                    currentPosition=binding.progressBar.progress
                }
            }

            // Only codes 1 and 2 update preAction, so a stop (3) keeps the last direction for the
            // next conversion.
            preAction = 1
        }

        // Spreading is the inverse: 50 * 130 / 100 = 65 after a roll-up, 0 on the first action and
        // the bar's progress when repeated. With action 3, neither branch runs and nothing
        // changes.
        if (action == 2) {

            when (preAction) {

                -1 -> {
                    currentPosition= 0
                }
                2->{
                    currentPosition=binding.progressBar.progress
                }
                1 -> {
                    currentPosition = currentPosition * maxOpenTime / maxCloseTime
                }
            }

            preAction = 2
        }
        Timber.d("改之后currrr = $currentPosition = state=$action = preState=$preAction ")
    }


}
