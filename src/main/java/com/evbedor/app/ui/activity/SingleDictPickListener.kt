/*
 * Handles a single-choice pick from a Dict list for one TextView on EditOwnerInfoActivity, showing
 * the picked name and storing the picked entry's value in the matching field of inputDetailOf.
 */
package com.evbedor.app.ui.activity

import android.widget.TextView
import com.evbedor.app.mqtt.Dict
import com.evbedor.app.mqtt.sellTypes
import com.evbedor.app.mqtt.installTypes
import com.evbedor.app.mqtt.greenHouseTypes
import com.evbedor.app.mqtt.seedlingInComeTypes
import app.ui.dialog.PickerDialog
import com.evbedor.base.BaseDialog

internal class SingleDictPickListener(private val view: TextView, private val activity: EditOwnerInfoActivity, private val list: List<Dict>) :
    PickerDialog.Builder.PickerListener {
    override fun onCancel(dialog: BaseDialog?) {
        dialog!!.dismiss()
    }

    /**
     * Kotlin == calls equals, so the list is matched by content, not identity, and the first
     * matching check wins; the seedling label depends only on the view; dialog must be non-null
     * here and in onCancel because of !!.
     */
    override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
        dialog!!.dismiss()
        view.text = name
        if (view == activity.binding.tvSeedlingIncome) {
            activity.updateSeedlingLabel(name)
        }
        if (list == sellTypes) {
            activity.inputDetailOf?.saleType = list[position].value
        } else if (list == installTypes) { // 安装地点
            activity.inputDetailOf?.planInstallPlace = list[position].value
        } else if (list == greenHouseTypes) { // 大棚类型
            activity.inputDetailOf?.greenhouseType = list[position].value
        } else if (list == seedlingInComeTypes) { // 苗来源
            activity.inputDetailOf?.seedlingSource = list[position].value
        }
    }
}
