/*
 * Lists fan devices, and each row holds a nested list of that device's cargo entries and their
 * wind type. Each bind builds a fresh FansCargoAdapter for the row's inner RecyclerView and fills
 * it from fansCargoList. Tapping an entry's setting bar opens a two-option pop menu. The chosen
 * option is written straight into that FansCargo, and the inner row is then redrawn.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import com.evbedor.app.http.api.FanWinInfo
import com.evbedor.app.http.api.FansCargo
import com.evbedor.widget.layout.SettingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger

class FanWindTypeAdapter : BaseQuickAdapter<FanWinInfo, BaseViewHolder>(R.layout.item_sensor_choose) {
    override fun convert(holder: BaseViewHolder, item: FanWinInfo) {
        // The custom device name is shown if present, otherwise deviceName.
        holder.setText(R.id.tv_device_name, item.deviceCustomName ?: item.deviceName)
        val recyclerView: RecyclerView = holder.getView(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = FansCargoAdapter()
        recyclerView.adapter = adapter
        (recyclerView.adapter!! as FansCargoAdapter).setList(item.fansCargoList)
        // Clicks on ll_sb reach this listener because FansCargoAdapter registers that id as a
        // child click view.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            showFanTypeMenu(adapter, view, position)
        }
    }


    /**
     * Inner adapter for one device's cargo entries: fansType 0 shows the unset label, 1 shows the
     * first menu label, and any other value shows the second.
     */
    class FansCargoAdapter : BaseQuickAdapter<FansCargo, BaseViewHolder>(R.layout.item_fan_wind_type) {
        init {
            addChildClickViewIds(R.id.ll_sb)
        }

        override fun convert(holder: BaseViewHolder, item: FansCargo) {
            Logger.d("info = $item")
            with(holder.getView<SettingBar>(R.id.ll_sb)) {
                setLeftText(item.cargoCustomName ?: item.cargoName)
                setRightText(
                    if (item.fansType == 0) "未设置"
                    else if (item.fansType == 1) "上风口"
                    else "下风口"
                )
            }
        }

    }

    private companion object {
        fun showFanTypeMenu(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // The cargo object is fetched before the menu opens, so the selection later updates
            // that same instance.
            val fansCargo = adapter.getItem(i) as FansCargo
            PopMenu.show(view, arrayOf("上风口", "下风口"))
                .setOnMenuItemClickListener { menu, text, index ->
                    onFanTypeSelected(fansCargo, adapter, i, menu, text, index)
                }
        }

        fun onFanTypeSelected(
            fansCargo: FansCargo,
            adapter: BaseQuickAdapter<*, *>,
            i: Int,
            menu: PopMenu,
            sequence: CharSequence,
            i1: Int
        ): Boolean {
            // Menu index 0 becomes fansType 1 and index 1 becomes 2, which match the labels
            // convert shows for those values.
            fansCargo.fansType = i1 + 1
            // Only the tapped row is redrawn, so its right text picks up the new type.
            adapter.notifyItemChanged(i)
            return false
        }

    }
}
