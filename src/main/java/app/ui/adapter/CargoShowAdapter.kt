/*
 * Binds each CargoInfo to an item_cargo_show row with its name, device text and a checkbox that
 * mirrors the item's checked flag, while LoadMoreModule lets the host list append more pages.
 */
package app.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.common.AppState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.CargoInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CargoShowAdapter : BaseQuickAdapter<CargoInfo, BaseViewHolder>(R.layout.item_cargo_show), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: CargoInfo) {
        // A non-null cargoCustomName always wins, even if blank; cargoName shows only when the
        // custom name is null.
        holder.setText(R.id.tv_name, item.cargoCustomName ?: item.cargoName)
            .setText(R.id.tv_device_no, item.deviceName+"\n "+item.deviceNo)

        val cb = holder.getView<AppCompatCheckBox>(R.id.cb_selector)
        // The selector is shown only while AppState.trialActive is true.
        cb.visibility = if (AppState.trialActive) View.VISIBLE else View.GONE
        // Only the value 1 ticks the box; any other value leaves it unchecked.
        cb.isChecked = item.checked==1
        // Taps do not toggle the box, so its state changes only when the item's checked field
        // changes and the row is bound again.
        cb.isClickable = false
    }
}
