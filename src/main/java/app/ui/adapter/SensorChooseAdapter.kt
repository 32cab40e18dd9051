/*
 * Binds a device row with its custom name, falling back to the device name, plus a nested list of
 * its sensor cargos that the user checks by tapping rows. Checking flips a flag on the cargo
 * objects themselves, so the choice lives in the parent item's data.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SensorCargo
import com.evbedor.app.http.api.SensorChooseInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class SensorChooseAdapter : BaseQuickAdapter<SensorChooseInfo, BaseViewHolder>(R.layout.item_sensor_choose) {
    override fun convert(holder: BaseViewHolder, item: SensorChooseInfo) {
        holder.setText(R.id.tv_device_name, item.deviceCustomName ?: item.deviceName)
        val recyclerView: RecyclerView = holder.getView(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        // A new layout manager and a new ChooseAdapter are attached on every bind, replacing the
        // ones a recycled row held.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val chooseAdapter = ChooseAdapter()
        recyclerView.adapter = chooseAdapter
        (recyclerView.adapter as ChooseAdapter).setList(item.sensorCargoList)
        chooseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val sensorCargo = adapter.data[position] as SensorCargo
            // Toggles 1 to 0 and any other value to 1, then rebinds only that row.
            sensorCargo.checked = if (sensorCargo.checked == 1) 0 else 1
            adapter.notifyItemChanged(position)
        }
    }

    class ChooseAdapter : BaseQuickAdapter<SensorCargo, BaseViewHolder>(R.layout.item_sensor_cargo_choose) {
        init {
            addChildClickViewIds(R.id.ll_root)
        }

        override fun convert(holder: BaseViewHolder, item: SensorCargo) {
            holder.setText(R.id.tv_cargo_name, item.cargoName)
            holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.checked == 1
            // The checkbox ignores touches, so taps fall through to ll_root, whose child click
            // does the toggle.
            holder.getView<AppCompatCheckBox>(R.id.cb_selector).isClickable = false
        }
    }
}
