/*
 * Handles a four-column power picker dialog for the owner-info editing activity. On confirm it
 * closes the dialog, writes the four picked names into the TextView it was built with, and copies
 * the four picked ids onto the activity's drip fields.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import com.evbedor.base.BaseDialog
import app.ui.dialog.Type4PickerPowerDialog

/**
 * Reacts only to tvDigunan. On any other view it shows the names but stores no ids.
 */
class DripPickListener( val textView: TextView,  val activity: EditOwnerInfoActivity) :
    Type4PickerPowerDialog.Listener {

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
        // Names are joined with slashes, so picks A, B, C and D show as A/B/C/D. Ids go only to
        // the model.
        textView.text = "$name1/$name2/$name3/$name4"
        when( textView.id ){
            activity.binding.tvDigunan.id -> {
                // When inputDetail is null, each safe call skips its assignment, so only the text
                // changes.
                activity.inputDetail?.dripNum =id1

                activity.inputDetail?.dripControlType=id2

                activity.inputDetail?.dripDriveType= id3

                activity.inputDetail?.dripMotorPosition=id4

            }
        }
    }

    /**
     * Cancelling only closes the dialog. The text and inputDetail keep their earlier values.
     */
    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()

    }
}
