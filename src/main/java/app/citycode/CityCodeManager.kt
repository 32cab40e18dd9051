/*
 * Reads a JSON list of location records from a raw resource and keeps it in memory. getCityCodes
 * fills the cache on demand through loadCityCodes, which reaches resources through the application
 * held by ActivityStack.
 */
package app.citycode

import com.evbedor.app.R
import java.io.IOException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object CityCodeManager {
    private var cachedCityCodes: List<CityCode> = emptyList()

    private fun loadCityCodes(): List<CityCode> {
        val content = try {
            ActivityStack.getInstance().application.resources.openRawResource(R.raw.citycode).bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // A read failure yields an empty list, so the cache stays unfilled and the next call
            // tries again.
            return emptyList()
        }

        // Decoding errors are not caught here and reach the caller.
        return Json.decodeFromString(ListSerializer(CityCode.serializer()), content)
    }

    fun getCityCodes(): List<CityCode> {
        // Emptiness marks the cache as unloaded, so a resource that decodes to an empty list is
        // reread on every call.
        if (cachedCityCodes.isEmpty()) {
            cachedCityCodes = loadCityCodes()
        }
        return cachedCityCodes
    }

    /**
     * Each field without a default must appear as a key in every JSON entry, though it may be
     * null; only Adcode and Timezone fall back to their defaults when absent.
     */
    @Serializable
    data class CityCode(
        val Adcode: String? = "610113",
        val Adm1_Name_EN: String?,
        val Adm1_Name_ZH: String?,
        val Adm2_Name_EN: String?,
        val Adm2_Name_ZH: String?,
        val Country_Code: String?,
        val Country_Name_EN: String?,
        val Country_Name_ZH: String?,
        val Latitude: String?,
        val Location_ID: String?,
        val Location_Name_EN: String?,
        val Location_Name_ZH: String?,
        val Longitude: String?,
        val Timezone: String? = ""
    ) {
        /** Adcode and Location_ID under the names the screens read them by */
        val adcode: String? @JvmName("adcodeOf") get() = Adcode
        val locationId: String? get() = Location_ID
    }
}
