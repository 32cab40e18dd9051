package app.ui.adapter

import com.evbedor.app.http.api.SensorL
import androidx.recyclerview.widget.DiffUtil.ItemCallback

class SensorDiffCallback2 :ItemCallback<SensorL>(){

    // same item: matching variable id
    override fun areItemsTheSame(oldItem: SensorL, newItem: SensorL): Boolean {
        return oldItem.variableId==newItem.variableId
    }

    // same contents: matching value and address
    override fun areContentsTheSame(oldItem: SensorL, newItem: SensorL): Boolean {
        // Fields other than value and address are ignored, so a change in them does not mark the
        // item as changed.
        return oldItem.variableValue==newItem.variableValue && oldItem.variableAddress == newItem.variableAddress
    }

}
