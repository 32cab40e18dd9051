/*
 * Treats two sensor readings as one row when variableId matches, and asks for a rebind unless both
 * value and address are unchanged.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evbedor.app.http.api.SensorL

/**
 * 传感器做DiffUtil
 */
class SensorDiffCallback : DiffUtil.ItemCallback<SensorL>() {
    override fun areItemsTheSame(oldItem: SensorL, newItem: SensorL): Boolean {
        return oldItem.variableId == newItem.variableId
    }

    override fun areContentsTheSame(oldItem: SensorL, newItem: SensorL): Boolean {
        return oldItem.variableValue == newItem.variableValue && oldItem.variableAddress == newItem.variableAddress
    }
}
