/*
 * Node-list adapter that mixes three kinds of row: it registers one provider for each kind, and
 * getItemType routes each node by its class to the provider whose itemViewType matches.
 */
package app.device.sensor.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evbedor.app.http.api.Device
import com.evbedor.app.http.api.DeviceCargoItemInfo
import com.evbedor.app.http.api.Stopper

/**
 * 设备适配器
 */
class DeviceAdapter : BaseNodeAdapter() {
  init {
    addNodeProvider(DeviceProvider())
    addNodeProvider(CargoItemProvider())
    addNodeProvider(StopperProvider())
  }


  @Override
  override fun getItemType(data: List<BaseNode>, position: Int): Int {
    // Device maps to 0, DeviceCargoItemInfo to 1 and Stopper to 2, the same numbers the three
    // registered providers declare.
    val node = data[position];
    if (node is Device) {
      return 0;
    } else if (node is DeviceCargoItemInfo) {
      return 1;
    }else if (node is Stopper) {
      return 2;
    }
    return -1;
  }
}
