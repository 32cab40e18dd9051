/*
 * Bundles several lists and a location id into one Serializable object; fields default to empty
 * but stay nullable, so readers must null-check.
 */
package com.evbedor.app.http.api

import java.io.Serializable

class IndexAllInfo(
        var greenhouseSelectList: List<GreenhouseSelect>? = emptyList(),
        var monitorChannelBindListo: List<MonitorChannelBind>? = emptyList(),
        var msgErrorList: List<Msg>? =emptyList(),
        var invitionMsgList: List<MessageInfoData>? = emptyList(),
        var deviceList: List<DeviceOnline>? = emptyList(),
        var locationId: String? = ""
):Serializable
