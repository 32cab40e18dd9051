/*
 * Shows input sensors by name and count, and reports row taps as child clicks on ll_root.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.InputSensorVO
import com.chad.library.adapter.base.BaseQuickAdapter

class InputSensorAdapter : BaseQuickAdapter<InputSensorVO, BaseViewHolder>(R.layout.item_input_sensor) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: InputSensorVO) {
        holder.setText(R.id.tv_name, item.sensorName)
        // The count is followed by the unit 个, so a sensorNum of 3 shows "3个".
        holder.setText(R.id.tv_count, "${item.sensorNum}个")
    }

}
