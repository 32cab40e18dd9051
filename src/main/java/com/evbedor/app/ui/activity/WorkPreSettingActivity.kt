/*
 * Presents a menu of worker setup entries. Most entries scan a QR code and open the chosen setup
 * screen, passing the scanned value as "deviceSN". startScan launches ScanQRActivity for a result,
 * takes the HmsScan from its "ScanResult" extra, and forwards its originalValue to whichever
 * activity class the clicked entry passed in. The operation-settings entry only shows a toast.
 * initView also sets AppState.trialActive to true.
 */
package com.evbedor.app.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.huawei.hms.ml.scan.HmsScan
import com.evbedor.app.R
import app.ui.binding.WorkerPreSettingActivityBinding
import com.evbedor.app.annotation.PermissionGroup
import com.evbedor.app.aop.Permissions
import app.adapter.BaseActivity
import app.common.AppState
import timber.log.Timber

class WorkPreSettingActivity : BaseActivity() {

    private val bind: WorkerPreSettingActivityBinding by viewBinding(WorkerPreSettingActivityBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.worker_pre_setting_activity
    }

    /**
     * Marked as needing the CAMERA permission, in the "camera" group.
     */
    @Permissions(Manifest.permission.CAMERA)
    @PermissionGroup("camera")
    private fun startScan(clazz: Class<*>) {
        startActivityForResult(Intent(this, ScanQRActivity::class.java)) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                // A null result Intent is ignored, as is any result code other than RESULT_OK.
                if (data != null) {
                    // API 33 added the typed getParcelableExtra overload. Older versions use the
                    // untyped call and a cast, which throws if the extra is missing or is not an
                    // HmsScan.
                    val obj: HmsScan? = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("ScanResult", HmsScan::class.java)
                    } else {
                        data.getParcelableExtra<Parcelable>("ScanResult")!! as HmsScan
                    }
                    Timber.d("code = " + obj?.originalValue)
                    val intent = Intent(this, clazz)
                    // On API 33 and later, obj can be null; the extra is then null and the target
                    // screen still opens.
                    intent.putExtra("deviceSN", obj?.originalValue)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
        AppState.getUserInfo()?.let {
            bind.tvUserName.setText(it.userName)
        }
        bind.sbOperateSetting.setOnClickListener { toast("暂未开放") }
        bind.sbSettingGreenHouse.setOnClickListener { startScan(WorkerDeviceSettingActivity::class.java) }
        bind.sbSetDeviceMode.setOnClickListener { startScan(SetDeviceModelActivity::class.java) }
        bind.sbPole.setOnClickListener { startScan(WorkerAddWeatherPoleActivity::class.java) }
        bind.sbSettingGreenHouseCamera.setOnClickListener { startScan(WorkerVideoLookActivity::class.java) }
        bind.sbWalk.setOnClickListener { startScan(SetWalkingSprayModelActivity::class.java) }
    }

    override fun initView() {
        AppState.trialActive = true
    }
}
