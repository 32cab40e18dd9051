/*
 * Holds the shared serializer and MMKV instance the helpers use, and both can be reassigned.
 */
package app.kvstore

import com.tencent.mmkv.MMKV

object MmkvManager {
    var serializer: ObjectCodec = ObjectCodec.DefaultCodec

    var mmkv: MMKV = MMKV.defaultMMKV()
}
