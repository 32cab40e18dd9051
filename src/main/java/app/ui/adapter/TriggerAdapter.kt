/*
 * Binds one rule operation row, with the layout chosen by detailType. Type 1 shows a sensor
 * condition with operator, threshold and unit. Type 2 shows a cargo action named from AppState's
 * cargo list, with a fixed icon per cargo type. Any other detailType leaves the recycled row as it
 * was.
 */
package app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Operate
import com.evbedor.app.mqtt.findListOperationName
import com.evbedor.app.mqtt.findTriggerOperationName
import app.common.AppState
import app.image.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class TriggerAdapter : BaseQuickAdapter<Operate, BaseViewHolder>(R.layout.item_trigger1) {

    override fun convert(holder: BaseViewHolder, item: Operate) {
        val list = AppState.sensorTypes
        val smartCargoList = AppState.smartCargoList
        when (item.detailType) {
            1 -> {
                val model = list.findLast {
                    it.sensorType == item.sensorType
                }
                model?.sensorName
                // The label text comes from the item's own sensorName; the operator code is mapped
                // to a display name, with null passed as an empty string.
                holder.setText(R.id.tv_type, item.sensorName)
                    .setText(R.id.tv_condition, findListOperationName(item.logicalOperator ?: ""))

                // A null sensorType fails this match and takes the numeric branch; for 1021, a
                // schemeValue of 1 picks the first label and any other value picks the second,
                // with no unit.
                if (item.sensorType?.toInt() == 1021) {
                    holder.setText(R.id.tv_value, if (item.schemeValue == 1) "有" else "无")
                        .setText(R.id.tv_suffix, "")
                } else {
                    holder.setText(R.id.tv_value, "${item.schemeValue}")
                        .setText(R.id.tv_suffix, item.measureUnit)
                }

                // Loads the icon URL and shows ic_wet_in_1 if the load fails.
                GlideHelper.withContext(context).load(item.transparentIconUrl)
                    .error(R.drawable.ic_wet_in_1).into(holder.getView<ImageView>(R.id.iv_type))
            }
            2 -> {
                // findLast means the last cargo with a matching id wins when ids repeat; with no
                // match, the fixed fallback name is shown.
                val info1 = smartCargoList.findLast {
                    it.id == item.cargoId
                }
                val name = info1?.cargoName ?: "未知类型"
                holder.setText(R.id.tv_type, name)
                    .setText(R.id.tv_condition, item.measureUnit)
                    .setText(R.id.tv_value, "${item.schemeValue}")
                    .setText(R.id.tv_suffix, findTriggerOperationName("${item.operateType}"))

                // cargoType values with no branch here, such as 5, load no icon, so iv_type keeps
                // whatever the reused view showed.
                when (item.cargoType) {
                    1 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_1).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    2 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_2).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    3 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_3).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    4 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_4).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    6 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_6).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    7 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_7).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    8 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_8).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    9 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_9).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                    10 -> {
                        GlideHelper.withContext(context).load(R.drawable.ic_yk_10).into(holder.getView<ImageView>(R.id.iv_type))
                    }
                }
            }
        }
    }
}
