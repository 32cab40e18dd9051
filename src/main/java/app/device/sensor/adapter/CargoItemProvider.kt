/*
 * Renders the cargo-lane rows of DeviceAdapter: each DeviceCargoItemInfo node is bound to the
 * item_mian_mid layout with its cargoName as the SettingBar's left text, and tapping the row does
 * nothing.
 */
package app.device.sensor.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DeviceCargoItemInfo
import com.evbedor.widget.layout.SettingBar

/**
 * 货道 设置提供者
 */
class CargoItemProvider : BaseNodeProvider() {

  /**
   * Must equal the 1 that DeviceAdapter.getItemType returns for DeviceCargoItemInfo, or those
   * nodes won't reach this provider.
   */
  override val itemViewType: Int get() = 1

  override val layoutId: Int get() = R.layout.item_mian_mid

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    val info = item as DeviceCargoItemInfo
    val sb :SettingBar= helper.getView(R.id.sb_title)
    sb.setLeftText(info.cargoName)
  }

  override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

  }
}
