/*
 * Does the same routing as TuyEyePickListener, but for TypePicker2Dialog, storing the two picked
 * ids into inputDetailOf and showing the names as name1/name2.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import app.ui.dialog.TypePicker2Dialog
import com.evbedor.base.BaseDialog

internal class TuyEyeWindowPickListener(private val view: TextView, private val activity: EditOwnerInfoActivity) :
    TypePicker2Dialog.PickListener {
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: BaseDialog?, id1: String, name1: String, id2: String, name2: String) {
        dialog?.dismiss()
        view.text = "$name1/$name2"
        // Only the two power views and tvFc have branches; a pick for any other view, including
        // the control views, updates the text without storing any id.
        when (view.id) {
            activity.binding.tvFansUpPower.id -> { // 通风-上开窗动力系统类型
                activity.inputDetailOf?.upTuyEyeVoltage = id1
                activity.inputDetailOf?.upTuyEyeFansMotorPower = id2
            }
            activity.binding.tvFansDownPower.id -> { // 通风-下开窗动力系统类型
                activity.inputDetailOf?.downTuyEyeVoltage = id1
                activity.inputDetailOf?.downTuyEyeFansMotorPower = id2
            }
            activity.binding.tvFc.id -> { // 风口-窗户类型
                activity.inputDetailOf?.windowNum = id1
                activity.inputDetailOf?.windowDriveType = id2
            }
        }
    }
}
