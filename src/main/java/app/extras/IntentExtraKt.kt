/*
 * Property delegates that look up a value from an activity's intent extras or a fragment's
 * arguments, by the given name or else the property's name. Each builds on lazyProperty, so the
 * lookup runs on first read and a non-null result is cached. Parcelable types use the parcelable
 * getter and all others the serializable one. A missing value, or one that is not a T, falls back
 * to the default.
 */
package app.extras

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.delegate.lazyProperty
import androidx.fragment.app.FragmentActivity

inline fun <reified T> activityExtra(
    activity: Activity?,
    defValue: T? = null,
    name: String? = null,
) = activity.lazyProperty { self, property ->

    val extraName = name ?: property.name

    val value = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        self?.intent?.getParcelableExtra<Parcelable>(extraName) as? T
    } else {
        self?.intent?.getSerializableExtra(extraName) as? T
    }

    // If defValue is also null, the property reads null and the lookup runs again on the next
    // read.
    value ?: defValue
}

inline fun <reified T> fragmentArgument(
    fragment: Fragment?,
    defValue: T? = null,
    name: String? = null,
) = fragment.lazyProperty { self, property ->

    val extraName = name ?: property.name

    val value = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        self?.arguments?.getParcelable<Parcelable>(extraName) as? T
    } else {
        self?.arguments?.getSerializable(extraName) as? T
    }

    value ?: defValue
}

inline fun <reified T> fragmentArgumentOrDefault(
    fragment: Fragment?,
    name: String? = null,
    crossinline defValue: () -> T,
) = fragment.lazyProperty { self, property ->

    val extraName = name ?: property.name

    val value = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        self?.arguments?.getParcelable<Parcelable>(extraName) as? T
    } else {
        self?.arguments?.getSerializable(extraName) as? T
    }

    // defValue runs only when no matching value is found, and its result is cached unless it is
    // null.
    value ?: defValue()
}

inline fun <reified T> hostExtraOrDefault(
    host: FragmentActivity?,
    name: String? = null,
    crossinline defValue: () -> T,
) = host.lazyProperty { self, property ->

    val extraName = name ?: property.name

    val value = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        self?.intent?.getParcelableExtra<Parcelable>(extraName) as? T
    } else {
        self?.intent?.getSerializableExtra(extraName) as? T
    }

    value ?: defValue()
}
