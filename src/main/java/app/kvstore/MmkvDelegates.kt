package app.kvstore

import app.kvstore.delegate.LiveDataProperty
import app.kvstore.delegate.VarDefaultProperty
import app.kvstore.delegate.VarProperty
import com.tencent.mmkv.MMKV
import common.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * The name is wrapped in a lambda, so each plain builder only forwards to its lazy form.
 */
inline fun <reified V> varOf(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    varOfLazy(o, { name }, mmkv)

/**
 * Reified V turns the erased type parameter into the Class the property is built with.
 */
inline fun <reified V> varOfLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    VarProperty(o, V::class.java, name, mmkv)

inline fun <reified V> varOfDefault(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    varOfDefaultLazy(o, { name }, mmkv)

inline fun <reified V> varOfDefaultLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadWriteProperty<Any?, V> =
    VarDefaultProperty(o, V::class.java, name, mmkv)


/**
 * The delegate itself is read-only; changes go through the returned MutableLiveData, whose value
 * may be null.
 */
inline fun <reified V> valueOf(o: V? = null, name: String? = null, mmkv: MMKV? = null): ReadOnlyProperty<Any?, MutableLiveData<V?>> =
    valueOfLazy(o, { name }, mmkv)

inline fun <reified V> valueOfLazy(o: V? = null, noinline name: () -> String?, mmkv: MMKV? = null): ReadOnlyProperty<Any?, MutableLiveData<V?>> =
    LiveDataProperty(o, V::class.java, name, mmkv)
