/*
 * Binds SensorOffsetItem group headers with the sensor_section_head layout, showing deviceName and
 * an arrow that points down when the group is expanded and right when it is collapsed; a click
 * toggles the group through the adapter.
 */
package app.device.sensor.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SensorOffsetItem

class SensorOffsetProvider : BaseNodeProvider() {
	override val itemViewType: Int get() = 0

	override fun convert(helper: BaseViewHolder, item: BaseNode) {
		val info = item as SensorOffsetItem
		helper.setText(R.id.header, info.deviceName)
		if (info.isExpanded) {
			helper.setImageResource(R.id.iv, R.drawable.arrows_bottom_ic)
		} else helper.setImageResource(R.id.iv, R.drawable.arrows_right_ic)
	}

	override val layoutId: Int
		get() {
			return R.layout.sensor_section_head

		}

	override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
		// expandOrCollapse toggles the header's expanded state and shows or hides its child nodes;
		// the isExpanded flag that convert reads then picks the arrow.
		getAdapter()!!.expandOrCollapse(position)
	}
}
