/*
 * Hosts a small toolbox screen: scanning a QR code through ScanQRActivity, taking a one-shot AMap
 * location fix, copying text to the clipboard, and jumping to WorkPreSettingActivity. Scan results
 * and copied location text share resultBuffer, which the clean, location and copy buttons also
 * modify. The location path runs button handler, privacy flags, startLocation (with its permission
 * annotation), a wait until the activity is resumed, then startLocationClient, whose listener
 * writes the report into tvLocation. A separate Tencent single-fix request,
 * requestTencentLocation, reports on the main looper and logs a distance to a fixed point.
 */
package com.evbedor.app.ui.activity
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.AMapLocationQualityReport
import com.huawei.hms.ml.scan.HmsScan
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.aop.Permissions
import app.aop.SingleClick
import com.evbedor.app.aop.Log
import app.adapter.BaseActivity
import app.ui.binding.UsefulToolsBinding
import app.citycode.ActivityStack
import app.common.formatTime
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.geolocation.TencentLocationUtils
import kotlinx.coroutines.launch

class UsefulToolsActivity : BaseActivity() {


    private val binding: UsefulToolsBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        UsefulToolsBinding.bind(findRootView(activity))
    }

    /**
     * Accumulates scan results line by line until cleared; the copy buttons read from it, so
     * copied text includes every scan since the last clean.
     */
    private val resultBuffer = StringBuffer()

    override fun getLayoutId(): Int {
        return R.layout.useful_tools_activity
    }
    /**
     * Recreated on each location request and released in onDestroy; nullable so both places can
     * skip work when no client exists.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    override fun initView() {
        binding.titleBar.rightView
            .setOnClickListener { startScan() }
        // Clears only the scan buffer and tvCode; tvLocation keeps its last report.
        binding.btnClean.setOnClickListener { view: View ->
            resultBuffer.delete(0, resultBuffer.length)
            binding.tvCode.text = ""
        }
        binding.btnCopy.setOnClickListener { setCopyText() }
        // Pressing location also empties the scan buffer, and the AMap privacy flags are set here
        // so they are already in place when startLocationClient constructs the client.
        binding.btnLocation.setOnClickListener { view: View ->
            resultBuffer.run { delete(0, length) }
            binding.tvCode.text = ""
            AMapLocationClient.updatePrivacyShow(getContext(), true, true)
            AMapLocationClient.updatePrivacyAgree(getContext(), true)
            startLocation()
        }
        // Appends rather than replaces, so each press adds the location text again after whatever
        // scans remain in the buffer.
        binding.btnCopyLocation.setOnClickListener { view: View ->
            resultBuffer.append(binding.tvLocation.text.toString())
            setCopyText()
        }
        binding.btnGoToInit.setOnClickListener { view: View ->
            startActivity(WorkPreSettingActivity::class.java)
            ActivityStack.getInstance()
                .finishAllActivities(WorkPreSettingActivity::class.java)
        }
    }

    override fun initData() {}

    @Log("location")
    @Permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private fun startLocation() {

        // The tip appears at once, hideDialog is queued 8000 ms later regardless of outcome, and
        // the actual client start waits for the resumed state.
        PopTip.show("定位中......")
        postDelayed({ hideDialog() }, 8000L)
        startLocationWhenResumed()

    }

    /**
     * Requests one fresh fix at administrative-area level, GPS first with a 5000 ms GPS timeout,
     * with callbacks delivered on the main looper.
     */
    @SuppressLint("MissingPermission")
    private fun requestTencentLocation() {
        TencentLocationManager.setUserAgreePrivacy(true)
        val locationManager = TencentLocationManager.getInstance(this)
        val request = TencentLocationRequest.create()
        request.requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
        request.interval = 5_000
        request.isAllowGPS = true
        request.locMode = 10
        request.isGpsFirst = true
        request.gpsFirstTimeOut = 5_000
        locationManager.requestSingleFreshLocation(
            request,
            object : TencentLocationListener {
                // 定位回调
                override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                    Timber.d("onLocationChanged" + p0 + "-" + p1 + "-" + p2)
                    // A result code of 0 is treated as success; then, if a location is present,
                    // its text is shown and its coordinates are passed to calculateDistance,
                    // otherwise the raw callback values are shown as they arrive.
                    runOnUiThread {
                        if (p1 == 0) {
                            PopTip.show("定位成功......").iconSuccess()
                            p0?.let {
                                binding.tvLocation.text = "$p0-$p1-$p2"
                                calculateDistance(it.longitude, it.latitude)
                            }
                        } else {
                            binding.tvLocation.text = "$p0-$p1-$p2"
                        }
                    }
                }

                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                    // Only the disabled and denied statuses raise the error tip; every status is
                    // still logged.
                    if (p1 == TencentLocationListener.STATUS_DISABLED || p1 == TencentLocationListener.STATUS_DENIED) {
                        PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                    }
                    Timber.d("onStatusUpdate" + p0 + "-" + p1 + "-" + p2)
                }
            },
            Looper.getMainLooper()
        )
    }

    /**
     * Builds a fresh report on each callback and replaces tvLocation's text, so nothing from
     * earlier fixes carries over; errorCode 0 selects the success fields, any other code the error
     * fields, and the quality report is added in both cases.
     */
    private val locationListener = AMapLocationListener { loc: AMapLocation? ->
        var stringBuffer = StringBuffer()
        if (loc != null) {
            if (loc.errorCode == 0) {
                stringBuffer.append("定位成功" + "\n")
                stringBuffer.append("定位类型: " + loc.locationType + "\n")
                stringBuffer.append("经    度    : " + loc.longitude + "\n")
                stringBuffer.append("纬    度    : " + loc.latitude + "\n")
                stringBuffer.append("精    度    : " + loc.accuracy + "米" + "\n")
                stringBuffer.append("提供者    : " + loc.provider + "\n")
                stringBuffer.append("速    度    : " + loc.speed + "米/秒" + "\n")
                stringBuffer.append("角    度    : " + loc.bearing + "\n")
                // 获取当前提供定位服务的卫星个数
                stringBuffer.append("星    数    : " + loc.satellites + "\n")
                stringBuffer.append("国    家    : " + loc.country + "\n")
                stringBuffer.append("省            : " + loc.province + "\n")
                stringBuffer.append("市            : " + loc.city + "\n")
                stringBuffer.append("城市编码 : " + loc.cityCode + "\n")
                stringBuffer.append("区            : " + loc.district + "\n")
                stringBuffer.append("区域 码   : " + loc.adCode + "\n")
                stringBuffer.append("地    址    : " + loc.address + "\n")
                stringBuffer.append("兴趣点    : " + loc.poiName + "\n")
                //定位完成的时间
                stringBuffer.append("定位时间: " + loc.time.formatTime() + "\n")
            } else {
                //定位失败
                stringBuffer.append("定位失败" + "\n")
                stringBuffer.append("错误码:" + loc.errorCode + "\n")
                stringBuffer.append("错误信息:" + loc.errorInfo + "\n")
                stringBuffer.append("错误描述:" + loc.locationDetail + "\n")
            }

            //定位质量报告
            stringBuffer.append("***定位质量报告***").append("\n")
            stringBuffer.append("* WIFI开关：")
                .append(if (loc.locationQualityReport.isWifiAble) "开启" else "关闭")
                .append("\n")
            // Status codes not matched in getGpsStatusText come back as an empty string, leaving
            // the line blank after its label.
            val locationStatus = getGpsStatusText(loc.locationQualityReport.gpsStatus)
            stringBuffer.append("* GPS状态：").append(locationStatus).append("\n")
            stringBuffer.append("* GPS星数：")
                .append(loc.locationQualityReport.gpsSatellites).append("\n")
            stringBuffer.append("* 网络类型：" + loc.locationQualityReport.networkType)
                .append("\n")
            stringBuffer.append("* 网络耗时：" + loc.locationQualityReport.netUseTime)
                .append("\n")
            stringBuffer.append("****************").append("\n")
            //定位之后的回调时间
            stringBuffer.append("定位时间: " + loc.time.formatTime() + "\n")
        } else {
            stringBuffer.append("定位失败，loc is null")
        }
        binding.tvLocation.text = stringBuffer.toString()
    }

    /**
     * Computes the distance from the given fix to a fixed coordinate pair; both points are passed
     * latitude first, and the result is only logged, so a fix exactly at the constant point would
     * log 0.
     */
    private fun calculateDistance(lng: Double, lat: Double) {
        val douliubebei = 109.21421
        val bei = 34.3667

        val distanceBetween =
            TencentLocationUtils.distanceBetween(lat, lng, bei, douliubebei)
        Timber.d("juli = $distanceBetween")

    }


    /**
     * Maps each AMap GPS status constant to a user-facing message; any unlisted value falls
     * through to the empty string.
     */
    private fun getGpsStatusText(gpsStatus: Int): String {

        when (gpsStatus) {
            AMapLocationQualityReport.GPS_STATUS_OK -> {
                return "GPS状态正常"
            }
            AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER -> {
                return "手机中没有GPS Provider，无法进行GPS定位"
            }
            AMapLocationQualityReport.GPS_STATUS_OFF -> {
                return "GPS关闭，建议开启GPS，提高定位质量"
            }
            AMapLocationQualityReport.GPS_STATUS_MODE_SAVING -> {
                return "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量"
            }
            AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION -> {
                return "没有GPS定位权限，建议开启gps定位权限"
            }
        }
        return ""
    }

    /**
     * Opens the scanner and, only on RESULT_OK with non-null data, reads the HmsScan stored under
     * the "ScanResult" extra.
     */
    @Permissions(Manifest.permission.CAMERA)
    private fun startScan() {  //跳转扫一扫页面
        //添加之前要先请求，没有权限就不跳转
        this@UsefulToolsActivity.startActivityForResult(Intent(this@UsefulToolsActivity, ScanQRActivity::class.java)) { resultCode, data ->
            // 接收返回数据
            if (resultCode == Activity.RESULT_OK && data != null) {
                // API 33 and above use the typed getParcelableExtra; on older versions the `!!`
                // throws if the extra is missing.
                val obj =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "ScanResult",
                        HmsScan::class.java
                    ) else data.getParcelableExtra<HmsScan>(
                        "ScanResult"
                    )!!
                // Appends the scanned value plus a newline and shows the whole buffer, so tvCode
                // lists all scans since the last clean.
                binding.tvCode.text = resultBuffer.append(obj?.originalValue).append("\n")
                    .toString()
            }
        }

    }

    private fun startLocationClient() {
        // Configured for a single, latest, uncached fix in high-accuracy mode with address lookup,
        // a 10 s GPS-first timeout and a 15 s HTTP timeout.
        locationOption = AMapLocationClientOption().apply {
            isNeedAddress = true
            isGpsFirst = true
            isBeidouFirst = true
            isLocationCacheEnable = false
            isOnceLocation = true
            isOnceLocationLatest = true
            isSensorEnable = false
            gpsFirstTimeout = 10000L
            httpTimeOut = 15000L
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            geoLanguage = AMapLocationClientOption.GeoLanguage.ZH
        }
        // Releases any previous client before replacing it, so repeated presses do not leave
        // earlier clients running.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(this)
        // 给定位客户端对象设置定位参数
        locationClient?.run {
            // Option and listener are set before startLocation so the first fix uses these
            // settings and reaches locationListener.
            setLocationOption(locationOption)
            // 设置定位回调监听
            setLocationListener(locationListener)

            // 启动定位
            startLocation()
        }

    }

    private fun startLocationWhenResumed() {
        // withResumed suspends until the lifecycle is at least RESUMED, such as after a permission
        // dialog closes; if the activity is destroyed first, lifecycleScope cancels the coroutine
        // and no client is created.
        lifecycleScope.launch {
            withResumed {
                startLocationClient()
            }
        }
    }

    @SingleClick(3000)
    private fun setCopyText() {
        // Since an empty buffer is also blank, this condition holds only when the buffer is empty;
        // a buffer holding just "\n" is blank but not empty, so it is still copied.
        if (resultBuffer.isBlank() && resultBuffer.isEmpty()) {
            toast("没有可复制的内容")
            return
        }
        val systemService = getSystemService(Context.CLIPBOARD_SERVICE)
        val clipboardManager = systemService as ClipboardManager
        // Copies the whole buffer as plain text under the fixed label "label".
        val clipData = ClipData.newPlainText("label", resultBuffer.toString())
        clipboardManager.setPrimaryClip(clipData)
        toast("已经成功复制到剪贴板")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the client only if one was created, then clears both fields so no reference to
        // the released client remains.
        locationClient?.let {
            it.onDestroy()
            locationClient = null
            locationOption = null

        }
    }
}
