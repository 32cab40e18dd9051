/*
 * Binds one greenhouse row per GreenHouseInfo: its name, a two-column grid with at most two
 * sensors, a horizontal strip with at most the first device's state, and a colour filter over the
 * whole row. A full bind goes through the two-argument convert. A partial refresh carrying
 * PAYLOAD_DEVICE_STATE or PAYLOAD_SENSOR goes through the payload overload, which redraws only
 * that part and then applies the row filter again. The nested SensorAdapter and DeviceStateAdapter
 * are created the first time a holder binds, and are reused afterwards through setList.
 */
package app.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DeviceOnline
import com.evbedor.app.http.api.DeviceState
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.SensorL
import com.evbedor.app.widget.MultiClickRecyclerView

import app.image.GlideHelper
import timber.log.Timber

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlin.collections.take

class GreenHouseInfoAdapter : BaseQuickAdapter<GreenHouseInfo, BaseViewHolder>(
    R.layout.device_info_adapter2
) {
    /**
     * Payload codes read by the payload overload, which casts every payload to Int. Any other Int
     * value redraws nothing but still applies the row filter again.
     */
    companion object {
        const val PAYLOAD_DEVICE_STATE = 901
        const val PAYLOAD_SENSOR = 902
    }

    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo) {
        holder.setText(R.id.tv_device_name, item.greenhouseName)

        // let also runs when senserList is null, and isNullOrEmpty hides the grid in that case as
        // well as when the list is empty.
        item.senserList.let {
            val rec = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor1)
            if (it.isNullOrEmpty()) {
                rec.visibility = View.GONE
            } else {
                rec.visibility = View.VISIBLE
                rec.setHasFixedSize(true)
                // Holders are recycled, so the grid may already have its manager and adapter from
                // an earlier row. In that case only its data is swapped.
                if (rec.layoutManager == null) {
                    rec.layoutManager = GridLayoutManager(context, 2)
                }
                if (rec.adapter == null) {
                    val sensorAdapter = SensorAdapter()
                    rec.adapter = sensorAdapter
                    // Only the first two sensors are shown. A list of five shows items 0 and 1,
                    // and a list of one shows that single sensor.
                    sensorAdapter.setList(it.take(2))
                } else {
                    (rec.adapter as SensorAdapter).setList(it.take(2))
                }
            }
        }

        val deviceOnlineList = item.deviceList

        Timber.d("cover deviceOnlineList = $deviceOnlineList")
        val rec = holder.getView<RecyclerView>(R.id.rec_state)
        // A null or empty device list empties the strip.
        deviceOnlineList.orEmpty().let {
            if (it.isNotEmpty()) {
                rec.setHasFixedSize(true)
                if (rec.layoutManager == null) {
                    rec.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                if (rec.adapter == null) {
                    val stateAdapter = DeviceStateAdapter()
                    rec.adapter = stateAdapter
                    // Only the first device's state is shown. A list of three devices puts just
                    // element 0 into the strip.
                    stateAdapter.setList(it.take(1))
                } else {
                    (rec.adapter as DeviceStateAdapter).setList(it.take(1))
                }
            } else {
                Timber.d("info${item.greenhouseName}")
                (rec.adapter as? DeviceStateAdapter)?.setList(null)
            }
        }

        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        // A null list gives null, so the row is not greyed. An empty list gives true, because
        // all() holds vacuously, so the row is greyed. A list with online states [1, 0] gives
        // false.
        val allOffline = deviceOnlineList?.let { list ->
            list.all { it.onlineState == 0 }
        }
        // grey the row out completely when every device is offline
        if (allOffline == true) {
            val paint = Paint()
            val matrix = ColorMatrix()
            // Saturation 0 turns the colours to greyscale. The hardware layer paints the whole
            // ll_root subtree through this paint's filter.
            matrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else if (holder.adapterPosition == 1) {
            val paint = Paint()
            val matrix = ColorMatrix()
            matrix.setSaturation(0.5f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            // Clearing the layer is needed because a recycled row may still carry the filter set
            // for another item.
            llRoot.setLayerType(View.LAYER_TYPE_NONE, null)
        }

    }

    /**
     * Handles partial refreshes: each payload code redraws only its own inner list, so the name
     * and the other list keep what the last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_DEVICE_STATE -> {
                    val deviceOnlineList: List<DeviceOnline>? = item.deviceList

                    Timber.d("cover playload deviceOnlineList = $deviceOnlineList")
                    val rec: RecyclerView = holder.getView<MultiClickRecyclerView>(R.id.rec_state)
                    // A null device list skips this block. An empty list only logs and leaves the
                    // strip showing whatever it held before.
                    deviceOnlineList?.let {
                        if (it.isNotEmpty()) {
                            rec.setHasFixedSize(true)
                            if (rec.layoutManager == null) {
                                rec.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            }
                            if (rec.adapter == null) {
                                val stateAdapter = DeviceStateAdapter()
                                rec.adapter = stateAdapter
                                stateAdapter.setList(it.take(1))
                            } else {
                                (rec.adapter as DeviceStateAdapter).setList(it.take(1))
                            }
                        } else {
                            Timber.d("info${item.greenhouseName}")
                        }
                    }

                }
                PAYLOAD_SENSOR -> {
                    val sensorList = item.senserList
                    val rec = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor1)
                    if (sensorList.isNullOrEmpty()) {
                        rec.visibility = View.GONE
                    } else {
                        rec.visibility = View.VISIBLE
                        rec.setHasFixedSize(true)
                        if (rec.layoutManager == null) {
                            rec.layoutManager = GridLayoutManager(context, 2)
                        }
                        if (rec.adapter == null) {
                            val sensorAdapter = SensorAdapter()
                            rec.adapter = sensorAdapter
                            sensorAdapter.setList(sensorList.take(2))
                            // The diff callback is set only after the first setList. In the else
                            // branch it is set again before each later setList.
                            sensorAdapter.setDiffCallback(SensorDiffCallback())
                        } else {
                            (rec.adapter as SensorAdapter).setDiffCallback(SensorDiffCallback())
                            (rec.adapter as SensorAdapter).setList(sensorList.take(2))
                        }
                    }
                }
                else -> {

                }
            }
            // This filter step runs once for every payload in the list, using the current
            // deviceList. Here position 1 uses saturation 1, which leaves colours as they are,
            // while a full bind uses 0.5 for the same position.
            val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
            val allOffline = item.deviceList?.let { list ->
                list.all { it.onlineState == 0 }
            }
            if (allOffline == true) {
                val paint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                paint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            } else if (holder.adapterPosition==1) {
                val paint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(1f)
                paint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            } else {
                llRoot.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    class SensorAdapter : BaseQuickAdapter<SensorL, BaseViewHolder>(R.layout.item_green_house_sensor1) {
        /**
         * Renders one sensor cell: an icon from grayIconUrl with a fallback drawable, a
         * whole-number value, its unit and its name.
         */
        override fun convert(holder: BaseViewHolder, item: SensorL) {
            GlideHelper.withContext(context).load(item.grayIconUrl).error(R.drawable.ic_wet_in_1)
                .into(holder.getView<ImageView>(R.id.iv_sensor_1))
            // Empty, null or the literal text "null" shows "0". Otherwise the value is parsed as a
            // float and truncated: "23.7" becomes 23.7f, then 23, shown as "23", and "-1.9" shows
            // "-1".
            holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else item.variableValue?.toFloat()?.toInt()?.toString() ?: "0")
            holder.setText(R.id.tv_sensor_1_suf, item.measureUnitName)
            holder.setText(R.id.tv_sensor_1_name, item.variableName)
        }

    }

    /**
     * Renders one device-state label. onlineState 0 uses the DeviceState.OFFLINE text, colour and
     * background. onlineState 1 picks the text and style from state 0 to 3. Any other onlineState
     * or state value sets nothing, so a recycled label keeps its earlier look.
     */
    class DeviceStateAdapter : BaseQuickAdapter<DeviceOnline, BaseViewHolder>(R.layout.item_device_state) {
        override fun convert(holder: BaseViewHolder, item: DeviceOnline) {
            if (item.onlineState == 0) {
                holder.setText(R.id.tv_device_state, DeviceState.OFFLINE.type)
                    .setTextColorRes(R.id.tv_device_state, R.color.office_color)
                    .setBackgroundResource(R.id.tv_device_state, DeviceState.OFFLINE.bgDrawable!!)
            } else if (item.onlineState == 1) {
                Timber.d("StateAdapter item=" + item)
                Timber.d("StateAdapter item.getStates()=" + item.state)
                when (item.state) {
                    0 -> {
                        //同步中
                        holder.setText(R.id.tv_device_state, "同步中")
                            .setTextColorRes(R.id.tv_device_state, R.color.urgent_color)
                            .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_urgent)
                    }
                    // States 0 and 3 share the urgent colour and background and differ only in
                    // their text.
                    1 -> //远程
                    {
                        holder.setText(R.id.tv_device_state, "远程")
                            .setTextColorRes(R.id.tv_device_state, R.color.remote_color)
                            .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_remote)
                    }
                    2 -> //本地
                    {
                        holder.setText(R.id.tv_device_state, "本地")
                            .setTextColorRes(R.id.tv_device_state, R.color.local_color)
                            .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_local)
                    }
                    3 ->
                        holder.setText(R.id.tv_device_state, "应急")
                            .setTextColorRes(R.id.tv_device_state, R.color.urgent_color)
                            .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_urgent)
                    else -> {
                    }
                }
            }
        }
    }
}
