/*
 * Builds a QR code from the logged-in user's invite URL with a fixed channel parameter added, and
 * shows a six-character code under it. Both happen in initView, and initData does nothing. The
 * code text is the first six characters of deviceClientId2. If that cannot be read, it is the
 * first six characters of a random UUID.
 */
package com.evbedor.app.ui.activity
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.MyQrCodeBinding
import java.util.UUID
import timber.log.Timber

class MyQRCodeActivity : BaseActivity() {
    private val bindingDelegate: ViewBindingProperty<ComponentActivity, MyQrCodeBinding> =
        viewBinding(emptyVbCallback()) { activity ->
            MyQrCodeBinding.bind(findRootView(activity))
        }

    private val binding: MyQrCodeBinding by bindingDelegate

    /**
     * Renders a 400×400 black QR bitmap. If building it throws, only a log entry is written and
     * the image view keeps whatever the layout set.
     */
    private fun showQrCode(code: String) {
        val options =
            HmsBuildBitmapOption.Creator().setBitmapColor(Color.BLACK).create()
        try {
            val bitmap: Bitmap = ScanUtil.buildBitmap(code, HmsScanBase.QRCODE_SCAN_TYPE, 400, 400, options)
            binding.qrImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Timber.e("buildBitmap")
        }
    }

    override fun initView() {
        // If userInfo or its inviteUrl is null, no QR code is drawn.
        AppState.userInfo?.apply {
            inviteUrl?.let {
                // The suffix is joined to the URL text exactly as written.
                showQrCode(it + "&channel=102")
            }
        }

        try {
            // subSequence(0, 6) throws when the id has fewer than six characters. The catch then
            // shows six characters of a new random UUID, so this fallback text differs on each
            // visit.
            binding.codeText.text = AppState.deviceClientId2.subSequence(0, 6)
        } catch (e: Exception) {
            binding.codeText.text = UUID.randomUUID().toString().subSequence(0, 6)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_qr_code
    }

    override fun initData() {
    }


}
