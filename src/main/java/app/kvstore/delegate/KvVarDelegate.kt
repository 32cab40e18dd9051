package app.kvstore.delegate

import app.kvstore.decodeObject
import app.kvstore.putAll
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in MMKV under [name] (the property's name when it gives null). A missing key
 * reads as [default]; writing null removes the key.
 */
class KvVarDelegate<V>(
    private val default: V?,
    private val type: Class<*>,
    private val name: () -> String?,
    private val mmkv: MMKV?
) : ReadWriteProperty<Any?, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        storeOf(thisRef, mmkv).decodeObject(type as Class<V>, name() ?: property.name, default) as V

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        storeOf(thisRef, mmkv).putAll((name() ?: property.name) to value)
    }
}
