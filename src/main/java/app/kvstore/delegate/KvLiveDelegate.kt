/*
 * Read-only delegate that creates one MutableLiveData on first read and keeps it. The start value
 * is decoded from the store storeOf picks, under the key name returns or else the property name.
 * Its setValue writes to that key before notifying observers.
 */
package app.kvstore.delegate

import androidx.lifecycle.MutableLiveData
import app.kvstore.decodeObject
import app.kvstore.putAll
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A LiveData that starts with the value kept in MMKV (or [default]) and keeps every value set on it.
 */
class KvLiveDelegate<V>(
    private val default: V?,
    private val type: Class<*>,
    private val name: () -> String?,
    private val mmkv: MMKV?
) : ReadOnlyProperty<Any?, MutableLiveData<V>> {
    private var liveData: MutableLiveData<V>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<V> {
        // Later reads return the cached instance, so the store and key are resolved only once.
        liveData?.let { return it }
        val store = storeOf(thisRef, mmkv)
        val key = name() ?: property.name
        @Suppress("UNCHECKED_CAST")
        val data = object : MutableLiveData<V>(store.decodeObject(type as Class<V>, key, default) as V) {
            override fun setValue(value: V) {
                store.putAll(key to value)
                super.setValue(value)
            }
        }
        liveData = data
        return data
    }
}
