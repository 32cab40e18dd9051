/*
 * Receives a four-column picker dialog's result for the owner-info editing activity. On confirm it
 * dismisses the dialog and shows the four names, slash-joined, in the TextView given at
 * construction. It then routes the four ids, in column order, to the inputDetail field group
 * chosen by that view's id. Cancel just dismisses.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import com.evbedor.base.BaseDialog
import app.ui.dialog.Type4PickerDialog

class FourFieldPickListener(val textView: TextView,  val activity: EditOwnerInfoActivity) :
    Type4PickerDialog.PickerListener {

    override fun onConfirm(
        dialog: BaseDialog?,
        id1: String,
        name1: String,
        id2: String,
        name2: String,
        id3: String,
        name3: String,
        id4: String,
        name4: String
    ) {
        dialog?.dismiss()
        // The text is set before the when, so a view that matches no branch still shows the names
        // but stores no ids, because the when has no else.
        textView.text = "$name1/$name2/$name3/$name4"
        // Store the picked ids on the fields that belong to the tapped view
        when (textView.id) {
            // The upper and lower fan branches fill matching field sets that differ only by their
            // up/down prefix: id1 is the count, id2 the raise type, and id3 and id4 the two net
            // flags.
            activity.binding.tvFansUp.id -> {
                activity.inputDetail?.upTuyEyeNum = id1
                activity.inputDetail?.upTuyEyeRaiseType = id2
                activity.inputDetail?.upTuyEyeDutchNetFlag = id3
                activity.inputDetail?.upTuyEyeFlyNetFlag = id4
            }
            activity.binding.tvFansDown.id -> {
                activity.inputDetail?.downTuyEyeNum = id1
                activity.inputDetail?.downTuyEyeRaiseType = id2
                activity.inputDetail?.downTuyEyeDutchNetFlag = id3
                activity.inputDetail?.downTuyEyeFlyNetFlag = id4

            }
            // These are the same drip fields DripPickListener writes, so either listener stores
            // the same ids for tvDigunan.
            activity.binding.tvDigunan.id -> {
                activity.inputDetail?.dripNum = id1
                activity.inputDetail?.dripControlType = id2
                activity.inputDetail?.dripDriveType = id3
                activity.inputDetail?.dripMotorPosition = id4
            }
        }
    }

    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }
}
