/*
 * Applies incoming MQTT messages to the HomeFragment's greenHouseList and asks its houseAdapter to
 * redraw the affected rows. run waits for the fragment's lifecycle, then handleMessage branches on
 * the topic. "client/get" updates a device's operate-by-other flag, online flag and derived state.
 * "client/get/Sensor" copies readings onto the sensors of greenhouses that hold the device.
 * Messages are ignored while the adapter's current list is empty, and parse errors are logged
 * rather than thrown.
 */
package app.ui.mine

import androidx.lifecycle.withResumed
import app.common.AppState
import com.evbedor.app.mqtt.MqttViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import kotlin.text.toIntOrNull

class MqttMessageHandler(
    private val fragment: HomeFragment,
    private val message: MqttViewModel.Message,
) {
    /**
     * Suspends the calling coroutine, so it must be launched from a coroutine scope such as the
     * fragment's lifecycle scope.
     */
    suspend fun run() {
        val lifecycle = fragment.lifecycle
        // Handle the message once the fragment is at least RESUMED
        lifecycle.withResumed { handleMessage() }
    }

    private fun handleMessage() {
        try {
            if (fragment.houseAdapter.currentList.isEmpty()) return
            when (message.topic) {
                "client/get" -> {
                    try {
                        val jsonObject = Json.parseToJsonElement(message.message)
                        val mqttDeviceSN = jsonObject.jsonObject["deviceNo"]?.jsonPrimitive?.content
                        val operating = jsonObject.jsonObject["operating"]?.jsonPrimitive?.booleanOrNull
                        // When "operating" is missing or not a boolean, only the first greenhouse
                        // holding the device has operateByOther cleared, because find stops at the
                        // first match.
                        if (operating == null) {
                            fragment.greenHouseList.find { house ->
                                house.deviceList?.any { it.deviceNo == mqttDeviceSN } == true
                            }?.operateByOther = false
                        } else {
                            // Clearing only when set has the same effect as the null branch: the
                            // flag ends false.
                            if (!operating) {
                                fragment.greenHouseList.find { house ->
                                    house.deviceList?.any { it.deviceNo == mqttDeviceSN } == true
                                }
                                    ?.apply {
                                        if (operateByOther) {
                                            operateByOther = false
                                        }
                                    }
                            } else {
                                val operateUserName =
                                    jsonObject.jsonObject["operateUserName"]?.jsonPrimitive?.contentOrNull
                                val user = AppState.getUserInfo()
                                // The greenhouse is marked as operated by someone else only when
                                // the reported user name differs from the logged-in user's name.
                                // If both names are null they compare equal and nothing changes.
                                if (operateUserName != user?.userName) {
                                    fragment.greenHouseList.find { house ->
                                        house.deviceList?.any { it.deviceNo == mqttDeviceSN } == true
                                    }?.operateByOther = true
                                }
                            }

                        }
                        Timber.d("before = ${fragment.greenHouseList[0]}")
                        val data = jsonObject.jsonObject["get"]?.jsonObject
                        for (index in fragment.greenHouseList.indices) {
                            val item = fragment.greenHouseList[index]
                            if (item.deviceList?.any { it.deviceNo == mqttDeviceSN } == true) {
                                // Both flags fall back to -1 when the key is absent, holds "N/A"
                                // or is not an integer. For example, "1" gives 1 and "abc" gives
                                // -1.
                                val isLocal =
                                    data?.get("0x 50")?.jsonPrimitive?.content
                                        ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1
                                val isRemote =
                                    data?.get("0x 51")?.jsonPrimitive?.content
                                        ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1

                                val oldDevice =
                                    item.deviceList!!.find { it.deviceNo == mqttDeviceSN }
                                Timber.d("find old $oldDevice")
                                oldDevice?.setOnlineState(1)
                                // Worked cases: remote 0 and local 0 give 3, remote 0 and local 1
                                // give 2, and any other pair, including -1 fallbacks, gives 1.
                                val newState =
                                    if (isRemote == 0 && isLocal == 0) 3
                                    else if (isRemote == 0 && isLocal == 1) 2
                                    else 1
                                oldDevice?.setState(newState)
                                // The device was changed in place, so this only stores the same
                                // item object back.
                                fragment.greenHouseList[index] = item
                                Timber.d("find new $oldDevice")
                                Timber.d("mqttDeviceSN=$mqttDeviceSN isLocal=$isLocal isRemote=$isRemote")
                                Timber.d("greenhouse${item.deviceList}")
                            }
                            // Every row is notified with payload 901, whether or not it holds the
                            // device.
                            fragment.houseAdapter.notifyItemChanged(index, 901)
                        }
                        Timber.d("after = ${fragment.greenHouseList[0]}")
                    } catch (e: Exception) {
                        Timber.d("mqtt解析失败${e.message}")
                    }
                }
                "client/get/Sensor" -> {
                    // This branch has no inner try, so malformed JSON here is caught by the outer
                    // catch.
                    val jsonObject = Json.parseToJsonElement(message.message)
                    val mqttDeviceSN = jsonObject.jsonObject["deviceNo"]?.jsonPrimitive?.content
                    val map = jsonObject.jsonObject["get"]?.jsonObject
                    fragment.greenHouseList.forEachIndexed { index, item ->
                        if (item.deviceList?.any { it.deviceNo == mqttDeviceSN } == true) {
                            item.senserList?.forEach {
                                // Only sensors whose address appears in "get" change. "12" becomes
                                // "12.0" and "N/A" becomes "0". A null or non-numeric value also
                                // becomes "0".
                                if (map != null && it.variableAddress in map)
                                    it.variableValue = map[it.variableAddress]?.jsonPrimitive?.content
                                        ?.takeIf { it != "N/A" }?.toFloatOrNull()?.toString() ?: "0"
                            }
                            fragment.greenHouseList[index] = item
                            Timber.d("item sensor $item")
                        }
                        // Every row is notified with payload 902, whether or not it holds the
                        // device.
                        fragment.houseAdapter.notifyItemChanged(index, 902)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("exception $e")
        }
    }
}
