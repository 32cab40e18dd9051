/*
 * Works like SensorOffsetProvider, but for AllSensorVerify nodes labelled by modeName; both
 * providers use the sensor_section_head layout and differ only in node class and in view type 1.
 */
package app.device.sensor.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.AllSensorVerify

class SensorVerifyProvider : BaseNodeProvider() {
  override val itemViewType: Int get() = 1

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    val info = item as AllSensorVerify
    helper.setText(R.id.header, info.modeName)
    // A down arrow marks an expanded group and a right arrow a collapsed one; a click toggles the
    // state through the adapter.
    if (info.isExpanded)
      helper.setImageResource(R.id.iv, R.drawable.arrows_bottom_ic)
    else helper.setImageResource(R.id.iv, R.drawable.arrows_right_ic)
  }

  override val layoutId: Int
    get() {
      return R.layout.sensor_section_head

    }

  override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    getAdapter()!!.expandOrCollapse(position)
  }
}
