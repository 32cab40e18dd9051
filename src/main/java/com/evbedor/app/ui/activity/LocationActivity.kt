/*
 * A test screen whose buttons try out a one-shot location fix, QR scanning, a time picker and MQTT
 * setup. The location and scan actions run through private methods annotated with Log and
 * Permissions, which list the location or camera permissions they need. Both the location result
 * and the scan result are written into the same tv_loc text view, while the time picker reports
 * its choice only through toasts. The activity keeps no state of its own between these actions.
 */
package com.evbedor.app.ui.activity
import timber.log.Timber

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.evbedor.app.R
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.adapter.BaseActivity
import app.common.AppConfig
import com.evbedor.app.mqtt.MqttManager
import app.ui.dialog.TimePickerDialog
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.text.SimpleDateFormat
import java.util.Calendar

public class LocationActivity : BaseActivity() {


    /**
     * This method only forwards to requestLocation, and the annotations carry the coarse and fine
     * location permissions.
     */
    @Log("location")
    @Permissions(value = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private fun startLocation() {
        requestLocation()
    }

    @Log("camera")
    @Permissions(value = [Manifest.permission.CAMERA])
    private fun startScan() {
        // The scanner opens with a result callback. The scan is read only when the result is OK
        // and an intent came back.
        startActivityForResult(Intent(this, ScanQRActivity::class.java)) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // On API 33 and later, the typed getParcelableExtra overload is used, because the
                // untyped one is deprecated there. Older versions read a Parcelable and cast it.
                val scan: HmsScanBase? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("ScanResult", HmsScan::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("ScanResult")!! as HmsScan
                }
                // The nullable lookup and safe call let a missing view or a null scan pass without
                // throwing.
                findViewById<TextView?>(R.id.tv_loc)?.text = scan?.originalValue
            }
        }
    }

    override fun initView() {
        findViewById<Button>(R.id.btn_loc).setOnClickListener {
            Timber.d("111111111111")
            startLocation()
        }

        findViewById<Button>(R.id.btn_scan).setOnClickListener {
            Timber.d("2222222222")
            startScan()
        }

        findViewById<Button>(R.id.btn_time).setOnClickListener {
            // The picker opens preset to 2:00 with the seconds column hidden.
            TimePickerDialog.Builder(this@LocationActivity)
                    .setTitle(getString(R.string.time_title))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setIgnoreSecond()
                    .setHour(2)
                    .setMinute(0)
                    .setListener(object : TimePickerDialog.OnTimeSetListener {
                        override fun onCancel(dialog: BaseDialog) {
                        }

                        @SuppressLint("SimpleDateFormat")
                        override fun onTimeSet(
                                dialog: BaseDialog,
                                hour: Int,
                                minute: Int,
                                second: Int
                        ) {
                            toast(hour.toString() + getString(R.string.common_hour) + minute +
                                    getString(R.string.common_minute) + second +
                                    getString(R.string.common_second))

                            // Calendar.getInstance starts from the current date and time, and only
                            // the hour, minute and second are replaced. Picking 2:00 therefore
                            // gives today at 02:00:00, with the current milliseconds kept.
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, minute)
                            calendar.set(Calendar.SECOND, second)
                            toast("时间戳：" + calendar.getTimeInMillis())
                            // The pattern "HH" is hour-of-day from 0 to 23, so midnight prints as
                            // 00.
                            toast(SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(calendar.getTime()))
                        }
                    })
                    .show()
        }

        findViewById<Button>(R.id.btn_mqtt).setOnClickListener {
            // MQTT
            AppConfig.setMobileKey("13000000000")
            // The key that was just stored is read back and logged.
            Timber.d(AppConfig.getMobileKey())
            // The returned manager is not kept, so only the call's own effects matter here.
            MqttManager.getInstance(application)
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.location_activity
    }

    private fun requestLocation() {
        // Privacy consent is declared before the location manager is obtained.
        TencentLocationManager.setUserAgreePrivacy(true)

        val locationManager = TencentLocationManager.getInstance(this)

        // The request allows and prefers GPS, with a 5000 ms GPS-first timeout and a 5000 ms
        // interval.
        val locationRequest = TencentLocationRequest.create()
        locationRequest.setRequestLevel(3)
        locationRequest.setInterval(5000)
        locationRequest.setAllowGPS(true)
        locationRequest.setLocMode(10)
        locationRequest.setGpsFirst(true)
        locationRequest.setGpsFirstTimeOut(5000)

        // This asks for a single fresh fix instead of continuous updates, with callbacks delivered
        // on the main looper.
        locationManager.requestSingleFreshLocation(
                locationRequest,
                object : TencentLocationListener {
                    override fun onLocationChanged(
                            location: TencentLocation?,
                            error: Int,
                            reason: String?
                    ) {
                        Timber.d("onLocationChanged$location-$error-$reason")
                        // The callback already runs on the main looper, so runOnUiThread executes
                        // the update at once. A null location leaves the text empty.
                        runOnUiThread {
                            findViewById<TextView?>(R.id.tv_loc)?.text = location?.address
                        }
                    }

                    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                        Timber.d("onStatusUpdate$name-$status-$desc")
                    }
                },
                Looper.getMainLooper()
        )
    }


    /**
     * Only the superclass teardown runs, because the location request is one-shot and nothing is
     * registered here to remove.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
