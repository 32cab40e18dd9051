/*
 * Builds a paged operation-log query with the page size fixed at 20. userId is read from
 * AppState.userInfo at construction, so constructing this throws if no user is stored.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

/**
 * 查询日志记录
 */
class LogsRecordApi(
    val pageNum: Int = 1,
) : IRequestApi {

    // 用户id
    private var userId: Int = AppState.userInfo!!.userId
    // 大棚id
    private var greenhouseId: Int? = null
    // 货道id
    private var cargoId: Int? = null
    //	开始时间
    private var createTimeBegin: String? = null
    //	结束时间
    private var createTimeEnd: String? = null
    //分页大小
    private var pageSize: Int = 20

    /**
     * Each setter returns this so filters can be chained; any filter left unset stays null.
     */
    fun setCargoId(cargoId: Int): LogsRecordApi {
        this.cargoId = cargoId
        return this
    }

    /**
     * Start and end times are stored as given, with no format check here.
     */
    fun setEndTime(createTimeEnd: String): LogsRecordApi {
        this.createTimeEnd = createTimeEnd
        return this
    }

    fun setGreenHouseId(greenHouseId: Int): LogsRecordApi {
        this.greenhouseId = greenHouseId
        return this
    }

    fun setStartTime(createTimeBegin: String): LogsRecordApi {
        this.createTimeBegin = createTimeBegin
        return this
    }

    /**
     * Every filter goes to this single paging endpoint.
     */
    override fun getApi(): String {
        return "app/index/device/operate/page"
    }
}
