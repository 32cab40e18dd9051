/*
 * Picker listener whose cancel and confirm both just dismiss the dialog, ignoring the chosen name
 * and index.
 */
package com.evbedor.app.ui.activity

import app.ui.dialog.PickerDialog
import com.evbedor.base.BaseDialog

//简单dismiss处理方法
class SimpleDismissCallback : PickerDialog.Builder.PickerListener {
    override fun onCancel(dialog: BaseDialog?) {
        dialog!!.dismiss()
    }

    override fun onConfirm(dialog: BaseDialog?, name: String, index: Int) {
        dialog!!.dismiss()
    }
}
