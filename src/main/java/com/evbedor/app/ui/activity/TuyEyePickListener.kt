/*
 * Handles a two-column type picker for the window fields on EditOwnerInfoActivity: on confirm it
 * dismisses the dialog, shows both picked names joined by a slash, and routes the two picked ids
 * into inputDetailOf by the target view's id.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import app.ui.dialog.TypePickerDialog
import com.evbedor.base.BaseDialog

internal class TuyEyePickListener(private val view: TextView, private val activity: EditOwnerInfoActivity) :
    TypePickerDialog.TypePickerListener {
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: BaseDialog?, id1: String, name1: String, id2: String, name2: String) {
        dialog?.dismiss()
        view.text = "$name1/$name2"
        // Control views take drive type and motor position, power views take voltage and motor
        // power, and tvFc takes window count and drive type; an unmatched id or a null
        // inputDetailOf changes only the text.
        when (view.id) {
            activity.binding.tvFansUpControl.id -> { // 通风-上开窗驱动型式
                activity.inputDetailOf?.upTuyEyeDriveType = id1
                activity.inputDetailOf?.upTuyEyeMotorPosition = id2
            }
            activity.binding.tvFansUpPower.id -> { // 通风-上开窗动力系统类型
                activity.inputDetailOf?.upTuyEyeVoltage = id1
                activity.inputDetailOf?.upTuyEyeFansMotorPower = id2
            }
            activity.binding.tvFansDownControl.id -> { // 通风-下开窗驱动型式
                activity.inputDetailOf?.downTuyEyeDriveType = id1
                activity.inputDetailOf?.downTuyEyeMotorPosition = id2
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
