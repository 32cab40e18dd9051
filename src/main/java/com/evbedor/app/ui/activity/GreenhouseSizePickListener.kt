/*
 * Takes the three sizes entered in an input dialog and shows them as length*width*height in the
 * tapped TextView. It stores each value on inputDetail and then closes the dialog.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import com.evbedor.base.BaseDialog
import app.ui.dialog.InputCKGDialog

class GreenhouseSizePickListener(val textView: TextView, val activity: EditOwnerInfoActivity) :
    InputCKGDialog.Builder.Callback {
    // c, k and g are the greenhouse length, width and height
    override fun onConfirm(
        dialog: BaseDialog?,
        c: String,
        k: String,
        g: String
    ) {
        // Entries 50, 8 and 3 display as 50*8*3. The values stay strings and are not checked here.
        textView.text = "$c*$k*$g"
        activity.inputDetail?.greenhouseLength = c
        activity.inputDetail?.greenhouseWith = k
        activity.inputDetail?.greenhouseHeight = g
        // Unlike the picker listeners, this one dismisses last, after the text and fields are set.
        dialog?.dismiss()
    }

    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()

    }
}
