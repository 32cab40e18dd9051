/*
 * Binds greenhouse rows for batch control: each row shows a checkbox, the name, a nested 3-column
 * grid with up to three sensor readings (InnerSensorAdapter) and a horizontal list with the first
 * device's status badge (StateAdapter). The nested RecyclerViews are recycled along with the row.
 * Binds therefore reuse the layout managers, decorations and adapters stored on those views, and
 * create them only when they are missing. A full bind redraws everything. A payload bind refreshes
 * only the part named by PAYLOAD_STATE, PAYLOAD_CHECK or PAYLOAD_SENSOR. Both kinds of bind then
 * gray the whole row when every device in deviceList has onlineState 0.
 */
package app.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import app.common.dpToPx
import app.ui.widget.GridSpacingItemDecoration
import com.evbedor.app.http.api.DeviceOnline
import com.evbedor.app.http.api.DeviceState
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.SensorL
import app.image.GlideHelper
import com.evbedor.app.widget.MultiClickRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import timber.log.Timber

/**
 * 批量控制
 */


class BatchControlGreenHouseAdapter : BaseQuickAdapter<GreenHouseInfo, BaseViewHolder>(R.layout.adapter_batch_contrl_green_house) {

    /**
     * These Int codes are passed as notifyItemChanged payloads and pick which part the
     * three-argument convert refreshes. Any payload value still reapplies the row's color filter.
     */
    companion object {
        const val PAYLOAD_STATE = 901
        const val PAYLOAD_CHECK = 902
        const val PAYLOAD_SENSOR = 903


    }


    /**
     * Full bind. The checkbox reflects item.isChoose on every bind, so selection lives in the
     * model and not in the view.
     */
    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo) {
        val cb = holder.getView<AppCompatCheckBox>(R.id.cb)
        cb!!.isChecked = item.isChoose
        holder.setText(R.id.tv_device_name, item.greenhouseName)
        val sensorList = item.senserList
        val rec_sensor = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor)
        // With no sensors, a new grid and a new adapter replace any existing ones on every bind,
        // so the empty-device layout shows. The spacing decoration is not added on this path.
        if (sensorList == null || sensorList.isEmpty()) {
            rec_sensor!!.visibility = View.VISIBLE
            rec_sensor.layoutManager = GridLayoutManager(context,3)
            val adapter = InnerSensorAdapter()
            rec_sensor.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_device)
        } else {
            rec_sensor!!.visibility = View.VISIBLE
            rec_sensor.setHasFixedSize(true)
            if (rec_sensor.getLayoutManager() == null) {
                rec_sensor.layoutManager = GridLayoutManager(context, 3)
            }

            // The decoration is added only when none is present, because adding it on each rebind
            // would stack the spacing once per bind.
            val itemDecorationCount = rec_sensor.itemDecorationCount
            if(itemDecorationCount==0)
                rec_sensor.addItemDecoration(GridSpacingItemDecoration(3, dpToPx(context,8f), true))

            if (rec_sensor.adapter == null) {
                var adapter = InnerSensorAdapter()
                rec_sensor.adapter = adapter
                // Only the first three sensors are shown; for example, five sensors display items
                // 0 to 2.
                adapter.setList(sensorList.take(3))
            } else {
                // The existing adapter is cast to InnerSensorAdapter, so the adapter on rec_sensor
                // must be that type.
                val adapter = rec_sensor.adapter as InnerSensorAdapter
                adapter.setList(sensorList.take(3))
            }
        }
        Timber.d("info ${item.state}")
        val deviceList = item.deviceList

        Timber.d("cover deviceOnlineList = $deviceList")
        val rec_state = holder.getView<RecyclerView>(R.id.rec_state)
        // When deviceList is null, the state list is neither set up nor changed by this bind.
        if (deviceList != null) {
            rec_state.setHasFixedSize(true)
            if (rec_state.getLayoutManager() == null) {
                rec_state.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            if (rec_state.adapter == null) {
                val adapter = StateAdapter()
                rec_state.setAdapter(adapter)
            }
                // Only the first device's badge is shown. An empty list clears the adapter and
                // shows the empty-text layout instead.
                if (deviceList.isNotEmpty()) {
                    val adapter = rec_state.adapter as StateAdapter
                    adapter.setList(deviceList.take(1))
                } else {
                    val adapter = rec_state.adapter as StateAdapter
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_device_text)
                }
            }

        val ll_root = holder.getView<LinearLayout>(R.id.ll_root)



        // 设备全部离线时整项置灰
        val allOffline = item.deviceList?.all { it.onlineState == 0 }
        // allOffline is null when deviceList is null, which counts as not offline. all() on an
        // empty list returns true, so an empty deviceList also grays the row.
        if (allOffline == true){
            // Saturation 0 yields grayscale. Setting the filter on the layer paint of ll_root
            // applies it to everything the root draws, children included.
            val grayscaleMatrix = ColorMatrix().apply { setSaturation(0.0f) }
            val grayscalePaint = Paint()
            grayscalePaint.colorFilter = ColorMatrixColorFilter(grayscaleMatrix)
            ll_root!!.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
        } else {
            // The layer is cleared so that a recycled row that was grayed earlier shows in color
            // again.
            ll_root!!.setLayerType(View.LAYER_TYPE_NONE, null)
            // Only at adapter position 1 is a hardware layer set, with a saturation-1 filter that
            // leaves colors unchanged. Other positions keep no layer.
            if(holder.adapterPosition==1){
                val paint = Paint()
                val saturationMatrix = ColorMatrix().apply { setSaturation(1.0f) }
                paint.colorFilter = ColorMatrixColorFilter(saturationMatrix)
                ll_root!!.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }


        }
    }

    /**
     * Partial bind. Each payload is cast to Int, so a payload of any other type throws
     * ClassCastException. Several payloads are handled in order, and the filter section runs once
     * per payload.
     */
    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload as Int == PAYLOAD_STATE) {
                val deviceList = item.deviceList
                val rec_state = holder.getView<MultiClickRecyclerView>(R.id.rec_state)
                // Unlike the full bind, an empty deviceList here leaves the current badge in place
                // and only logs the greenhouse name.
                if (deviceList != null) {
                    if (deviceList.isNotEmpty()) {
                        rec_state.setHasFixedSize(true)
                        if (rec_state.getLayoutManager() == null) {
                            rec_state.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                        if (rec_state.adapter == null) {
                            val adapter = StateAdapter()
                            rec_state.setAdapter(adapter)
                            val subDeviceList = deviceList.take(1)
                            adapter.setList(subDeviceList)
                        } else {
                            val adapter = rec_state.adapter as StateAdapter
                            val subDeviceList = deviceList.take(1)
                            adapter.setList(subDeviceList)
                        }
                    } else {
                        Timber.d("info${item.greenhouseName}")
                    }
                }
            }
            if (payload == PAYLOAD_CHECK) {
                val cb = holder.getView<AppCompatCheckBox>(R.id.cb)
                cb!!.isChecked = item.isChoose
            }

            if (payload == PAYLOAD_SENSOR) {
                val sensorList = item.senserList
                val rec_sensor = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor)
                // An empty sensor list only makes the grid visible. Items shown earlier stay in
                // the grid.
                if (sensorList == null || sensorList.isEmpty()) {
                    rec_sensor!!.visibility = View.VISIBLE
                } else {
                    rec_sensor!!.visibility = View.VISIBLE
                    rec_sensor.setHasFixedSize(true)
                    if (rec_sensor.getLayoutManager() == null) {
                        rec_sensor.layoutManager = GridLayoutManager(context, 3)
                    }
                    if (rec_sensor.adapter == null) {
                        val adapter = InnerSensorAdapter()
                        rec_sensor.adapter = adapter
                        adapter.setList(sensorList.take(3))
                    } else {
                        val adapter = rec_sensor.adapter as InnerSensorAdapter
                        adapter.setList(sensorList.take(3))
                    }
                }
            }

            // This runs for every payload, PAYLOAD_CHECK included. Unlike the full bind, the
            // non-offline branch always sets a hardware layer with an identity filter rather than
            // clearing the layer.
            val ll_root = holder.getView<LinearLayout>(R.id.ll_root)



            // 设备全部离线时整项置灰
            val allOffline = item.deviceList?.all { it.onlineState == 0 }
            if (allOffline == true){
                val grayscaleMatrix = ColorMatrix().apply { setSaturation(0.0f) }
                val grayscalePaint = Paint()
                grayscalePaint.colorFilter = ColorMatrixColorFilter(grayscaleMatrix)
                ll_root!!.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
            } else {
                val paint = Paint()
                val saturationMatrix = ColorMatrix().apply { setSaturation(1.0f) }
                paint.colorFilter = ColorMatrixColorFilter(saturationMatrix)
                ll_root!!.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

            }
        }
    }


    /**
     * Renders one sensor cell with a round icon, the variable name followed by its unit, and the
     * current value.
     */
    class InnerSensorAdapter : BaseQuickAdapter<SensorL, BaseViewHolder>(R.layout.item_gh_sensor) {

        override fun convert(holder: BaseViewHolder, item: SensorL) {


            // The gray icon is cropped to the center, then to a circle; ic_wet_in_1 shows if the
            // load fails.
            GlideHelper.withContext(context).load(item.grayIconUrl).error(R.drawable.ic_wet_in_1).transform(*arrayOf(CenterCrop(), CircleCrop()))
                    .into(holder.getView<ImageView>(R.id.iv_sensor_1)!!)
            // The unit is appended directly to the name, and a null unit adds nothing.
            val text = item.variableName + (item.measureUnitName ?: "")
            holder.setText(R.id.tv_sensor_1_name, text)
            // Names containing the temperature or pH labels keep one decimal, so "23.46" shows
            // "23.5". String.format uses the default locale, so the decimal separator may be a
            // comma.
            if (item.variableName.contains("温度") || item.variableName.contains("ph值")) {
                // Empty, null or the literal text "null" shows "0"; any other non-numeric text
                // also shows "0".
                holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else item.variableValue?.toFloatOrNull()?.let { "%.1f".format(it) } ?: "0")

            } else {
                // Other values are truncated toward zero via toInt, so "23.9" shows "23" and
                // "-1.7" shows "-1".
                holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else item.variableValue?.toFloatOrNull()?.toInt()?.toString() ?: "0")
            }


        }
    }

    /**
     * Shows one device's badge: a connection state, or the control mode when the device is online.
     */
    class StateAdapter : BaseQuickAdapter<DeviceOnline, BaseViewHolder>(R.layout.item_device_state) {
        override fun convert(holder: BaseViewHolder, item: DeviceOnline) {
            // Offline takes its text, color and background from DeviceState.OFFLINE, and both
            // resource fields must be non-null.
            if (item.onlineState == 0) {
                val state = DeviceState.OFFLINE
                holder.setText(R.id.tv_device_state, state.type)
                        .setTextColorRes(R.id.tv_device_state, state.tvColor!!)
                        .setBackgroundResource(R.id.tv_device_state, state.bgDrawable!!)
            } else if (item.onlineState == 1) {
                // Online modes 0 to 3 map to syncing, remote, local and emergency; modes 0 and 3
                // share the urgent styling. Any other state, or an onlineState other than 0 or 1,
                // sets nothing, so the view keeps what it showed before.
                when (item.state) {
                    0 -> {
                        holder.setText(R.id.tv_device_state, "同步中")
                                .setTextColorRes(R.id.tv_device_state, R.color.urgent_color)
                                .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_urgent)
                    }

                    1 -> {
                        holder.setText(R.id.tv_device_state, "远程")
                                .setTextColorRes(R.id.tv_device_state, R.color.remote_color)
                                .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_remote)
                    }

                    2 -> {
                        holder.setText(R.id.tv_device_state, "本地").setTextColorRes(R.id.tv_device_state, R.color.local_color)
                                .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_local)
                    }

                    3 -> {
                        holder.setText(R.id.tv_device_state, "应急")
                                .setTextColorRes(R.id.tv_device_state, R.color.urgent_color)
                                .setBackgroundResource(R.id.tv_device_state, R.drawable.shape_bg_status_urgent)
                    }

                }
            }
        }
    }
}
