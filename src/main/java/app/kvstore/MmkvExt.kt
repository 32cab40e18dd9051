/*
 * Extension helpers that store arbitrary objects in MMKV as bytes made by MmkvManager.serializer,
 * with shortcuts that use MmkvManager.mmkv.
 */
package app.kvstore

import com.tencent.mmkv.MMKV

fun <T> MMKV.decodeObject(type: Class<T>, name: String, defultObject: T? = null): T? {
    val data = decodeBytes(name) ?: return defultObject

    // A missing key and a null deserialized result both fall back to defultObject.
    return MmkvManager.serializer.deserialize(name, type, data) as? T ?: defultObject
}

inline fun <reified T> MMKV.decodeOrDefault(name: String, defultObject: T? = null): T  {
    return (decodeObject(T::class.java, name) ?: defultObject) as T
}

inline fun <reified T> decodeDefault(name: String, defultObject: T? = null): T  {
    return (MmkvManager.mmkv.decodeObject(T::class.java, name) ?: defultObject) as T
}

fun MMKV.putAll(vararg params: Pair<String, Any?>) {
    for (pair in params) {
        // A non-null value is encoded with its runtime class, and a null value removes the key
        // instead.
        pair.second?.let {
            encode(pair.first, MmkvManager.serializer.serialize(pair.first, it::class.java, it))
        } ?: remove(pair.first)
    }
}

fun putAllDefault(vararg params: Pair<String, Any?>) {
    return MmkvManager.mmkv.putAll(*params)
}
