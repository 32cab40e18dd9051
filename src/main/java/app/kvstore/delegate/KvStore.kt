package app.kvstore.delegate

import app.kvstore.MmkvManager
import app.kvstore.annotation.MmkvConfig
import com.tencent.mmkv.MMKV

/**
 * The store a delegate writes to: the one given, else the one that @MmkvConfig on the owner names,
 * else the default store.
 */
internal fun storeOf(thisRef: Any?, mmkv: MMKV?): MMKV {
    if (mmkv != null) return mmkv
    val config = thisRef?.javaClass?.getAnnotation(MmkvConfig::class.java) ?: return MmkvManager.mmkv
    return MmkvManager.serializer.openMmkv(config.mmapID, config.mode, config.cryptKey.ifEmpty { null })
}
