/*
 * Hosts a QR scanning screen that shows a live camera scanner and can also decode a code from a
 * picked gallery image. onCreate builds a RemoteView limited to a centred square, places it in the
 * rim layout and wires the back, gallery and flashlight buttons. The activity lifecycle callbacks
 * are passed on to the RemoteView. Both the live scan and the gallery scan end the same way: the
 * first HmsScan with a non-empty original value is returned under SCAN_RESULT_EXTRA with RESULT_OK
 * and the activity finishes. The gallery path first asks for storage permission and shows a dialog
 * while the request is pending.
 */
package com.evbedor.app.ui.activity
import com.hjq.permissions.OnPermissionCallback

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.PermissionCallback
import com.evbedor.base.DialogView
import app.ui.dialog.PermissionDialogs
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.evbedor.app.R
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.XXPermissions

class ScanQRActivity : AppCompatActivity(), DialogView {

    private var rimLayout: FrameLayout? = null
    private var remoteView: RemoteView? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var backButton: ImageView? = null
    private var pickImageButton: ImageView? = null
    private var flushButton: ImageView? = null
    /**
     * Side of the square scan area in dp; onCreate converts it to pixels with the screen density.
     */
    private val scanSizeDp = 240
    /**
     * Index 0 is set after turning the light on from an off state, index 1 after turning it off
     * from an on state.
     */
    private val flashlightIcons = intArrayOf(
        R.drawable.flashlight_on,
        R.drawable.flashlight_off
    )
    /**
     * Lazy, so the dialog is only built the first time the permission interceptor shows it; both
     * permission callbacks dismiss it.
     */
    private val loadingDialog by lazy {
        PermissionDialogs.PermissionDialog(this, 2).create()
    }

    companion object {
        const val SCAN_RESULT_EXTRA = "ScanResult"
        /**
         * Tags the gallery pick so onActivityResult can tell its result from any other.
         */
        const val REQUEST_PICK_IMAGE = 4371
    }

    /**
     * Needs the content view to be set already, because it looks up rl_top; onCreate calls it
     * straight after setContentView.
     */
    fun statusBarConfig(): ImmersionBar = ImmersionBar.with(this).titleBarMarginTop(findViewById(R.id.rl_top))

    /**
     * Only reached from the permission grant callback; the chosen image comes back through
     * onActivityResult with REQUEST_PICK_IMAGE.
     */
    fun openImagePicker() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .interceptor(object : IPermissionInterceptor {
                override fun requestPermissions(activity: Activity?, request: OnPermissionCallback?, permissions: MutableList<String>?) {
                    super.requestPermissions(activity, request, permissions)
                    // Shows the dialog once the request is actually sent, so it stays up until
                    // onDenied or onGranted dismisses it.
                    loadingDialog.show()
                }
            })
            .request(object : PermissionCallback {
                override fun onDenied(list: MutableList<String>?, permanentlyDenied: Boolean) {
                    loadingDialog.dismiss()
                    // A plain denial closes the dialog silently; only a permanent denial shows a
                    // toast.
                    if (permanentlyDenied) {
                        toast("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u5b58\u50a8\u6743\u9650")
                    }
                }

                override fun onGranted(list: MutableList<String>?, allGranted: Boolean) {
                    loadingDialog.dismiss()
                    // If only some permissions were granted, the picker is not opened.
                    if (allGranted) {
                        openImagePicker()
                    }
                }
            })
    }

    private fun initBackButton() {
        backButton = findViewById<ImageView?>(R.id.back_img).also { button ->
            button?.setOnClickListener {
                finish()
            }
        }
    }

    private fun setupFlushButton() {
        flushButton?.setOnClickListener {
            // The icon is picked from the light status read before the toggle; a null status, such
            // as a null remoteView, takes the else branch.
            when (remoteView?.lightStatus) {
                true -> {
                    remoteView?.switchLight()
                    flushButton?.setImageResource(flashlightIcons[1])
                }

                else -> {
                    remoteView?.switchLight()
                    flushButton?.setImageResource(flashlightIcons[0])
                }
            }
        }
    }

    private fun setupPickButton() {
        pickImageButton = findViewById<ImageView?>(R.id.img_btn).also { button ->
            button?.setOnClickListener { requestStoragePermission() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored and the scanner stays open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data?.data)
                val scanResults = ScanUtil.decodeWithBitmap(
                    this,
                    bitmap,
                    HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create()
                )
                // Only the first decoded result is checked; an empty array, a null entry or an
                // empty original value all lead to the toast instead of a result.
                if (scanResults != null && scanResults.isEmpty() == false && scanResults[0] != null
                    && TextUtils.isEmpty(scanResults[0].originalValue).not()
                ) {
                    // Return the HmsScan result to the calling activity.
                    val intent = Intent().apply {
                        putExtra(SCAN_RESULT_EXTRA, scanResults[0])
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    toast("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u4e8c\u7ef4\u7801\u56fe\u7247\u8fdb\u884c\u626b\u63cf")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                toast("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u4e8c\u7ef4\u7801\u56fe\u7247\u8fdb\u884c\u626b\u63cf")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
        statusBarConfig().init()
        rimLayout = findViewById(R.id.rim)
        val density = resources.displayMetrics.density
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Integer maths: with density 3.0 scanSize is 720, so on a 1080×2340 screen the box is
        // left 180, right 900, top 810, bottom 1530.
        val scanSize = (scanSizeDp.toFloat() * density).toInt()
        // Calculate the scanning area for scanning initialization,
        // centered on the screen.
        val rect = Rect().apply {
            this.left = screenWidth / 2 - scanSize / 2
            this.right = screenWidth / 2 + scanSize / 2
            this.top = screenHeight / 2 - scanSize / 2
            this.bottom = screenHeight / 2 + scanSize / 2
        }
        // Initialize the RemoteView instance and set the callback for the scanning result.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        flushButton = findViewById(R.id.flush_btn)
        // Only ever makes the flashlight button visible; a false value leaves it unchanged.
        remoteView?.setOnLightVisibleCallback { visible: Boolean ->
            if (visible) {
                flushButton?.setVisibility(View.VISIBLE)
            }
        }
        // Uses the same acceptance check as the gallery path, so both return the same extra and
        // result code.
        remoteView?.setOnResultCallback { result: Array<out HmsScan?>? ->
            if (result != null && result.isNotEmpty() && result[0] != null
                && TextUtils.isEmpty(result[0]?.getOriginalValue()).not()
            ) {
                // Return the HmsScan result to the calling activity.
                val intent = Intent().apply {
                    putExtra(SCAN_RESULT_EXTRA, result[0])
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Called after both callbacks are registered, passing on the activity's saved state.
        remoteView?.onCreate(savedInstanceState)

        // Add RemoteView to the widget of FrameLayout
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // The scanner fills the rim layout; the scan box is still set by rect, which is in screen
        // pixels.
        rimLayout?.addView(remoteView, params)
        initBackButton()
        setupPickButton()
        setupFlushButton()
    }

    /**
     * Each remaining lifecycle method passes the matching call on to remoteView after the
     * superclass call, so the scanner follows the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }
}
