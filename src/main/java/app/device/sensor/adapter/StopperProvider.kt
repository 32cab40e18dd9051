/*
 * Draws stopper rows in DeviceAdapter: each bound node is logged, variableName goes on the left,
 * and the right side gets a state label whose meaning depends on variableType.
 */
package app.device.sensor.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Stopper
import com.evbedor.widget.layout.SettingBar
import timber.log.Timber

/**
 * 标记 节点 提供者
 */
class StopperProvider : BaseNodeProvider() {

  override val itemViewType: Int get() = 2


  override val layoutId: Int get() = R.layout.item_mian_node

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    val stopper = item as Stopper
    Timber.d("info = $stopper")
    val view: SettingBar = helper.getView(R.id.sb_title)
    view.setLeftText(stopper.variableName)

    // Types 100 to 200 read state 0 as pressed down and 1 as raised, and types 201 to 300 invert
    // that; any other state shows awaiting report, and a type outside both ranges sets no right
    // text at all.
    when(stopper.variableType){
      in 100..200->{
        when (stopper.state) {
          0 -> {
            view.setRightText("压下")
          }
          1 -> {
            view.setRightText("立起")
          }
          else -> {
            view.setRightText("待上报")
          }
        }
      }

      in 201..300 -> {
        when (stopper.state) {
          0 -> {
            view.setRightText("立起")
          }
          1 -> {
            view.setRightText("压下")
          }
          else -> {
            view.setRightText("待上报")
          }
        }
      }
    }


  }
}
