/*
 * Turns values into byte arrays and back, choosing the format from the class argument, and opens
 * MMKV instances by ID. DefaultCodec supplies the interface's default behaviour and is
 * MmkvManager's initial serializer.
 */
package app.kvstore

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Converts stored values to and from bytes: Parcelable types go through a Parcel,
 * everything else through Java serialization.
 */
interface ObjectCodec {
    fun <T> serialize(name: String, type: Class<T>, data: Any): ByteArray? {
        // The branch is chosen from type, so when type is Parcelable, data must be too, or the
        // cast below throws.
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            val parcelable = data as Parcelable
            parcelable.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            // marshall returns its own byte array, so the Parcel can go back to the pool before
            // the bytes are returned.
            parcel.recycle()
            return bytes
        }

        ByteArrayOutputStream().use { byteArrayOutputStream ->
            ObjectOutputStream(byteArrayOutputStream).use {
                it.writeObject(data)
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    fun <T> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any? {
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end, so it is reset to 0 before reading.
            parcel.setDataPosition(0)
            try {
                // CREATOR is a static field, so it is read reflectively with a null receiver.
                val creator = (type.getField("CREATOR").get(null) as Parcelable.Creator<*>)
                return creator.createFromParcel(parcel)
            } catch (e: Exception) {
                // data that cannot be read back yields null
            } finally {
                parcel.recycle()
            }
            return null
        }
        ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            ObjectInputStream(byteArrayInputStream).use {
                // Unlike the Parcelable branch, exceptions from readObject reach the caller.
                return it.readObject()
            }
        }
    }

    fun openMmkv(mmapID: String, mode: Int, cryptKey: String?): MMKV {
        // The fourth argument, the root directory, is passed as null.
        return MMKV.mmkvWithID(mmapID, mode, cryptKey, null)
    }

    /**
     * All members have default bodies, so the companion is a complete codec instance.
     */
    companion object DefaultCodec : ObjectCodec
}
