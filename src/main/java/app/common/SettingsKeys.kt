/*
 * Keeps shared constant names in one place: HTTP header names, string keys for stored or passed
 * values, one boolean preferences key, and the DataStore that holds it. The strings carry no
 * behaviour, so every writer and reader of a value must use the same constant.
 */
package app.common

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object SettingsKeys {
    const val AUTHORIZATION_HEADER: String = "Authorization"
    const val SHOP_AUTHORIZATION_HEADER: String = "ShopAuthorization"

    const val DEVICE_SN_KEY: String = "deviceSN"
    const val DEVICE_ID_KEY: String = "deviceId"
    const val DEPT_ID_KEY: String = "deptId"
    const val SENSOR_LIST_KEY: String = "sensor_list"
    const val GREENHOUSE_ID_KEY: String = "GreenHouseId"
    const val SENSOR_TYPE_KEY: String = "sensorType"
    const val PLANT_ID_KEY: String = "plantId"
    const val CARGO_TYPE_KEY: String = "CARGO_TYPE"
    const val GREENHOUSE_NAME_KEY: String = "GreenHouseName"
    const val THUMB_KEY: String = "thumb"
    const val GREENHOUSE_DEVICE_LIST_KEY: String = "GreenHouseDeviceList"
    const val GROUP_ID_KEY: String = "GroupId"
    const val GROUP_NAME_KEY: String = "group_name"
    const val SCHEME_ID_KEY: String = "schemeId"
    const val WARN_ID_KEY: String = "warnId"
    const val OWNER_ID_KEY: String = "ownerId"
    const val APP_CHANNEL_URL_KEY: String = "appChannelUrl"
    const val CHANNEL_NAME_KEY: String = "channelName"
    const val EMPTY_STRING_KEY: String = ""
    const val CHANNEL_ID_KEY: String = "channelId"
    const val NEXT_ID_KEY: String = "next_id"

    /** 是否已同意协议的偏好键。 */
    val AGREE_SCHEME_KEY = booleanPreferencesKey("agree_scheme")

    /**
     * Because this object exists once, the delegate gives one DataStore for the settings file. It
     * is a Context extension declared inside the object, so callers need SettingsKeys in scope,
     * e.g. with(SettingsKeys) { context.dataStore }.
     */
    val Context.dataStore by preferencesDataStore(name = "settings")
}
