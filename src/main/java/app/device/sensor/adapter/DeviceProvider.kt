/*
 * Draws device header rows: each node is cast to Device, with deviceName on the SettingBar's left
 * and a label for onlineState on its right; clicks are ignored.
 */
package app.device.sensor.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Device
import com.evbedor.widget.layout.SettingBar

/**
 * 设备提供者
 */
class DeviceProvider : BaseNodeProvider() {
	override val itemViewType: Int get() = 0


	override val layoutId: Int get() = R.layout.item_mian_title

	override fun convert(helper: BaseViewHolder, item: BaseNode) {
		val info: Device = item as Device
		val view: SettingBar = helper.getView(R.id.sb_title)
		view.setLeftText(info.deviceName)
		view.setRightText(mapOnlineState(info.onlineState))

	}

	/**
	 * Only 1, 2 and 3 get their own label (remote, local, emergency); any other value, such as 0
	 * or a negative, shows the syncing label.
	 */
	private fun mapOnlineState(onlineState: Int) = when (onlineState) {
		1 -> {
			"远程"
		}
		2 -> {
			"本地"
		}
		3->{
			"应急"
		}
		else -> {
			"同步中"
		}
	}

	override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

	}

}
