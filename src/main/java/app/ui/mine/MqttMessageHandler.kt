/*
 * Applies one MQTT message to the home fragment's greenhouse list, then refreshes the adapter rows
 * with partial payloads. A greenhouse matches when any device in its deviceList has the payload's
 * deviceNo. For "client/get", the "operating" field sets the greenhouse's operateByOther flag, and
 * the registers "0x 50" and "0x 51" set the matched device's state. For "client/get/Sensor",
 * register values are copied into the matching greenhouse's sensors. Rows are notified by their
 * greenHouseList index, and any other topic is ignored.
 */
package app.ui.mine
import timber.log.Timber

import com.evbedor.app.mqtt.MqttViewModel
import app.common.AppState
import app.ui.adapter.GreenHouseItemAdapter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class MqttMessageHandler(
    private val homeFragment: HomeFragment,
    private val message: MqttViewModel.Message
) : () -> Unit {
    override fun invoke() {
        try {
            // Nothing happens while the adapter holds no data, even if greenHouseList has entries.
            if (homeFragment.houseAdapter.data.isEmpty()) return
            when (message.topic) {
                "client/get" -> {
                    var mqttDeviceSN: String? = null
                    try {

                        // Input that is not valid JSON throws here, and a non-object throws at
                        // .jsonObject. Either way the catch below logs it and no row is notified.
                        val jsonElement: JsonElement = Json.parseToJsonElement(message.message)
                        mqttDeviceSN =
                            jsonElement.jsonObject["deviceNo"]?.jsonPrimitive?.content
                        val operating = jsonElement.jsonObject["operating"]?.jsonPrimitive?.booleanOrNull
                        // When "operating" is missing or is not a boolean, the flag is cleared on
                        // the first matching greenhouse.
                        if (operating == null) {
                            homeFragment.greenHouseList.firstOrNull {
                                it.deviceList?.any { d -> d.deviceNo == mqttDeviceSN } == true
                            }?.operateByOther = false
                        } else if (!operating) {
                            // When operating is false, the flag is cleared only on the first
                            // matching greenhouse, which ends up the same as the null case.
                            homeFragment.greenHouseList.firstOrNull {
                                it.deviceList?.any { d -> d.deviceNo == mqttDeviceSN } == true
                            }?.let {
                                if (it.operateByOther) {
                                    it.operateByOther = false
                                }
                            }
                        } else {
                            // When operating is true, the greenhouse is marked as operated by
                            // someone else only if operateUserName differs from the signed-in
                            // user's name. If the names match, the flag is left as it was.
                            val opName =
                                jsonElement.jsonObject["operateUserName"]?.jsonPrimitive?.contentOrNull
                            if (opName != AppState.userInfo?.userName) {
                                homeFragment.greenHouseList.firstOrNull {
                                    it.deviceList?.any { d -> d.deviceNo == mqttDeviceSN } == true
                                }?.operateByOther = true
                            }
                        }
                        // If greenHouseList is empty, this index throws. The catch below then logs
                        // it and skips the state update.
                        Timber.d("before = ${homeFragment.greenHouseList[0]}")
                        // When "get" is absent, registers is null and both register values fall
                        // back to -1.
                        val registers = jsonElement.jsonObject["get"]?.jsonObject
                        // Unlike the flag updates above, this loop updates every matching
                        // greenhouse, not just the first.
                        homeFragment.greenHouseList.forEachIndexed { index, it ->
                            if (it.deviceList?.any { d -> d.deviceNo == mqttDeviceSN } == true) {
                                //解析出本地状态
                                val isLocal = registers?.get("0x 50")?.jsonPrimitive?.content
                                    ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1
                                // Each register becomes its integer value, or -1 when it is
                                // absent, "N/A" or not an integer. For example, "1" gives 1 and
                                // "1.0" gives -1.
                                val isRemote = registers?.get("0x 51")?.jsonPrimitive?.content
                                    ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1
                                // Only the first device in this greenhouse with the serial gets
                                // the new online state and state.
                                val old = it.deviceList!!.firstOrNull(DeviceSnMatcher(mqttDeviceSN))
                                Timber.d("find old " + old)
                                old?.onlineState = 1
                                // The (remote, local) pair sets the state: (0,0) gives 3, (1,0)
                                // gives 1 and (0,1) gives 2. Any other pair, such as (1,1) or a -1
                                // from a missing register, gives 1.
                                old?.state = if (isRemote == 0 && isLocal == 0) {
                                    3
                                } else if (isRemote == 1 && isLocal == 0) {
                                    1
                                } else if (isRemote == 0 && isLocal == 1) {
                                    2
                                } else {
                                    1
                                }
                                // Writes the same object back to its index, since the device was
                                // already changed in place.
                                homeFragment.greenHouseList[index] = it
                                Timber.d(
                                    "find new " + old
                                )
                                Timber.d(
                                    "mqttDeviceSN=${mqttDeviceSN} isLocal=${isLocal} isRemote=${isRemote}"
                                )
                                Timber.d("greenhouse" + it.deviceList)
                            }
                            // PAYLOAD_STATE is sent for every row, matched or not.
                            homeFragment.houseAdapter.notifyItemChanged(index, GreenHouseItemAdapter.PAYLOAD_STATE)
                        }
                        Timber.d("after = ${homeFragment.greenHouseList[0]}")
                    } catch (e: Exception) {
                        Timber.d("mqtt解析失败" + e.message)
                    }
                }
                "client/get/Sensor" -> {
                    // This branch has no catch of its own, so a parse failure goes to the outer
                    // catch and no row is notified.
                    val jsonElement: JsonElement = Json.parseToJsonElement(message.message)
                    val mqttDeviceSN = jsonElement.jsonObject["deviceNo"]?.jsonPrimitive?.content
                    val get = jsonElement.jsonObject["get"]?.jsonObject
                    homeFragment.greenHouseList.forEachIndexed { index, it ->
                        if (it.deviceList?.any { d -> d.deviceNo == mqttDeviceSN } == true) {
                            // Sensors are matched to register keys by their variableAddress.
                            // Nothing changes when "get" is missing.
                            it.senserList?.forEach sensor@{ s ->
                                if (get == null) return@sensor
                                if (!get.containsKey(s.variableAddress)) return@sensor
                                // A sensor whose address is absent keeps its value. "N/A" or a
                                // null becomes "0", and "23" becomes "23.0". A non-numeric value
                                // also becomes "0".
                                s.variableValue =
                                    get[s.variableAddress]?.jsonPrimitive?.content?.takeIf { it != "N/A" }
                                        ?.toFloatOrNull()?.toString() ?: "0"
                            }
                            // Writes the same object back after its sensors were changed in place.
                            homeFragment.greenHouseList[index] = it
                            Timber.d("item sensor $it")
                        }
                        // PAYLOAD_SENSOR is sent for every row, matched or not.
                        homeFragment.houseAdapter.notifyItemChanged(index, GreenHouseItemAdapter.PAYLOAD_SENSOR)
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // Errors from the sensor branch or from the adapter calls are logged here, and the
            // call ends.
            Timber.d("exception $e")
        }
    }
}
