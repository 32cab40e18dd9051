/*
 * Binds one Senser per row and lets the user nudge its offset: the plus and minus icons are
 * registered for child clicks, each click changes senserDiffValue by one on the node itself, and
 * the row is redrawn so that the offset and the corrected value follow.
 */
package app.device.sensor.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Senser

class SensorProvider : BaseNodeProvider() {
  init {
    addChildClickViewIds(R.id.iv_num_add, R.id.iv_num_reduce)
  }

  override val itemViewType: Int get() = 2

  override val layoutId: Int get() = R.layout.sensor_section_item


  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    val info = item as Senser
    helper.setText(R.id.tv_name, info.variableName)
    helper.setText(R.id.tv_name, info.variableName)
    helper.setText(R.id.tv_offset, info.senserDiffValue.toString())
    helper.setText(R.id.tv_mqtt_up, info.sensorUp.toString())
    // The corrected value is the reported value plus the offset; for example, sensorUp 20 with
    // senserDiffValue -3 shows 17.
    helper.setText(R.id.tv_mqtt_fix, (info.sensorUp + info.senserDiffValue).toString())

  }

  override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    val info = data as Senser
    when (view.id) {
      R.id.iv_num_add -> {
        info.senserDiffValue = info.senserDiffValue + 1
      }
      R.id.iv_num_reduce -> {
        info.senserDiffValue = info.senserDiffValue - 1
      }
    }
    getAdapter()?.notifyItemChanged(position)

  }
}
