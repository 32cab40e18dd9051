/*
 * Node adapter for the sensor screen, holding two kinds of full-span header that expand and
 * collapse (SensorOffsetItem and AllSensorVerify) and plain Senser rows under them.
 */
package app.device.sensor.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evbedor.app.http.api.AllSensorVerify
import com.evbedor.app.http.api.Senser
import com.evbedor.app.http.api.SensorOffsetItem

/**
 * 传感器适配器
 */
class SensorAdapter : BaseNodeAdapter() {
  init {
    addFullSpanNodeProvider(SensorOffsetProvider())
    addFullSpanNodeProvider(SensorVerifyProvider())
    addNodeProvider(SensorProvider())
  }


  @Override
  override fun getItemType(data: List<BaseNode>, position: Int): Int {
    // The type numbers match each provider's itemViewType: offset header 0, verify header 1,
    // sensor row 2.
    return when (val node = data[position]) {
      is SensorOffsetItem -> {
        0
      }
      is AllSensorVerify -> {
        1
      }
      is Senser -> {
        2
      }
      else -> {
        -1
      }
    }
  }
}
