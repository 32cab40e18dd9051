/*
 * Stores the ids chosen in a three-level picker on the owner-info edit screen. On confirm it
 * dismisses the dialog and shows the three chosen names in the TextView it was built with. It then
 * compares that view's id with the activity's bound views to choose which three input detail
 * fields receive the ids. The activity is reached only through getBindingOf and inputDetailOf, and
 * cancelling only dismisses.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import app.ui.dialog.TypePower3PickerDialog
import com.evbedor.base.BaseDialog

/**
 * 三级picker dialog回调
 */
class DevicePickerCallback(
    private val view: TextView,
    private val activity: EditOwnerInfoActivity
) :
    TypePower3PickerDialog.PickerCallback {
    /**
     * A null dialog is tolerated, and neither the view nor the input detail is touched.
     */
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }

    /**
     * Each id and name pair comes from one picker level, with the first pair from the top level;
     * names are only displayed, while ids are stored.
     */
    override fun onConfirm(
        dialog: BaseDialog?,
        id1: String,
        name1: String,
        id2: String,
        name2: String,
        id3: String,
        name3: String
    ) {
        dialog?.dismiss()
        // For names A, B and C the view shows A/B/C; the text is set before the id match, so it
        // updates even when no branch applies.
        view.text = "$name1/$name2/$name3"
        // Only the eleven listed views store ids; a view with any other id keeps just the text.
        when (view.id) {
            EditOwnerInfoActivity.getBindingOf(activity).tvCottonPower.id -> {
                // inputDetailOf is fetched again for every assignment, and a null result turns
                // each write into a no-op.
                EditOwnerInfoActivity.inputDetailOf(activity)?.doonaVoltage = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.doonaPowerSystemType = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.doonaQuiltMotorPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvTfj.id -> {
                // In this and the following control branches, level one sets the Num field, level
                // two the Voltage and level three the Power.
                EditOwnerInfoActivity.inputDetailOf(activity)?.fanControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.fanControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.fanControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvSl.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.curtainControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.curtainControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.curtainControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvJr.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.heatControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.heatControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.heatControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvPw.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.sprayControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.sprayControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.sprayControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvBgd.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.lightControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.lightControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.lightControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvSb.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.pumpControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.pumpControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.pumpControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvWzy.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.outShadeControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.outShadeControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.outShadeControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvNzy.id -> {
                EditOwnerInfoActivity.inputDetailOf(activity)?.inShadeControNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.inShadeControVoltage = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.inShadeControPower = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvNbw.id -> {
                // Unlike the control branches, this row stores the number, raise type and motor
                // position in that order.
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatNum = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatRaiseType = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatMotorPosition = id3
            }
            EditOwnerInfoActivity.getBindingOf(activity).tvNbwPower.id -> {
                // Uses the same voltage, power system type and motor power order as the
                // tvCottonPower branch.
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatVoltage = id1
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatPowerSystemType = id2
                EditOwnerInfoActivity.inputDetailOf(activity)?.preserveHeatQuiltMotorPower = id3
            }
        }
    }

}
