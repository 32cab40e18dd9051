/*
 * Factory functions that build property delegates backed by MMKV. The varOf functions return
 * read-write delegates of V, and the valueOf functions return read-only delegates exposing
 * MutableLiveData<V?>. Each function that takes a fixed name wraps it in a lambda and forwards to
 * its Lazy counterpart. The Lazy counterpart captures V's runtime class through a reified type
 * parameter.
 */
package app.kvstore

import app.kvstore.delegate.KvLiveDelegate
import app.kvstore.delegate.KvVarDelegate
import com.tencent.mmkv.MMKV
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

inline fun <reified V> varOf(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    varOfLazy(o, { name }, mmkv)

/**
 * The name lambda is marked noinline because it is passed as a value to the delegate constructor,
 * not called inside the inline body.
 */
inline fun <reified V> varOfLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    KvVarDelegate(o, V::class.java, name, mmkv)

inline fun <reified V> varOfDefault(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    varOfDefaultLazy(o, { name }, mmkv)

/**
 * V::class.java is only available here because V is reified, since a plain generic V is erased at
 * runtime.
 */
inline fun <reified V> varOfDefaultLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    KvVarDelegate(o, V::class.java, name, mmkv)


inline fun <reified V> valueOf(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadOnlyProperty<Any?, MutableLiveData<V?>> =
    valueOfLazy(o, { name }, mmkv)

inline fun <reified V> valueOfLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadOnlyProperty<Any?, MutableLiveData<V?>> =
    KvLiveDelegate(o, V::class.java, name, mmkv)
