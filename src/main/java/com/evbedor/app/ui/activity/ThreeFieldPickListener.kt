/*
 * Applies a three-column picker dialog's result to the owner-info editing activity. It dismisses
 * the dialog and shows the three names, slash-joined, in the tapped TextView. It then stores the
 * three ids in one of eleven inputDetail field groups, picked by that view's id. A view id
 * matching no branch gets the names displayed but no ids saved.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import com.evbedor.base.BaseDialog
import app.ui.dialog.TypePickerDialog5

class ThreeFieldPickListener( val textView: TextView,  val activity: EditOwnerInfoActivity) :
    TypePickerDialog5.PickerCallback {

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
        // Picks X, Y and Z display as X/Y/Z. The ids, not the names, are what reach inputDetail.
        textView.text = "$name1/$name2/$name3"
        // Store the picked ids on the fields that belong to the tapped view
        when( textView.id ){
            // Eight branches, from tvTfj through tvNzy, map id1, id2 and id3 to a controller
            // count, a voltage and a power in that order. Reordering the dialog's columns would
            // misfile every one of them.
            activity.binding.tvTfj.id -> { activity.inputDetail?.fanControNum =id1;activity.inputDetail?.fanControVoltage=id2; activity.inputDetail?.fanControPower=id3 }
            activity.binding.tvSl.id -> { activity.inputDetail?.curtainControNum = id1;activity.inputDetail?.curtainControVoltage=id2; activity.inputDetail?.curtainControPower= id3 }
            activity.binding.tvJr.id -> { activity.inputDetail?.heatControNum = id1;activity.inputDetail?.heatControVoltage=id2;activity.inputDetail?.heatControPower=id3 }
            activity.binding.tvPw.id -> { activity.inputDetail?.sprayControNum = id1;activity.inputDetail?.sprayControVoltage=id2; activity.inputDetail?.sprayControPower=id3 }
            activity.binding.tvBgd.id -> { activity.inputDetail?.lightControNum =id1; activity.inputDetail?.lightControVoltage=id2;activity.inputDetail?.lightControPower= id3 }
            activity.binding.tvSb.id -> { activity.inputDetail?.pumpControNum = id1;activity.inputDetail?.pumpControVoltage=id2;  activity.inputDetail?.pumpControPower=id3 }
            activity.binding.tvWzy.id -> { activity.inputDetail?.outShadeControNum = id1;activity.inputDetail?.outShadeControVoltage=id2;  activity.inputDetail?.outShadeControPower =id3 }
            activity.binding.tvNzy.id -> { activity.inputDetail?.inShadeControNum=id1;activity.inputDetail?.inShadeControVoltage=id2; activity.inputDetail?.inShadeControPower= id3 }
            // The two tvNbw views split one device across two pickers. tvNbw holds the count,
            // raise type and motor position, while tvNbwPower holds the voltage, power system type
            // and quilt motor power.
            activity.binding.tvNbw.id -> { activity.inputDetail?.preserveHeatNum = id1;activity.inputDetail?.preserveHeatRaiseType=id2; activity.inputDetail?.preserveHeatMotorPosition= id3 }
            activity.binding.tvNbwPower.id -> { activity.inputDetail?.preserveHeatVoltage =id1;activity.inputDetail?.preserveHeatPowerSystemType=id2; activity.inputDetail?.preserveHeatQuiltMotorPower =id3 }
            // tvFc puts the drive type, not a voltage, in its second slot.
            activity.binding.tvFc.id -> { activity.inputDetail?.windowNum =id1;activity.inputDetail?.windowDriveType =id2;activity.inputDetail?.windowPower=id3 }
        }
    }

    /**
     * Cancelling only closes the dialog. The TextView and inputDetail keep their earlier values.
     */
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()

    }
}
