/*
 * Binds greenhouse cards. Each card shows a name, up to three sensor readings in a nested
 * three-column grid, and the first device's connection state in a nested horizontal list. A
 * saturation filter turns the card grey when every device is offline. A full bind sets all of
 * these parts. A partial bind, keyed by payload, redraws only the state list or the sensor grid
 * and then checks the grey filter again. Nested adapters, layout managers and spacing decorations
 * stay on recycled child views, so each bind reuses them and creates only the missing ones.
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
import app.common.dpToPx
import app.common.AppState
import app.image.GlideHelper
import app.ui.widget.GridSpacingItemDecoration
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DeviceOnline
import com.evbedor.app.http.api.DeviceState
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.SensorL
import com.evbedor.app.widget.MultiClickRecyclerView
import com.orhanobut.logger.Logger

/**
 * Rows are GreenHouseInfo items. The right-hand area fl_right depends on the user returned by
 * AppState.getUserInfo() at bind time.
 */
class GreenHouseItemAdapter :
    BaseQuickAdapter<GreenHouseInfo, BaseViewHolder>(R.layout.green_house_item_adapter) {

    /**
     * Payload ids are read by the three-argument convert. PAYLOAD_ONLINE has no branch of its own
     * there, so it only triggers the grey-filter check.
     */
    companion object {
        const val PAYLOAD_STATE = 901
        const val PAYLOAD_SENSOR = 902
        const val PAYLOAD_ONLINE = 903
    }

    /**
     * Full bind for a row. It runs in order: owner area, name, sensor grid, state list, grey
     * filter.
     */
    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo) {
        try {
            val user = AppState.getUserInfo()
            // A null user or null roles gives false, as does a role list without personalFarmer.
            val hasFarmerRole = when {
                user?.roles?.any { r -> r.roleKey == "personalFarmer" } == true -> true
                else -> false
            }
            // The area shows only when all three hold: the personalFarmer role, accessModeType 1,
            // and userId equal to masterUserId. For example, a farmer viewing an item with
            // accessModeType 2 gets false.
            val isOwner =
                if (hasFarmerRole && item.accessModeType == 1) {
                    AppState.getUserInfo()?.userId == item.masterUserId
                } else {
                    false
                }
            holder.setVisible(R.id.fl_right, isOwner)
        } catch (e: Exception) {
            // Any exception while reading the user hides the owner area instead of failing the
            // whole bind.
            holder.setVisible(R.id.fl_right, false)
        }
        holder.setText(R.id.tv_device_name, item.greenhouseName)
        val senserList = item.senserList
        val recSensor = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor_3)
        if (senserList.isNullOrEmpty()) {
            // With no sensors, a new adapter replaces any earlier one, so the empty layout shows
            // in place of the sensors of a previously bound row. The layout manager is replaced as
            // well.
            recSensor.visibility = View.VISIBLE
            recSensor.layoutManager = GridLayoutManager(context, 3)
            val sensorAdapter = InnerSensorAdapter()
            recSensor.adapter = sensorAdapter
            sensorAdapter.setEmptyView(R.layout.layout_empty_device)
        } else {

            recSensor.visibility = View.VISIBLE
            recSensor.setHasFixedSize(true)
            // Existing layout managers are kept, so a recycled holder does not lose its grid
            // state.
            if (recSensor.layoutManager == null) {
                recSensor.layoutManager = GridLayoutManager(context, 3)
            }
            // The decoration is added only once; adding it on each rebind would stack the spacing.
            if (recSensor.itemDecorationCount == 0) {
                recSensor.addItemDecoration(
                    GridSpacingItemDecoration(
                        3, context.dpToPx(8f), true
                    )
                )
            }
            if (recSensor.adapter == null) {
                val sensorAdapter = InnerSensorAdapter()
                recSensor.adapter = sensorAdapter
                // Shows at most three sensors. With 5 sensors, subList(0, 3) shows the first
                // three; with 2 sensors, subList(0, 2) shows both.
                sensorAdapter.setList(senserList.subList(0, minOf(3, senserList.size)))
            } else {
                (recSensor.adapter as InnerSensorAdapter).setList(senserList.subList(0, minOf(3, senserList.size)))
            }
        }

        // deviceList 1条信息
        val deviceOnlineList = item.deviceList
        // Logs the device list of every bound row.
        Logger.d("cover deviceOnlineList = ${deviceOnlineList}")
        val recState = holder.getView<RecyclerView>(R.id.rec_state_3)
        // A null device list clears a state left by the previous bind of this holder.
        if (deviceOnlineList != null || recState.adapter != null) {
            // The setup below runs only when there is a list to show or an old one to clear. A
            // null list on a holder without an adapter leaves rec_state_3 untouched.
            recState.setHasFixedSize(true)
            if (recState.layoutManager == null) {
                recState.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            if (recState.adapter == null) {
                recState.adapter = StateAdapter()
            }

            // Only the first device's state is shown, because take(1) keeps a single entry.
            if (!deviceOnlineList.isNullOrEmpty()) {
                (recState.adapter as StateAdapter).setList(
                    deviceOnlineList.take(1)
                )
            } else {
                val adapter = recState.adapter as StateAdapter
                // An empty or null list clears the old entry and shows the empty text layout.
                adapter.setList(null)
                adapter.setEmptyView(R.layout.layout_empty_device_text)
            }

        }

        // 设备全部离线时卡片置灰
        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        val deviceList = item.deviceList
        // A hardware layer drawn with this paint applies the colour filter to the whole card.
        // Saturation 1 keeps full colour, so a null or empty device list never greys the card.
        if (deviceList.isNullOrEmpty()) {
            val layerPaint = Paint()
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)
            layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
            llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
        } else {
            // Saturation 0 renders the card in greyscale only when every device has onlineState 0.
            val allOffline = item.deviceList?.all { it.onlineState == 0 } == true
            if (allOffline) {
                val layerPaint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
            } else {
                val layerPaint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(1f)
                layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
            }
        }
    }

    /**
     * Partial bind. Each payload is handled in turn, and the grey filter is set again after each
     * one.
     */
    override fun convert(
        holder: BaseViewHolder, item: GreenHouseInfo, payloads: List<Any>
    ) {

        payloads.forEach { p ->
            when (p as Int) {
                PAYLOAD_STATE -> {
                    val deviceOnlineList = item.deviceList
                    val recState = holder.getView<MultiClickRecyclerView>(R.id.rec_state_3)
                    // A null device list leaves the shown state unchanged.
                    if (deviceOnlineList != null) {
                        // An empty device list shows the empty text in place of the previous state.
                        if (deviceOnlineList.isNotEmpty()) {
                            recState.setHasFixedSize(true)
                            if (recState.layoutManager == null) {
                                recState.layoutManager =
                                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            }
                            if (recState.adapter == null) {
                                val stateAdapter = StateAdapter()
                                recState.adapter = stateAdapter
                                stateAdapter.setList(deviceOnlineList.take(1))
                            } else {
                                (recState.adapter as StateAdapter).setList(
                                    deviceOnlineList.take(
                                        1
                                    )
                                )
                            }
                        } else {
                            Logger.d("info" + item.greenhouseName)
                            (recState.adapter as? StateAdapter)?.let {
                                it.setList(null)
                                it.setEmptyView(R.layout.layout_empty_device_text)
                            }
                        }
                    }
                }

                PAYLOAD_SENSOR -> {
                    val senserList = item.senserList
                    val recSensor = holder.getView<MultiClickRecyclerView>(R.id.rec_sensor_3)
                    // An empty sensor list gets a fresh adapter, so the empty view replaces the
                    // earlier sensors.
                    if (senserList.isNullOrEmpty()) {
                        recSensor.visibility = View.VISIBLE
                        if (recSensor.layoutManager == null) {
                            recSensor.layoutManager = GridLayoutManager(context, 3)
                        }
                        // As in the full bind, a fresh adapter holds the empty view. Any spacing
                        // decoration added earlier stays on the view.
                        val sensorAdapter = InnerSensorAdapter()
                        recSensor.adapter = sensorAdapter
                        sensorAdapter.setEmptyView(R.layout.layout_empty_device)
                    } else {

                        recSensor.visibility = View.VISIBLE
                        recSensor.setHasFixedSize(true)
                        if (recSensor.layoutManager == null) {
                            recSensor.layoutManager = GridLayoutManager(context, 3)
                        }
                        if (recSensor.itemDecorationCount == 0) {
                            recSensor.addItemDecoration(
                                GridSpacingItemDecoration(
                                    3, context.dpToPx(8f), true
                                )
                            )
                        }
                        if (recSensor.adapter == null) {
                            val sensorAdapter = InnerSensorAdapter()
                            recSensor.adapter = sensorAdapter
                            // At most the first three sensors are shown, the same as in the full
                            // bind.
                            sensorAdapter.setList(senserList.subList(0, minOf(3, senserList.size)))
                        } else {
                            (recSensor.adapter as InnerSensorAdapter).setList(senserList.subList(0, minOf(3, senserList.size)))
                        }
                    }
                }

                else -> {}
            }

            // 设备全部离线时卡片置灰
            val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
            // all() on an empty list is true, so an empty device list is checked first and keeps
            // the card in colour.
            val allOffline = !item.deviceList.isNullOrEmpty() &&
                item.deviceList?.all { it.onlineState == 0 } == true
            // The same filter values as the full bind are used, so both paths grey a card under
            // identical conditions.
            if (allOffline) {
                val layerPaint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
            } else {
                val layerPaint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(1f)
                layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
                llRoot.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
            }
        }

    }

    /**
     * Turns a device's onlineState and state into a coloured text label.
     */
    class StateAdapter : BaseQuickAdapter<DeviceOnline, BaseViewHolder>(R.layout.item_device_state) {
        override fun convert(holder: BaseViewHolder, item: DeviceOnline) {
            // onlineState 0 uses the OFFLINE entry of DeviceState. With onlineState 1, the state
            // value picks among four labels. Any other value sets nothing, so a recycled holder
            // keeps its previous label.
            when (item.onlineState) {
                0 -> {
                    val state = DeviceState.OFFLINE
                    // The !! operators throw if OFFLINE lacks a colour or background.
                    holder.setText(R.id.tv_device_state, state.type).setTextColorRes(
                        R.id.tv_device_state, state.tvColor!!
                    )
                        .setBackgroundResource(R.id.tv_device_state, state.bgDrawable!!)
                }

                1 -> {
                    when (item.state) {
                        // States 0 and 3 share the urgent colour and background; only their text
                        // differs.
                        0 -> holder.setText(R.id.tv_device_state, "同步中").setTextColorRes(
                            R.id.tv_device_state, R.color.urgent_color
                        ).setBackgroundResource(
                                R.id.tv_device_state, R.drawable.shape_bg_status_urgent
                            )

                        1 -> holder.setText(R.id.tv_device_state, "远程").setTextColorRes(
                            R.id.tv_device_state, R.color.remote_color
                        ).setBackgroundResource(
                                R.id.tv_device_state, R.drawable.shape_bg_status_remote
                            )

                        2 -> holder.setText(
                            R.id.tv_device_state, "本地"
                        ).setTextColorRes(
                            R.id.tv_device_state, R.color.local_color
                        ).setBackgroundResource(
                                R.id.tv_device_state, R.drawable.shape_bg_status_local
                            )

                        3 -> holder.setText(R.id.tv_device_state, "应急").setTextColorRes(
                            R.id.tv_device_state, R.color.urgent_color
                        ).setBackgroundResource(
                                R.id.tv_device_state, R.drawable.shape_bg_status_urgent
                            )

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Shows one sensor as a round icon, a name with its unit appended, and a value.
     */
    class InnerSensorAdapter : BaseQuickAdapter<SensorL, BaseViewHolder>(R.layout.item_gh_sensor) {
        override fun convert(holder: BaseViewHolder, item: SensorL) {
            // Any load failure shows ic_wet_in_1. CenterCrop runs before CircleCrop.
            GlideHelper.withContext(context).load(item.grayIconUrl)
                .error(R.drawable.ic_wet_in_1)
                .transform(CenterCrop(), CircleCrop())
                .into(holder.getView<ImageView>(R.id.iv_sensor_1))
            // A null name or unit is treated as empty text.
            val name = (item.variableName ?: "") + (item.measureUnitName ?: "")
            holder.setText(R.id.tv_sensor_1_name, name)
            // Names containing 温度 or ph值 keep one decimal, so "23.46" becomes "23.5". Other values
            // are truncated, so "23.9" becomes "23". Blank or "null" shows 0, and non-numeric text
            // also shows 0. String.format uses the default locale, so the decimal
            // separator may be a comma.
            if (item.variableName?.contains("温度") == true || item.variableName?.contains("ph值") == true) {
                val value = if (item.variableValue.isNullOrEmpty() || item.variableValue == "null")
                    "0" else item.variableValue?.toFloatOrNull()?.let { String.format("%.1f", it) } ?: "0"
                holder.setText(R.id.tv_sensor_1, value)
            } else {
                val value = if (item.variableValue.isNullOrEmpty() || item.variableValue == "null")
                    "0" else item.variableValue?.toFloatOrNull()?.toInt()?.toString() ?: "0"
                holder.setText(R.id.tv_sensor_1, value)
            }
        }
    }
}
