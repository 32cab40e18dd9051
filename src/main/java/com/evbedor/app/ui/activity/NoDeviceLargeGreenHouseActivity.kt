/*
 * Shows the customer-service phone number from AppConfig. Tapping the content area opens a confirm
 * dialog with dial and cancel buttons. Confirming starts a dial intent for the same number, which
 * AppConfig is asked for again when the button is pressed. initData is empty, so the screen loads
 * nothing from the network.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

import android.content.Intent
import android.net.Uri
import com.kongzue.dialogx.dialogs.MessageDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppConfig
import app.ui.binding.NoDeviceLargeGreenhouseBinding

class NoDeviceLargeGreenHouseActivity : BaseActivity() {
    private val bindingDelegate: ViewBindingProperty<NoDeviceLargeGreenHouseActivity, NoDeviceLargeGreenhouseBinding> =
        viewBinding(emptyVbCallback()) { activity ->
            NoDeviceLargeGreenhouseBinding.bind(findRootView(activity))
        }

    val binding: NoDeviceLargeGreenhouseBinding by bindingDelegate

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
     * no call permission is needed.
     */
    private fun showCallDialog() {
        MessageDialog.show(
            "客服电话",
            "${AppConfig.getServicePhone()}",
            "拨打",
            "取消",
        ).setOkButton { baseDialog, v ->
            val intent = Intent(Intent.ACTION_DIAL).setData(
                Uri.parse("tel:" + AppConfig.getServicePhone()),
            )
            startActivity(intent)
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_no_device_large_greenhouse
    }

    override fun initData() {
    }

    override fun initView() {
        // The label and the dial intent both read getServicePhone, so they show the same number
        // only while AppConfig returns the same value.
        binding.customerService.text = "${AppConfig.getServicePhone()}"
        // The whole content layout is the tap target, not only the phone label.
        binding.contentLayout.setOnClickListener({
            showCallDialog()
        })
    }
}
