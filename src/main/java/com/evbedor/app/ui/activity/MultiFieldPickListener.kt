/*
 * Handles the result of a three-column type picker for one TextView on EditOwnerInfoActivity. On
 * confirm it dismisses the dialog, shows the three picked names joined by slashes, then uses the
 * view's id to pick which three fields of the activity's inputDetailOf receive the three picked
 * ids. The activity's binding must be ready before any confirm, since every branch reads it.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import app.ui.dialog.TypePickerDialog2
import com.evbedor.base.BaseDialog

/**
 * One instance serves one view; the same class is reused for every three-part field, and only
 * view.id tells the targets apart.
 */
internal class MultiFieldPickListener(private val view: TextView, private val activity: EditOwnerInfoActivity) :
    TypePickerDialog2.TypePickerListener {
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }

    /**
     * Names are only displayed and ids only stored; for picks named A, B, C with ids 1, 2, 3 on
     * tvTfj, the text becomes A/B/C and fanControNum, fanControVoltage and fanControPower become
     * 1, 2 and 3.
     */
    override fun onConfirm(
        dialog: BaseDialog?,
        id1: String,
        name1: String,
        id2: String,
        name2: String,
        id3: String,
        name3: String,
    ) {
        dialog?.dismiss()
        view.text = "$name1/$name2/$name3"
        // Ids are compared at run time and the first matching branch wins; an id matching no
        // branch changes only the text, and a null inputDetailOf skips every write while the text
        // still updates.
        when (view.id) {
            // Here and for tvNbw the columns map to count, raise type and motor position, unlike
            // the power branches, which take voltage, power system type and motor power, so the
            // dialog's column order must match.
            activity.binding.tvCotton.id -> {
                activity.inputDetailOf?.doonaNum = id1
                activity.inputDetailOf?.doonaRaiseType = id2
                activity.inputDetailOf?.doonaMotorPosition = id3
            }
            activity.binding.tvCottonPower.id -> { // 保温被-保温被动力系统类型
                activity.inputDetailOf?.doonaVoltage = id1
                activity.inputDetailOf?.doonaPowerSystemType = id2
                activity.inputDetailOf?.doonaQuiltMotorPower = id3
            }
            activity.binding.tvTfj.id -> { // 通风机电机数量
                activity.inputDetailOf?.fanControNum = id1
                activity.inputDetailOf?.fanControVoltage = id2
                activity.inputDetailOf?.fanControPower = id3
            }
            activity.binding.tvSl.id -> { // 水帘电机数量
                activity.inputDetailOf?.curtainControNum = id1
                activity.inputDetailOf?.curtainControVoltage = id2
                activity.inputDetailOf?.curtainControPower = id3
            }
            activity.binding.tvJr.id -> { // 加热器电机数量
                activity.inputDetailOf?.heatControNum = id1
                activity.inputDetailOf?.heatControVoltage = id2
                activity.inputDetailOf?.heatControPower = id3
            }
            activity.binding.tvPw.id -> { // 喷雾泵电机数量
                activity.inputDetailOf?.sprayControNum = id1
                activity.inputDetailOf?.sprayControVoltage = id2
                activity.inputDetailOf?.sprayControPower = id3
            }
            activity.binding.tvBgd.id -> { // 补光灯电机数量
                activity.inputDetailOf?.lightControNum = id1
                activity.inputDetailOf?.lightControVoltage = id2
                activity.inputDetailOf?.lightControPower = id3
            }
            activity.binding.tvSb.id -> { // 水泵电机数量
                activity.inputDetailOf?.pumpControNum = id1
                activity.inputDetailOf?.pumpControVoltage = id2
                activity.inputDetailOf?.pumpControPower = id3
            }
            activity.binding.tvWzy.id -> { // 外遮阳-电机数量
                activity.inputDetailOf?.outShadeControNum = id1
                activity.inputDetailOf?.outShadeControVoltage = id2
                activity.inputDetailOf?.outShadeControPower = id3
            }
            activity.binding.tvNzy.id -> { // 内遮阳-电机数量
                activity.inputDetailOf?.inShadeControNum = id1
                activity.inputDetailOf?.inShadeControVoltage = id2
                activity.inputDetailOf?.inShadeControPower = id3
            }
            activity.binding.tvNbw.id -> {
                activity.inputDetailOf?.preserveHeatNum = id1
                activity.inputDetailOf?.preserveHeatRaiseType = id2
                activity.inputDetailOf?.preserveHeatMotorPosition = id3
            }
            activity.binding.tvNbwPower.id -> { // 内保温-保温被动力系统类型
                activity.inputDetailOf?.preserveHeatVoltage = id1
                activity.inputDetailOf?.preserveHeatPowerSystemType = id2
                activity.inputDetailOf?.preserveHeatQuiltMotorPower = id3
            }
        }
    }
}
